package ease.dialog;

import ease.j9.a;
import ease.k9.k;
import ease.x8.o;

/**
 * Default positive action for ImageDialog; invoke() runs nothing and returns o.a.
 */
final class NoopActionThree extends k implements a<o> {
    public static final NoopActionThree INSTANCE = new NoopActionThree();

    NoopActionThree() {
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
