package ease.util;

import java.util.ArrayList;
import java.util.List;

import ease.model.JunkItem;
import ease.parcel.PackageRecord;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands a scan's merged result to the main thread as the list of junk groups; turns listed
 * package names into package records.
 */
public class ItemMapper {

    @SuppressWarnings("unchecked")
    public static ObservableTransformer<Object, List<JunkItem>> transformer() {
        return upstream -> upstream
                .map(result -> (List<JunkItem>) result)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One record per package name, stamped with the time it was listed.
     */
    public static List<PackageRecord> map(List<String> packageNames) {
        List<PackageRecord> records = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String packageName : packageNames) {
            records.add(new PackageRecord(packageName, now));
        }
        return records;
    }
}
