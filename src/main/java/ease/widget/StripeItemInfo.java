/*
 * Immutable value passed from StripeInfoProvider to RemoteWidget: one progress number and four
 * non-null strings. equals, hashCode and toString all cover the same five fields, so two instances
 * with equal content compare and hash the same.
 */
package ease.widget;

import kotlin.jvm.internal.Intrinsics;

/**
 * 条带小部件展示的信息：进度、当前数据、描述、按钮文本与跳转路径。
 */
public final class StripeItemInfo {
    private final int progress;
    private final String currentData;
    private final String desc;
    private final String btnText;
    private final String routePath;

    /**
     * Only the strings are null-checked; progress accepts any int, and no range is enforced.
     */
    public StripeItemInfo(int progress, String currentData, String desc, String btnText, String routePath) {
        Intrinsics.checkNotNullParameter(currentData, "currentData");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(btnText, "btnText");
        Intrinsics.checkNotNullParameter(routePath, "routePath");
        this.progress = progress;
        this.currentData = currentData;
        this.desc = desc;
        this.btnText = btnText;
        this.routePath = routePath;
    }

    public final String getBtnText() {
        return btnText;
    }

    public final String getCurrentData() {
        return currentData;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getProgress() {
        return progress;
    }

    public final String getRoutePath() {
        return routePath;
    }

    @Override

    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, and because the class is final no subclass can break
        // symmetry.
        if (!(other instanceof StripeItemInfo)) return false;
        StripeItemInfo that = (StripeItemInfo) other;
        if (progress != that.progress) return false;
        if (!Intrinsics.areEqual(currentData, that.currentData)) return false;
        if (!Intrinsics.areEqual(desc, that.desc)) return false;
        if (!Intrinsics.areEqual(btnText, that.btnText)) return false;
        return Intrinsics.areEqual(routePath, that.routePath);
    }

    @Override

    public int hashCode() {
        // The constructor's checks let each string's hashCode be called directly. Fields are
        // folded in declaration order: progress 25 starts at 25, then becomes 25*31 plus the
        // currentData hash, and so on, with int overflow wrapping.
        int result = progress;
        result = result * 31 + currentData.hashCode();
        result = result * 31 + desc.hashCode();
        result = result * 31 + btnText.hashCode();
        result = result * 31 + routePath.hashCode();
        return result;
    }

    @Override

    public String toString() {
        return "StripeItemInfo(progress=" + progress + ", " +
                "currentData=" + currentData + ", desc=" + desc + ", " +
                "btnText=" + btnText + ", routePath=" + routePath + ')';
    }
}
