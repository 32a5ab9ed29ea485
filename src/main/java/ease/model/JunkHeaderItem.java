package ease.model;

/**
 * The first row of the junk list, showing the total size of the checked junk.
 */
public class JunkHeaderItem extends JunkItem {

    private long totalSize;

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public long getSize() {
        return totalSize;
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }
}
