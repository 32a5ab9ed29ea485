package ease.list;

/**
 * A row of a list with several row kinds; the adapter picks the row's view by its type.
 */
public class ListItem {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
