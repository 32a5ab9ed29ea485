package ease.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds an inflated view with a generated binding class through its static bind(View).
 */
public class BindingHelper {

    public static <T extends ViewBinding> T bind(View view, Class<T> bindingClass) {
        try {
            return bindingClass.cast(bindingClass.getMethod("bind", View.class).invoke(null, view));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + bindingClass.getName(), e);
        }
    }
}
