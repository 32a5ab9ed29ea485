package ease.rx;

import ease.c8.c;
import ease.c8.g;

public class SchedulerTransformers {

    /**
     * Builds a new transformer on each call; the element type passes through unchanged.
     */
    public static <T> g<T, T> applySchedulers() {
        return new g<T, T>() {
            @Override
            public ease.ta.a a(c upstream) {
                return upstream.n(ease.w8.a.c()).h(ease.e8.a.a());
            }
        };
    }
}
