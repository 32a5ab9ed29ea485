package ease.dialog;

import ease.j9.a;
import ease.k9.k;
import ease.x8.o;

/**
 * Default negative action for ImageDialog; onNegativeClick calls it without a null check.
 */
final class NoopActionFour extends k implements a<o> {
    public static final NoopActionFour INSTANCE = new NoopActionFour();

    NoopActionFour() {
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
