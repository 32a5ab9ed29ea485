package ease.junk;

import java.util.List;

/**
 * The result of the last junk scan, kept for the process: CacheScanner stores its groups, the home
 * screen and the notification show their total, and the clean screen shows them without scanning
 * again until cleaning clears them.
 */
public class JunkManager {

    /**
     * What a stored item must give: its size in bytes.
     */
    public interface Item {
        long getSize();
    }

    private static final JunkManager INSTANCE = new JunkManager();

    private List<? extends Item> items;

    public static JunkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setItems(List<? extends Item> items) {
        this.items = items;
    }

    public synchronized boolean hasResult() {
        return items != null;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Item> List<T> getJunkItems() {
        return (List<T>) items;
    }

    /**
     * The bytes found by the last scan; 0 when there is none.
     */
    public synchronized long getTotalSize() {
        long total = 0;
        if (items != null) {
            for (Item item : items) {
                total += item.getSize();
            }
        }
        return total;
    }

    public long getCachedSize() {
        return getTotalSize();
    }

    public long getJunkSize() {
        return getTotalSize();
    }

    public synchronized void clear() {
        items = null;
    }
}
