package ease.push;

import java.util.List;

/**
 * What a posted message says: its type, the count it reports and the ids of the organizer groups
 * it covers.
 */
public class PushMessage {
    private int type;
    private String count;
    private List<String> orgIds;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }
}
