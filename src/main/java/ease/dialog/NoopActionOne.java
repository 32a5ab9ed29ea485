package ease.dialog;

import ease.j9.a;
import ease.k9.k;
import ease.x8.o;

/**
 * Default confirm action for ConfirmDialog; invoke() runs nothing and returns o.a.
 */
final class NoopActionOne extends k implements a<o> {
    public static final NoopActionOne INSTANCE = new NoopActionOne();

    NoopActionOne() {
        super(0);
    }

    @Override
    public o invoke() {
        perform();
        return o.a;
    }

    public final void perform() {
    }
}
