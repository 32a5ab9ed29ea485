package ease.binding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.reflect.KProperty;

/**
 * A read-only property delegate giving a fragment's binding of its view. The binding is made on
 * first read and again when the fragment's view has been recreated.
 */
public class ViewBindingDelegate<T extends ViewBinding> {

    private final Class<T> bindingClass;
    private T binding;

    public ViewBindingDelegate(Class<T> bindingClass) {
        this.bindingClass = bindingClass;
    }

    public T getValue(Fragment thisRef, KProperty<?> property) {
        if (binding == null || binding.getRoot() != thisRef.requireView()) {
            binding = BindingHelper.bind(thisRef.requireView(), bindingClass);
        }
        return binding;
    }
}
