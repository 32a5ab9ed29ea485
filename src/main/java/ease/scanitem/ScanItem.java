package ease.scanitem;

import java.util.List;

import ease.model.JunkItem;
import ease.scanning.FileEntry;

/**
 * One scanned category of a chat app's storage as a result entry: its files are the children.
 * The photo categories are handed to the view as this type, so their files can be listed.
 */
public class ScanItem extends FileEntry {

    /**
     * The children, under the name the chat-app junk screen reads them by.
     */
    public List<JunkItem> getItems() {
        return getChildren();
    }
}
