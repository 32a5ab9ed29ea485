/*
 * Checks the arguments of an event call: track requires a non-null name and event array, and
 * trackDefault fills in an empty array when the mask asks for it.
 */
package ease.config;

import kotlin.jvm.internal.Intrinsics;

/**
 * 事件统计入口，目前只校验传入的参数。
 */
public final class EventTracker {
    // 掩码第 2 位置位表示未传入事件，此时使用空数组
    public static void trackDefault(String str, Event[] eventArr, int i, Object obj) {
        // Example: a mask of 2 or 3 replaces eventArr with an empty array, while 1 keeps the
        // passed value.
        if ((i & 2) != 0) {
            eventArr = new Event[0];
        }
        track(str, eventArr);
    }

    /**
     * Fails with an exception on a null name or array; otherwise it returns with no further
     * effect.
     */
    public static final void track(String eventName, Event... event) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(event, "event");
    }

}
