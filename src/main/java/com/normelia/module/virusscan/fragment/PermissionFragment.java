/*
 * Shows the permission request screen: once the view exists it tints the status bar, finds the
 * toolbar and grant button, and routes clicks either to a permission request or to finishing the
 * host activity. getLayoutId supplies the layout resource to the base fragment. The other
 * lifecycle overrides only call through to super.
 */
package com.normelia.module.virusscan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.normelia.lib.arch.controller.old.PreBaseFragment;
import com.gyf.immersionbar.ImmersionBar;

import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.common.ResourceStrings;
import ease.permission.PermissionUtils;

public class PermissionFragment extends PreBaseFragment implements View.OnClickListener {

    private AppCompatButton permissionButton;
    private Toolbar toolbar;

    /**
     * Needs toolbar already set, so it runs after the lookup in onViewCreated; the back arrow
     * finishes the activity only while the fragment is attached.
     */
    public void initToolbarNavigation() {
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PermissionFragment.this.getActivity() != null) {
                    PermissionFragment.this.getActivity().finish();
                }
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks are sorted by view id because the fragment itself is the one listener; the grant
        // branch passes the rationale text, request code 2 and the shared permission array to
        // PermissionUtils.
        int id = view.getId();
        if (id == ViewIds.btnClose) {
            requireActivity().finish();
        } else if (id == ViewIds.btnGrant) {
            PermissionUtils.requestPermissions(getActivity(), ResourceStrings.getString(StringRes2.permissionRationale), 2, PermissionUtils.permissions);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        this.toolbar = view.findViewById(ViewIds.toolbar);
        AppCompatButton appCompatButton = view.findViewById(ViewIds.btnGrant);
        this.permissionButton = appCompatButton;
        // The fragment itself serves as the listener, so onClick decides what the tap does.
        appCompatButton.setOnClickListener(this);
        // Must follow the toolbar lookup above, since it dereferences toolbar.
        initToolbarNavigation();
    }

    @Override // com.normelia.lib.arch.controller.old.PreBaseFragment
    protected int getLayoutId() {
        return LayoutIds.fragmentPermission;
    }
}
