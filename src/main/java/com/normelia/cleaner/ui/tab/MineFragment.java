/*
 * Shows the Mine tab. On resume it sets light status bar text and shows the total size from
 * CleanStatistics, split into a number and a unit. On view creation it fills a list with the view
 * model's toolkit items and routes taps by position. Two view models are resolved lazily:
 * MineViewModel from the fragment's own store, and TabMainViewModel from the host activity's store
 * and factory.
 */
package com.normelia.cleaner.ui.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.cleaner.databinding.FragmentMineBinding;
import com.normelia.cleaner.ui.SettingActivity;
import com.normelia.cleaner.ui.TabMainViewModel;
import com.normelia.lib.arch.controller.BaseFragment;
import com.normelia.lib.arch.controller.WebViewActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.pithy.clean.expert.hw.R;

import ease.analytics.AnalyticsEvent;
import ease.binding.ViewBindingDelegate;
import ease.common.ActivityLauncher;
import ease.res.ArchColors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import ease.apkscan.CleanStatistics;
import ease.util.FileSizeFormatter;
import kotlin.Lazy;

public final class MineFragment extends BaseFragment {

    /**
     * Property reference used as the lookup key when the binding is read from its delegate.
     */
    static final KProperty1[] bindingProperties =
            new KProperty1[]{
                    Reflection.property1(
                            new PropertyReference1Impl(
                                    MineFragment.class, "binding",
                                    "getBinding()Lcom/normelia/cleaner/databinding/FragmentMineBinding;",
                                    0))
            };

    private final ViewBindingDelegate binding = new ViewBindingDelegate<>(FragmentMineBinding.class);

    private final MineViewModel getMineViewModel() {
        return (MineViewModel) mineViewModel.getValue();
    }

    private final FragmentMineBinding getBinding() {
        KProperty1 kProperty = bindingProperties[0];
        Object value = binding.getValue(this, kProperty);
        return (FragmentMineBinding) value;
    }

    /**
     * Runs on every resume, so the shown size refreshes each time the tab comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar immersionBar =
                ImmersionBar.with(this);
        Intrinsics.checkNotNull(immersionBar, "this");
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        FragmentMineBinding binding = getBinding();

        // splitSize must return at least two parts or the indexing throws; index 0 fills the size
        // text and index 1 the unit text.
        String[] array = FileSizeFormatter.splitSize(CleanStatistics.getTotalSize());
        binding.size.setText(array[0]);
        binding.unit.setText(array[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AnalyticsEvent pageEvent =
                new AnalyticsEvent();
        pageEvent.put("name", "page_fragment_tools");
        RecyclerView mineRv = getBinding().mineRv;
        // Items come from MineViewModel, and their order decides what each position in onItemClick
        // opens.
        BaseQuickAdapter adapter = new ToolkitCardAdapter(getMineViewModel().getItems());
        adapter.setOnItemClickListener(
                (quickAdapter, view2, i) -> onItemClick(MineFragment.this, mineRv, quickAdapter, view2, i));
        mineRv.setAdapter(adapter);
    }

    /**
     * The store comes from this fragment via FragmentProvider. The null factory producer makes the
     * library use the fragment's default factory, so the model is scoped to the fragment's own
     * store.
     */
    private final Lazy mineViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(MineViewModel.class),
                    new OwnerViewModelStoreProvider(
                            new FragmentProvider(this)),
                    this::getDefaultViewModelCreationExtras, null);

    /**
     * Uses the activity's store and default factory, so this fragment gets the same
     * TabMainViewModel instance as anything else asking that activity. Resolving it needs the
     * fragment to be attached.
     */
    private final Lazy tabViewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(
                            TabMainViewModel.class),
                    new ActivityViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras,
                    new ActivityViewModelFactoryProvider(this));

    public MineFragment() {
        super(R.layout.fragment_mine);
    }

    /**
     * Position 0 is the header and takes no action. Position 1 opens the policy page in a web
     * view, titled with the policy string and using bar colors from ArchColors. Position 2 opens
     * SettingActivity. The list's context is used to start the web view.
     */
    private static final void onItemClick(
            MineFragment fragment,
            RecyclerView list,
            BaseQuickAdapter adapter,
            View view,
            int i) {

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        switch (i) {
            case 1:
                WebViewActivity.Companion companion =
                        WebViewActivity.Companion;
                Context context = list.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext()");
                WebViewActivity.Companion.start(
                                context,
                                "https://privacy.example/policy",
                                fragment.getString(R.string.policy),
                                ArchColors.BAR_BACKGROUND,
                                null,
                                false,
                                null,
                                ArchColors.TITLE_TEXT,
                                ArchColors.BAR_BACKGROUND,
                                null,
                                false,
                                null);
                break;

            case 2:
                ActivityLauncher.startActivity(fragment, SettingActivity.class, null, 2, null);

                break;
        }

    }
}
