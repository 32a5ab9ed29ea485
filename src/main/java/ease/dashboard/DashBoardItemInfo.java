/*
 * Immutable value holding what one dashboard slot shows: its type, a progress number, a
 * description text and the route opened on click. Type, desc and routePath are rejected if null at
 * construction, so the getters, hashCode and equals can use them without null checks. Equality and
 * hashing cover all four fields.
 */
package ease.dashboard;

import com.normelia.module.widgets.widgets.dashboard.DashBoardType;

import kotlin.jvm.internal.Intrinsics;

public final class DashBoardItemInfo {
    private final DashBoardType type;
    private final int progress;
    private final String desc;
    private final String routePath;

    public DashBoardItemInfo(DashBoardType type, int progress, String desc, String routePath) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(routePath, "routePath");
        this.type = type;
        this.progress = progress;
        this.desc = desc;
        this.routePath = routePath;
    }

    public final DashBoardType getType() {
        return type;
    }

    public final int getProgress() {
        return progress;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getRoutePath() {
        return routePath;
    }

    @Override
    public String toString() {
        return "DashBoardItemInfo(type=" + type + ", progress=" + progress + ", " +
                "desc=" + desc + ", routePath=" + routePath + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order, the same fields equals
        // compares, so equal items always hash alike.
        return ((((type.hashCode() * 31) + progress) * 31 + desc.hashCode()) * 31) +
                routePath.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DashBoardItemInfo)) {
            return false;
        }
        DashBoardItemInfo item = (DashBoardItemInfo) other;
        // DashBoardType is an enum, so an identity comparison is enough here.
        if (type != item.type) return false;
        if (progress != item.progress) return false;
        if (!Intrinsics.areEqual(desc, item.desc)) return false;
        return Intrinsics.areEqual(routePath, item.routePath);
    }
}
