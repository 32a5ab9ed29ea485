package ease.presenter;

import ease.apk.ApkItem;
import ease.apkscan.AppListBuilder;
import ease.app.AppContext;
import ease.appscan.AppScanner;
import ease.cache.ApkCache;
import ease.contract.ApkView;
import ease.mvp.BasePresenter2;
import ease.scanimpl.ContextAppScanner;
import ease.scanning.FileEntry;
import ease.util.FileUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the APK files on the device storage and deletes the ones ticked. The files found last are
 * kept in ApkCache; without them the storage is walked. The unused files are those of apps that
 * are installed already and those older than 30 days.
 */
public class ApkPresenter extends BasePresenter2<ApkView> {

    public void loadApks() {
        List<FileEntry> cached = ApkCache.getInstance().getApks();
        if (cached != null) {
            showApks(cached);
            return;
        }
        AppScanner scanner = new ContextAppScanner(AppContext.get());
        scanner.setListener(new AppScanner.EmptyScanListener() {
            @Override
            public void onFinished(List<FileEntry> results) {
                ApkCache.getInstance().setApks(results);
                showApks(results);
            }
        });
        scanner.scanAll();
    }

    private void showApks(List<FileEntry> records) {
        addDisposable(Observable.fromCallable(() -> AppListBuilder.INSTANCE.buildApkItems(records))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apks -> {
                    if (view == null) {
                        return;
                    }
                    if (apks.isEmpty()) {
                        view.showEmpty();
                        return;
                    }
                    List<ApkItem> unused = new ArrayList<>();
                    for (ApkItem apk : apks) {
                        if (apk.isSystem() || apk.isOld()) {
                            unused.add(apk);
                        }
                    }
                    view.onApksLoaded(apks, unused);
                }));
    }

    /**
     * Deletes the files of the ticked items among the given ones; those deleted leave the list,
     * then the view is told.
     */
    public void deleteApks(List<ApkItem> apks) {
        List<ApkItem> checked = new ArrayList<>();
        for (ApkItem apk : apks) {
            if (apk.isChecked()) {
                checked.add(apk);
            }
        }
        addDisposable(Observable.fromCallable(() -> {
                    List<ApkItem> deleted = new ArrayList<>();
                    for (ApkItem apk : checked) {
                        if (FileUtils.delete(new File(apk.getPath()))) {
                            deleted.add(apk);
                        }
                    }
                    return deleted;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    apks.removeAll(deleted);
                    if (view != null) {
                        view.onDeleteSuccess();
                    }
                }));
    }
}
