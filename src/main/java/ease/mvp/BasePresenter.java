package ease.mvp;

/**
 * A presenter bound to one view between attachView and detachView.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();
}
