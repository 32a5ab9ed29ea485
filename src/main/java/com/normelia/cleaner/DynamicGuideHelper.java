package com.normelia.cleaner;

import androidx.fragment.app.FragmentActivity;

import com.normelia.cleaner.ui.WallPaperPermissionHelper;

import ease.app.AppContext;
import ease.wallpaper.WallpaperCallBack;
import ease.prefs.Prefs;
import ease.wallpaper.WallpaperManagerHelper;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class DynamicGuideHelper {

    /**
     * Guides are shown in this order, one per call. With one entry, every round is a single
     * wallpaper guide.
     */
    private static final List<GuideType> buildGuideTypes() {
        final ArrayList<GuideType> result = new ArrayList<GuideType>();
        result.add(GuideType.WallPaper);
        return result;
    }

    /**
     * Runs at most one guide per call and ends by invoking block, directly or through a permission
     * callback. Within 30 minutes of the last completed round, it only invokes block.
     */
    public static final void showDynamicGuide(FragmentActivity activity, String sourceFrom, kotlin.jvm.functions.Function0<Unit> block) {
        final long lastRoundShowTime = Prefs.getLong("dynamic_guide_last_round_show_time");
        if ((System.currentTimeMillis() - lastRoundShowTime) < (30 * 60 * 1000L)) {
            block.invoke();
            return;
        }
        final List<GuideType> allGuideTypes = buildGuideTypes();
        final int lastShowRoundIndex = Prefs.getInt("dynamic_guide_last_show_index_in_round_1");
        // The stored index must stay below the list size. It is reset to 0 whenever it reaches the
        // end.
        final GuideType guideType = allGuideTypes.get(lastShowRoundIndex);
        boolean show = false;
        switch (guideType) {
            case WallPaper: {
                // 已设置壁纸时跳过，直接进入下一个引导
                show = WallpaperManagerHelper.getInstance().isWallpaperSet(AppContext.get());
                if (show) {
                    break;
                }

                WallPaperPermissionHelper.PermissionBuilder builder = new WallPaperPermissionHelper.PermissionBuilder()
                        .withCallBack(new WallpaperCallBack() {
                            @Override
                            public void onDenied() {
                                block.invoke();
                            }

                            @Override
                            public void onCancelled() {
                                block.invoke();
                            }

                            @Override
                            public void onGranted() {
                                // If this runs after the method has returned, the round time is
                                // already recorded. Within 30 minutes the recursive call just
                                // invokes block.
                                showDynamicGuide(activity, sourceFrom, block);
                            }

                            @Override
                            public void onError() {
                                block.invoke();
                            }

                            @Override
                            public void onDismiss() {
                                WallpaperCallBack.super.onDismiss();
                            }
                        });

                builder.build(activity).start(sourceFrom);
                break;
            }
        }
        // Example: with a size of 1, index 0 is stored as 1, then reset to 0 with the round time
        // recorded. The recursion below then hits the 30-minute check.
        Prefs.putInt("dynamic_guide_last_show_index_in_round_1", lastShowRoundIndex + 1);
        // 一轮展示完毕，记录本轮时间并从头开始
        if (lastShowRoundIndex + 1 == allGuideTypes.size()) {
            Prefs.putLong("dynamic_guide_last_round_show_time", System.currentTimeMillis());
            Prefs.putInt("dynamic_guide_last_show_index_in_round_1", 0);
        }
        if (show) {
            showDynamicGuide(activity, sourceFrom, block);
        }
    }
}
