/*
 * Base for view holders that inflate their own layout in the constructor and fill a view through
 * bindView. bind targets the holder's own view, while bindTo fills a caller-supplied view; both
 * pass isExpand as false.
 */
package ease.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseHolder {

    private final View itemView;

    public BaseHolder(Context context) {
        // getLayoutId runs inside the super constructor, before subclass fields are assigned, so
        // implementations must not read their own instance fields.
        this.itemView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }


    protected abstract int getLayoutId();

    protected abstract void bindView(View childView, Object data, boolean isExpand);

    public View getItemView() {
        return itemView;
    }

    public void bindTo(View itemView, Object data) {
       bindView(itemView, data, false);
    }

    public void bind(Object data) {
        bindView(itemView, data, false);
    }
}
