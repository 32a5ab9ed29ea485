/*
 * Shared do-nothing action taking no arguments and returning Unit, which ConfirmDialog uses as its
 * default confirm action.
 */
package ease.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoopActionOne extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopActionOne INSTANCE = new NoopActionOne();

    NoopActionOne() {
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
