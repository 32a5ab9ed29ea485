/*
 * Shared do-nothing action taking no arguments and returning Unit, which ImageDialog uses as its
 * default positive action.
 */
package ease.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoopActionThree extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopActionThree INSTANCE = new NoopActionThree();

    NoopActionThree() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
