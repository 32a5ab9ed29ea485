/*
 * Shared do-nothing action taking no arguments and returning Unit, which ConfirmDialog uses as its
 * default cancel action.
 */
package ease.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoopActionTwo extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopActionTwo INSTANCE = new NoopActionTwo();

    NoopActionTwo() {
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
