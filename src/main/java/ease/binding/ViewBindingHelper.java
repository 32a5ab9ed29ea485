package ease.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public class ViewBindingHelper {

    public static <T extends ViewBinding> T getBinding(View view, Class<T> bindingClass) {
        return BindingHelper.bind(view, bindingClass);
    }
}
