package ease.dialog;

import ease.j9.a;
import ease.k9.k;
import ease.x8.o;

/**
 * Default cancel action for ConfirmDialog; keeps cancelAction non-null until one is set.
 */
final class NoopActionTwo extends k implements a<o> {
    public static final NoopActionTwo INSTANCE = new NoopActionTwo();

    NoopActionTwo() {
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
