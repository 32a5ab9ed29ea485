/*
 * Builds the data for the two stripe widgets: battery level and used storage. Each method reads
 * the current value through WidgetUtils and turns it into a progress number and a display string.
 * It then adds two localized strings from the app resources and a fixed route path, and returns a
 * new StripeItemInfo for RemoteWidget.updateRemoteViews. The static initializer creates the single
 * shared instance.
 */
package ease.widget;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import ease.util.FileSizeFormatter;
import ease.widgetres.WidgetStringRes;
import ease.widgetutil.StorageInfo;
import ease.widgetutil.WidgetUtils;

/**
 * StripeInfoProvider 用来生成条带（stripe）小部件的展示项，分别描述电池和存储空间的使用情况。
 * 通过 createBatteryItem 和 createStorageItem 方法生成对应的 StripeItemInfo 对象。
 */
public final class StripeInfoProvider {
    /**
     * Set once in the static block, and the private constructor blocks any other instance.
     */
    public static final StripeInfoProvider instance;

    private StripeInfoProvider() {
    }

    /**
     * 方法：createBatteryItem
     * 创建并返回一个表示当前电池情况的 StripeItemInfo 对象。
     * 该方法通过 WidgetUtils.getBatteryPercent 获取进度，并生成描述文本和按钮文本。
     * */
    public final StripeItemInfo createBatteryItem() {
        int progress = WidgetUtils.getBatteryPercent();
        // Example: a reading of 57 gives the text 57%.
        String currentData = progress + "%";
        String desc = Utils.getApp().getString(WidgetStringRes.widget_battery_saver);
        // A null resource string fails here, before it reaches StripeItemInfo.
        Intrinsics.checkNotNullExpressionValue(desc, "getApp().getString(R.string.widget_battery_saver)");
        String btnText = Utils.getApp().getString(WidgetStringRes.widget_stripe_battery_btn_text);
        Intrinsics.checkNotNullExpressionValue(btnText, "getApp().getString(R.str…_stripe_battery_btn_text)");
        String routePath = "/JunkUI/Activity/BatterySaver";
        return new StripeItemInfo(progress, currentData, desc, btnText, routePath);
    }

    /**
     * 方法：createStorageItem
     * 创建并返回一个表示当前存储空间使用情况的 StripeItemInfo 对象。
     * 该方法通过 WidgetUtils.getStorageInfo 获取存储空间信息，并生成相应的描述文本和按钮文本
     * */
    public final StripeItemInfo createStorageItem() {
        StorageInfo storageInfo = WidgetUtils.getStorageInfo();
        // The double math avoids integer division: 32 used of 128 total gives 32.0/128*100 = 25.0,
        // and 1 of 3 gives 33.33, truncated to 33. A zero total makes the quotient non-finite, and
        // the int cast then yields 0 for 0/0 and Integer.MAX_VALUE for any positive used size.
        int progress = (int) ((double) (storageInfo.getUsedSize()) * 1.0 / storageInfo.getTotalSize() * 100);
        String shortFileSize = FileSizeFormatter.formatShortFileSize(Utils.getApp(), storageInfo.getUsedSize());
        Intrinsics.checkNotNullExpressionValue(shortFileSize, "formatShortFileSize(\n   …rdInfo.usedSize\n        )");
        // Removes every whitespace character, so a formatted size such as 1.5 GB is shown as
        // 1.5GB.
        Regex whitespacePattern = new Regex("\\s");
        String usedSize = whitespacePattern.replace(shortFileSize, "");
        String desc = Utils.getApp().getString(WidgetStringRes.widget_storage_used);
        Intrinsics.checkNotNullExpressionValue(desc, "getApp().getString(R.string.widget_storage_used)");
        String btnText = Utils.getApp().getString(WidgetStringRes.widget_stripe_clean_btn_text);
        Intrinsics.checkNotNullExpressionValue(btnText, "getApp().getString(R.str…et_stripe_clean_btn_text)");
        String routePath = "/JunkUI/Activity/JunkClean";
        // For storage, the compacted used size is the shown text, not a percentage.
        return new StripeItemInfo(progress, usedSize, desc, btnText, routePath);
    }

    static {
        instance = new StripeInfoProvider();
    }
}
