package ease.selection;

/**
 * The organizer list's selection after a change: how many rows are checked and whether that is
 * all of them. Carried by event 23.
 */
public class JunkSelectionState {
    private boolean allChecked;
    private int checkedCount;

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }
}
