package ease.scanner;

import ease.scanitem.ScanItem;

/**
 * Listeners of the chat-app scanners.
 */
public final class ScannerListeners {

    private ScannerListeners() {
    }

    /**
     * Gets a photo category's result before its result entry is reported: updateItem to show it,
     * removeItem to take its list.
     */
    public interface ItemListener {
        void removeItem(int category, ScanItem item);

        void updateItem(int category, ScanItem item);
    }

    /**
     * An item listener that does nothing, so callers override only what they need.
     */
    public static class ItemListenerAdapter implements ItemListener {
        @Override
        public void removeItem(int category, ScanItem item) {
        }

        @Override
        public void updateItem(int category, ScanItem item) {
        }
    }
}
