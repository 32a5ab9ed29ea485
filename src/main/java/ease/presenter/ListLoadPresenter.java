/*
 * Loads a list of package records, passes it to the view, then processes the records in batches
 * and reports progress. startLoad subscribes to an ItemSource, maps the loaded data with
 * ItemMapper, and hands the result to refreshList. refreshList shows the items and starts a
 * BatchLoader over them.
 */
package ease.presenter;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import ease.batch.BatchCallback;
import ease.callback3.DataLoadCallback;
import ease.loader.BatchLoader;
import ease.mvp.BasePresenter2;
import ease.parcel.PackageRecord;
import ease.source.ItemSource;
import ease.util.ItemMapper;

import java.util.List;

/**
 * 加载项目列表并逐项处理。
 */
public class ListLoadPresenter extends BasePresenter2<DataLoadCallback> {
    /**
     * Used as the ItemSource input and, cast to Activity, to reach the UI thread, so it must be an
     * Activity.
     */
    private final Context context;

    public ListLoadPresenter(Context context) {
        this.context = context;
    }

    private void dispatchItems(List<PackageRecord> items) {
        // The presenter keeps no reference to the loader, so nothing here can stop a running
        // batch.
        new BatchLoader(Utils.getApp(), 3).start(items, new BatchCallback<PackageRecord>() {
            @Override
            public void onDone() {
                // onDone calls the view on whatever thread the loader uses, without moving to the
                // UI thread.
                if (ListLoadPresenter.this.view != null) {
                    ((DataLoadCallback) ListLoadPresenter.this.view).onPaused();
                }
            }

            // Each item result is posted to the UI thread, and the view is checked when the
            // runnable runs, not when it is posted.
            @Override
            public void onItem(PackageRecord packageRecord) {
                ((Activity) context).runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (ListLoadPresenter.this.view != null) {
                                    ((DataLoadCallback) ListLoadPresenter.this.view).onFinished();
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * Expects the view to be attached, because unlike the batch callbacks it does not null-check
     * view.
     */
    private void refreshList(List<PackageRecord> items) {
        ((DataLoadCallback) view).onItemsReady(items);
        dispatchItems(items);
    }

    /**
     * Same as startLoad; each call opens a new subscription.
     */
    public void startCooling() {
        startLoad();
    }

    public void startLoad() {
        ListLoadPresenter loadPresenter = this;
        addDisposable(new ItemSource(this.context, 3)
                .load(Utils.getApp())
                .transform(ItemMapper::map).subscribe(
                        items -> loadPresenter.refreshList(items)));
    }
}
