package ease.util;

/**
 * One lazily created instance, created on the first get() by create().
 */
public abstract class SingletonHolder<T> {

    private volatile T instance;

    protected abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
