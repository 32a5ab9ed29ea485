/*
 * Shows a tab of tool shortcuts. When the view is created it fits the toolbar under the status bar
 * and gives the view model's item list to a card adapter on the RecyclerView. Each click is routed
 * by the tapped item's icon to a screen or launcher, and most routes record an analytics event.
 * The view model is created lazily on first access, so the adapter and the click handler read the
 * same list, which keeps adapter positions and list indexes aligned.
 */
package com.normelia.cleaner.ui.tab;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.cleaner.databinding.FragmentToolkitBinding;
import com.normelia.lib.arch.controller.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.pithy.clean.expert.hw.R;

import ease.analytics.AnalyticsEvent;
import ease.binding.ViewBindingDelegate;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import ease.navigation.FragmentLauncher;
import kotlin.reflect.KProperty;
import ease.router.RouteCenter;

public final class ToolkitFragment extends BaseFragment {
    // Property metadata handed to the binding delegate.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ToolkitFragment.class, "binding", "getBinding()Lcom/normelia/cleaner/databinding/FragmentToolkitBinding;", 0))};

    private final ViewBindingDelegate bindingDelegate = new ViewBindingDelegate<>(FragmentToolkitBinding.class);
    private final Lazy viewModelDelegate;

    public ToolkitFragment() {
        super(R.layout.fragment_toolkit);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The view model is built on the first getViewModel call. It comes from the store of the
        // owner that FragmentProvider yields and uses this fragment's default creation extras,
        // while the null argument leaves the factory to the default.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToolkitViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
    }

    private final FragmentToolkitBinding getBinding() {
        return (FragmentToolkitBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final ToolkitViewModel getViewModel() {
        return (ToolkitViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Headers carry icon 0, which no drawable id equals, so tapping a header falls to the default
     * case and does nothing.
     */
    private static final void onItemClick(ToolkitFragment fragment, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Items are told apart by their icon resource.
        switch (fragment.getViewModel().getItems().get(position).getIcon()) {
            case R.drawable.ic_toolkit_item_icon_apk:
                RouteCenter.getInstance().build("/JunkUI/Activity/ApkManager").navigation(fragment.getActivity(), 1);
                new AnalyticsEvent().put("name", "apk_manager");
                return;
            case R.drawable.ic_toolkit_item_icon_app:
                RouteCenter.getInstance().build("/JunkUI/Activity/AppManager").navigation(fragment.getActivity());
                new AnalyticsEvent().put("name", "app_manager");
                return;
            case R.drawable.ic_toolkit_item_icon_notification:
                RouteCenter.getInstance().build("/JunkUI/Activity/NotificationCleaner").navigation(fragment.getActivity());
                new AnalyticsEvent().put("name", "notification_cleaner");
                return;
            case R.drawable.ic_toolkit_item_icon_recent_file:
                // Recent files is the one route opened without an analytics event.
                RouteCenter.getInstance().build("/JunkUI/Activity/RecentFiles").navigation(fragment.getActivity());
                return;
            case R.drawable.ic_toolkit_item_icon_tiktok:
                FragmentLauncher.launch(fragment, 2);
                new AnalyticsEvent().put("name", "tiktok");
                return;
            case R.drawable.ic_toolkit_item_icon_wechat:
                FragmentLauncher.launch(fragment, 0);
                new AnalyticsEvent().put("name", "wechat");
                return;
            case R.drawable.ic_toolkit_item_icon_xxx_clean:
                // Only this route carries an extra, telling the boost screen it was opened from
                // the tools tab, and its event also records the position.
                RouteCenter.getInstance().build("/JunkUI/Activity/PhoneBoost").withString("from_source", "from_tools").navigation(fragment.getActivity());
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.put("name", "phone_boost");
                analyticsEvent.put("position", "position_tools");
                return;
            default:
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark font is switched off on every resume, so the status bar shows light text whenever
        // this tab comes back to the front.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Sets the toolbar as the title bar so it is offset below the status bar instead of drawn
        // beneath it.
        immersionBar.titleBar(getBinding().toolbar);
        immersionBar.init();
        new AnalyticsEvent().put("name", "page_fragment_mine");
        RecyclerView recyclerView = getBinding().toolkitRv;
        // The adapter gets the view model's own list, the same one onItemClick indexes by
        // position, so reordering that list changes both the rows and the click targets together.
        BaseQuickAdapter adapter = new ToolkitCardAdapter(getViewModel().getItems());
        adapter.setOnItemClickListener((baseQuickAdapter, view2, i) -> onItemClick(this, baseQuickAdapter, view2, i));
        recyclerView.setAdapter(adapter);
    }
}
