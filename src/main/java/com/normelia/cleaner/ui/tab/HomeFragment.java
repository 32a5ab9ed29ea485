/*
 * Customizes the home tab. It shows used and free internal storage, sends taps on those labels to
 * junk cleaning, and opens one of four features from the card list by position. Permission results
 * switch the wave view between a filled, animated state and an empty click-to-clean state. The
 * start animations run at most once per fragment instance, guarded by the animated flag.
 */
package com.normelia.cleaner.ui.tab;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.module.battery.BatterySaverActivity;
import com.normelia.module.boost.PhoneBoostActivity;
import com.normelia.module.cpucooler.CpuCoolerActivity;
import com.normelia.module.junkui.JunkCleanActivity;
import com.pithy.clean.expert.hw.R;

import ease.analytics.AnalyticsEvent;
import ease.animation.WaterLevelAnimator;
import kotlin.jvm.internal.Intrinsics;
import ease.model.HomeCard;
import ease.navigation.Navigator;
import ease.util.FileSizeFormatter;
import ease.utils.ActivityStarter;

public class HomeFragment extends AbsHomeFragment {

            @Override
            public void onResumeHook() {
                super.onResumeHook();
                // Used space is total minus available internal storage, recomputed on every
                // resume. For example, 128 GB total and 40 GB free gives 88 GB used before
                // formatting.
                getBinding().usedSize.setText(FileSizeFormatter.formatSize(Utils.getApp(), SDCardUtils.getInternalTotalSize() - SDCardUtils.getInternalAvailableSize()));
                getBinding().freeSize.setText(FileSizeFormatter.formatSize(Utils.getApp(), SDCardUtils.getInternalAvailableSize()));
            }

            @Override
            public void setupRootClick() {
                super.setupRootClick();
                // All four storage labels and values share one click target, so a tap anywhere in
                // that area opens junk cleaning.
                TextView[] views = new TextView[]{
                        getBinding().usedLabel, getBinding().freeLabel,
                        getBinding().freeSize, getBinding().usedSize
                };
                for (TextView view : views) {
                    view.setOnClickListener(
                            v -> onCleanClick(HomeFragment.this, v));
                }
            }

            @Override
            public BaseQuickAdapter<HomeCard, BaseViewHolder> createAdapter() {
                BaseQuickAdapter adapter =
                        new HomeCardAdapter(getViewModel().getCards());
                adapter.setOnItemClickListener((quickAdapter, view, i) -> onCardClick(HomeFragment.this, quickAdapter, view, i));
                return adapter;
            }


            private static final void onCleanClick(HomeFragment fragment, View it) {
                Intrinsics.checkNotNullParameter(fragment, "fragment");

                ActivityStarter.startActivity(fragment, JunkCleanActivity.class, 1, "from_home");
            }

            @Override
            public void adjustButtonWidth() {
                super.adjustButtonWidth();
                // Dip rather than sp, so these text sizes ignore the user's font scale.
                getBinding().usedLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                getBinding().freeLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                getBinding().usedSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                getBinding().freeSize.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            }

            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {

                    // Fills the wave to a 0.6 ratio. The animator, text animation and wave start
                    // only on the first granted result; later results just reset the level.
                    getBinding().waveLayout.waveView.setWaterLevelRatio((float)0.6);
                    if (!animated) {
                        new WaterLevelAnimator(getBinding().waveLayout.waveView)
                                .start();
                        startTextBGAnim();
                        getBinding().waveLayout.waveView.startWave();
                    }
                    animated = true;
                } else {
                    // Sets the ratio to -1 instead of the 0.6 used when granted. It also switches
                    // the status text to the click-to-clean prompt and gives the clean label a
                    // fixed color.
                    getBinding().waveLayout.waveView.setWaterLevelRatio((float) -1);
                    getBinding().storageStatus.setText(R.string.click_to_clean);
                    getBinding().cleanLabel.setTextColor(Color.parseColor("#ff336adf"));
                }
            }

            @Override
            public void onPermissionDenied() {

                // Percent used is one minus the free fraction, truncated by the int cast. For
                // example, 40 free of 128 total gives (1 - 0.3125) * 100 = 68.75, shown as 68.
                int percent =
                        (int)((1.0f - (SDCardUtils.getInternalAvailableSize()) * 1.0f / SDCardUtils.getInternalTotalSize()) * 100);
                getBinding().storageStatus.setText(Html.fromHtml(
                        getString(R.string.x_percent_storage_used, percent)));
                // Stops the wave that the granted path may have started.
                getBinding().waveLayout.waveView.stopWave();
            }

    /**
     * Positions follow the order of the view model's cards: 0 boost, 1 CPU cooler, 2 battery
     * saver, 3 the fourth card opened through Navigator with 0. Any other position does nothing.
     * Each branch also fills an analytics event with the feature name.
     */
    private static void onCardClick(HomeFragment fragment, BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");

        switch (i) {
            case 0:
                ActivityStarter.startActivityDefault(fragment, PhoneBoostActivity.class, 0, "from_home", 2, null);
                AnalyticsEvent boostEvent = new AnalyticsEvent();
                boostEvent.put("name", "phone_boost");
                break;
            case 1:
                ActivityStarter.startActivityDefault(fragment, CpuCoolerActivity.class, 0, "from_home", 2, null);
                AnalyticsEvent coolerEvent = new AnalyticsEvent();
                coolerEvent.put("name", "cpu_cooler");
                break;
            case 2:
                ActivityStarter.startActivityDefault(fragment, BatterySaverActivity.class, 0, "from_home", 2, null);
                AnalyticsEvent batteryEvent = new AnalyticsEvent();
                batteryEvent.put("name", "battery_saver");
                break;
            case 3:

                Navigator.open(fragment, 0);
                AnalyticsEvent whatsappEvent = new AnalyticsEvent();
                whatsappEvent.put("name", "whatsapp");
                whatsappEvent.put("position", "position_home");
                break;
        }
    }

    /**
     * Set on the first granted result and never cleared in this class, so the one-time animations
     * do not restart on later results.
     */
    private boolean animated;
}
