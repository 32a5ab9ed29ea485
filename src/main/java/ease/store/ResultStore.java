package ease.store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scan results kept for the process, one list per scan (task) and category, so a screen opened
 * again shows them without scanning. The home scanner's last result is delivered here too.
 */
public class ResultStore {

    private static final ResultStore INSTANCE = new ResultStore();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ResultStore get() {
            return INSTANCE;
        }
    }

    private final Map<String, List<?>> results = new HashMap<>();
    private List<?> delivered;

    public static ResultStore getInstance() {
        return INSTANCE;
    }

    private static String key(int task, int category) {
        return task + ":" + category;
    }

    /**
     * A null list removes the entry.
     */
    public synchronized void put(int task, int category, List<?> list) {
        if (list == null) {
            results.remove(key(task, category));
        } else {
            results.put(key(task, category), list);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> get(int task, int category) {
        return (List<T>) results.get(key(task, category));
    }

    public void replace(int task, int category, List<?> list) {
        put(task, category, list);
    }

    public void putResults(int task, int category, List<?> list) {
        put(task, category, list);
    }

    public <T> List<T> getResults(int task, int category) {
        return get(task, category);
    }

    public synchronized boolean hasResults(int task, int category) {
        return results.containsKey(key(task, category));
    }

    public synchronized void deliver(List<?> result) {
        delivered = result;
    }
}
