/*
 * Performs file listing, copy, move and replace work for a BaseView, running each job in an RxJava
 * Observable and registering its subscription with addDisposable. transferFiles copies or moves a
 * selection into a folder right away, holding back items whose destination is already taken and
 * passing them to the view. replaceFile then handles one such item by moving the existing target
 * aside first. loadFiles lists and sorts a folder and either replaces or extends what the view
 * shows. The type value "typeCopy" selects copying, and any other value selects moving.
 */
package ease.filelist;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import ease.mvp.BasePresenter2;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import ease.explorer.FileOperations;
import ease.explorer.FileSorter;
import io.reactivex.functions.Consumer;
import ease.model.FileItem;
import ease.mvp.BaseView;
import ease.common.ResourceStrings;
import ease.rxutils.ItemMapper;
import ease.strings.CategoryStringRes;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListPresenter extends BasePresenter2<BaseView> {

    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the presenter. The skip toasts therefore run there, not on the worker thread.
     */
    private final Handler handler = new Handler();

    public void transferFiles(List<FileItem> items, final String currentDir, final String type) {
        // A null or empty selection does nothing: no Observable is created and the view gets no
        // callback.
        if (items != null && items.size() > 0) {
            addDisposable(Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<FileItem>> emitter) {
                    boolean canProcess = true;
                    final List<FileItem> needReplace = new ArrayList<>();
                    for (FileItem item : items) {
                        String targetPath = FileOperations.resolvePath(currentDir, item.getName());
                        // Directories that FileOperations.isIntoItself flags for the current
                        // folder are not copied or moved, and a toast names them instead.
                        if (item.isDirectory() && FileOperations.isIntoItself(item.getPath(), currentDir)) {
                            final FileItem     safeItem  = item;
                            // Once any item is skipped, nothing is emitted unless other items
                            // need replacing. The remaining items are still copied or moved.
                            canProcess = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort(safeItem.getName() + ResourceStrings.getString(CategoryStringRes.TOAST_SKIPPED));
                                }
                            });
                            continue;
                        }
                        // Items whose destination is occupied by something else are queued for the
                        // user instead of being overwritten. A free destination, or one that is
                        // the item itself, is processed at once.
                        if (!FileOperations.isFree(targetPath) && !FileOperations.isSameTarget(item.getPath(), targetPath)) {
                            needReplace.add(item);
                        } else {
                            if (TextUtils.equals(type, "typeCopy")) { // 复制
                                FileOperations.copyItem(item, targetPath);
                            } else {    // 移动
                                FileOperations.moveItem(item.getPath(), targetPath);
                            }
                        }
                    }
                    // For example, three items where one is skipped and one conflicts emit a
                    // one-item list, so the view shows that item. With no skips and no conflicts,
                    // an empty list is emitted and the view shows the result.
                    if (canProcess || !needReplace.isEmpty()) {
                        emitter.onNext(needReplace);
                    }
                }
            }).compose(ItemMapper.ioScheduler()).subscribe(new Consumer<List<FileItem>>() {
                @Override
                public void accept(List<FileItem> items) {
                    if (items.size() == 0) {
                        view.showResult(type);
                    } else {
                        view.showProcessedFiles(items);
                    }
                }
            }));
        }
    }


    /**
     * Replaces an existing target by removing it first and then copying or moving. If there is no
     * existing target, or the target is the same as the source, it emits false and shows the
     * failure toast.
     */
    public void replaceFile(final FileItem item, final String currentDir, final String type) {
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
                boolean result = false;
                String targetPath = FileOperations.resolvePath(currentDir, item.getName());
                File  target = new File(targetPath);
                if ( target.exists() && !FileOperations.isSameTarget(item.getPath(), targetPath) ) {
                    // An existing file or folder is set aside and restored if the copy or move
                    // fails.
                    File backup = new File(targetPath + "." + System.currentTimeMillis() + ".bak");
                    // If the target cannot be renamed aside, nothing is copied or moved and result
                    // stays false.
                    if ( target.renameTo(backup) ) {
                        if (TextUtils.equals(type, "typeCopy")) { // 复制
                            result = FileOperations.copyItem(item, targetPath);
                        } else {    // 移动
                            result = FileOperations.moveItem(item.getPath(), targetPath);
                        }
                        if (result) {
                            FileOperations.deleteDirectory(backup);
                        } else {
                            // The partial target is removed before the backup is renamed back, so
                            // the restoring rename has a free path.
                            FileOperations.deleteDirectory(new File(targetPath));
                            backup.renameTo(new File(targetPath));
                        }
                    }
                }
                emitter.onNext( result );
            }
        }).compose(ItemMapper.ioScheduler()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                if(result) {
                    view.showResult(type);
                } else {
                    String tip = ResourceStrings.getString( TextUtils.equals(type, "typeCopy") ? CategoryStringRes.COPY_FAILED : CategoryStringRes.MOVE_FAILED );
                    // The toast reads as the file-name prefix, then the item name, then the copy
                    // or move failure text chosen by type.
                    ToastUtils.showShort( ResourceStrings.getString(CategoryStringRes.FILE_NAME_PREFIX) + item.getName() + tip );
                }
            }
        }));
    }

    private void onError(Throwable throwable) {
        view.hideLoading();
    }

    /**
     * 加载文件列表
     *
     * @param path 文件夹路径
     */
    public void loadFiles(final String path, final FileSorter sorter, final boolean isAppend) {
        view.showLoading();
        addDisposable(Observable.create(new ObservableOnSubscribe<List<FileItem>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FileItem>> emitter) {
                File
                        dir = new File(path);
                // A missing path or a plain file ends the stream with an error. That hides the
                // loading indicator without updating the list.
                if (!dir.exists() || !dir.isDirectory()) {
                    emitter.onError(new Throwable("file not exists or not dir"));
                    return;
                }

                File[] files = dir.listFiles();
                // listFiles returns null when the folder cannot be read, and this is treated as an
                // error too. An empty folder instead emits an empty list.
                if (files == null) {
                    emitter.onError(new Throwable("err folder"));
                    return;
                }
                List<FileItem> items = new ArrayList<>();
                for (File file : files) {
                    FileItem item = FileOperations.toFileItem(file);
                    // Entries that toFileItem turns into null are dropped before the list is
                    // sorted with the sorter's comparator.
                    if (item != null) {
                        items.add(item);
                    }
                }
                Collections.sort(items, sorter.getComparator());
                emitter.onNext(items);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.hideLoading();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<List<FileItem>>() {
            @Override
            public void accept( List<FileItem> items) {
                // When isAppend is true, the items are added to what the view already shows;
                // otherwise they replace it. Loading is hidden in either case.
                if (isAppend) {
                    view.appendFiles(items);
                } else {
                    view.showFiles(items);
                }
                view.hideLoading();
            }
        }, error -> onError(error)));
    }

}
