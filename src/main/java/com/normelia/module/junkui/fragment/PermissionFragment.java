/*
 * Shows a storage-permission prompt whose message includes the app name and offers a close button
 * and a grant button. onViewCreated binds both views and sends their clicks to onClick, which
 * dispatches by view id. On Android R and later, as ActivityResultHelper decides, the grant button
 * asks for all-files access only when it is not already granted and also launches a hint screen
 * through the router. On earlier versions it makes a runtime request through PermissionUtils with
 * a description string.
 */
package com.normelia.module.junkui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.normelia.lib.arch.controller.old.PreBaseFragment;

import ease.permission.PermissionUtils;
import ease.router.RouteLauncher;
import ease.common.ResourceStrings;
import ease.app.AppContext;
import ease.apkscan.ActivityResultHelper;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;

public class PermissionFragment extends PreBaseFragment implements View.OnClickListener {

    private ImageView closeImage;
    private AppCompatButton permissionButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        int clickedId = v.getId();
        if (clickedId == ViewIds.closeImage) {
            // 关闭页面
            getActivity().finish();
        } else if (clickedId == ViewIds.permissionButton) {
            // 申请权限
            if (ActivityResultHelper.isAndroidR()) {
                // When all-files access is already granted, the tap does nothing and the page
                // stays open.
                if (!Environment.isExternalStorageManager()) {
                    // Request code 110010 is what identifies this request when the result comes
                    // back to the activity.
                    ActivityResultHelper.requestManageStorage(getActivity(), 110010);
                    Bundle bundle = new Bundle();
                    // The hint screen is opened by route path with an empty bundle, from the
                    // application context.
                    RouteLauncher.launch(AppContext.get(), "/JunkUI/Activity/ToastPerm", bundle);
                }
            } else {
                PermissionUtils.requestPermission(getActivity(),
                        ResourceStrings.get(StringRes2.storagePermissionDesc),
                        2,
                        PermissionUtils.REQUEST_CODE);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeImage = view.findViewById(ViewIds.closeImage);
        permissionButton = view.findViewById(ViewIds.permissionButton);
        TextView permissionMessage = view.findViewById(ViewIds.permissionMessage);
        // The message text is a format string filled with the app's own name.
        permissionMessage.setText(getString(StringRes2.permissionMessage, getString(StringRes2.appName)));


        closeImage.setOnClickListener(this);
        permissionButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.permission;
    }
}
