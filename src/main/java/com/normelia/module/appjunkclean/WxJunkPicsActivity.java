/*
 * Lists junk photos handed over through a binder, lets the user confirm a selection, deletes the
 * chosen files on an io thread and then refreshes the list on the main thread. The junk type from
 * the intent picks the titles and, for type 14, extends deletion to related video files. The flow
 * runs fetchPhotos, then onPhotosConfirmed, showConfirmDialog, startDeleting, deletePhoto for each
 * photo and onDeleteFinished. Leaving through back or toolbar navigation returns the type, the
 * bytes freed and the remaining list with result code 7206.
 */
package com.normelia.module.appjunkclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.normelia.photolib.activity.PictureActivity;

import ease.util.FileSizeFormatter;
import ease.model.Photo;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ease.dialog.ConfirmDialog;
import io.reactivex.disposables.Disposable;
import ease.binder.PhotoListBinder;
import ease.util.FileUtils;
import ease.res.StringRes2;
import ease.res.ViewIds;
import io.reactivex.schedulers.Schedulers;
import ease.photores.StringIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WxJunkPicsActivity extends PictureActivity {
    private int junkType;
    private long scanSize;
    private boolean hasChanges;
    /**
     * Set by updateSelection and read in onDeleteFinished to choose how the freed total is
     * counted.
     */
    private boolean deleting;

    /**
     * The list that is shown, trimmed after each deletion run and returned to the caller.
     */
    private List<Photo> photos2;
    private List<Photo> selectedPhotos;

    private Disposable disposable;

    /**
     * Filled on the io thread during a run and read on the main thread only after the run
     * completes.
     */
    private final List<Photo> deletedPhotos = new ArrayList<>();

    private ConfirmDialog dialog;
    private TextView titleView;

    private long deletedBytes = 0;
    private long totalDeletedSize = 0; // 已删除的总空间大小： deltedSize + ...

    /**
     * Missing files and directories are skipped and not counted.
     */
    private void deletePhoto(Photo photo) {
        String filePath = photo.getPath();
        File file = new File(filePath);
        if (!file.exists() || file.isDirectory()) {
            return;
        }
        try {
            // For type 14, also delete the video files sharing the image's base name.
            if (14 == junkType && filePath.endsWith(".jpg")) {
                // Drops the four characters of ".jpg", so "a/b.jpg" gives "a/b.mp4", "a/b_hd.mp4"
                // and "a/b.mp4.aac".
                String filePathTmp = filePath.substring(0, filePath.length() - 4);
                filePathTmp += ".mp4";
                File fileTmp2 = new File(filePathTmp);
                if (fileTmp2.exists()) {
                    FileUtils.delete(fileTmp2);
                }
                filePathTmp = filePath.substring(0, filePath.length() - 4);
                filePathTmp += "_hd.mp4";
                File fileTmp3 = new File(filePathTmp);
                if (fileTmp3.exists()) {
                    FileUtils.delete(fileTmp3);
                }
                filePathTmp = filePath.substring(0, filePath.length() - 4);
                filePathTmp += ".mp4.aac";
                File fileTmp4 = new File(filePathTmp);
                if (fileTmp4.exists()) {
                    FileUtils.delete(fileTmp4);
                }
            }
            // The size is counted only when the delete succeeds. Any exception is swallowed, and
            // the photo then stays in photos2.
            if (FileUtils.delete(file)) {
                deletedBytes += photo.getSize();
                deletedPhotos.add(photo);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Types 13 and any other value both use the picture title, and only 14 differs.
     */
    private String getToolbarTitle() {
        if (14 == junkType) {
            return getResources().getString(StringRes2.videoJunkTitle);
        } else if (13 == junkType) {
            return getResources().getString(StringRes2.picJunkTitle);
        } else {
            return getResources().getString(StringRes2.picJunkTitle);
        }
    }

    private String getHeaderText() {
        if (14 == junkType) {
            return getResources().getString(StringRes2.videoJunkTitle);
        } else if (13 == junkType) {
            return getResources().getString(StringRes2.picJunkTitle);
        } else {
            return getResources().getString(StringRes2.picJunkTitle);
        }
    }

    private void deleteOne(Photo photo) {
        deletePhoto(photo);
    }

    /**
     * Runs on the main thread because startDeleting observes on it.
     */
    private void onDeleteFinished() {
        Toast.makeText(this, getString(StringRes2.deleteLabel), Toast.LENGTH_SHORT).show();
        photos2.removeAll(deletedPhotos);
        deletedPhotos.clear();
        showPhotos(photos2);
        hasChanges = true;

        // Example: when deleting is true the total becomes scanSize whatever was freed. When it is
        // false, 5 MB freed in this run is added to the earlier total.
        if (deleting) {
            this.totalDeletedSize = scanSize;
        } else {
            this.totalDeletedSize += deletedBytes;
        }
        // Reset so the next run counts from zero.
        deletedBytes = 0;

        recyclerView.scrollToPosition(0);
        recyclerView.setEnabled(true);
        confirmButton.setText(getString(StringRes2.deleteLabel) + " 0 B");
        confirmButton.setSelected(false);
        confirmButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);

        // An emptied list shows the bottom container.
        if (photos2.size() <= 0) {
            setBottomContainerVisible(true);
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void showConfirmDialog() {
        dialog = new ConfirmDialog(this);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPhotos != null && selectedPhotos.size() > 0) {
                    if (13 != junkType) {
                        int type = junkType;
                    }

                    // While the run is active, back and navigation do nothing, because
                    // finishWithResult acts only when this flag is true, and onDeleteFinished sets
                    // it again.
                    hasChanges = false;

                    progressBar.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(false);
                    selectAllBox.setChecked(false);

                    selectedCountText.setText(getString(StringIds.selectedCountFormat, 0));
                    recyclerView.setEnabled(false);
                    startDeleting(selectedPhotos);
                }

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * When nothing is flagged as changed, the activity stays open.
     */
    private void finishWithResult() {
        if (hasChanges) {
            Intent intent = getIntent();
            intent.putExtra("junk_photo_type", junkType);
            intent.putExtra("junk_photo_del_size", totalDeletedSize);
            Bundle bundle = new Bundle();
            // Uses the same "photoList" key that fetchPhotos reads, so the caller gets the
            // remaining photos back in the same form.
            bundle.putBinder("photoList", new PhotoListBinder(photos2));
            intent.putExtras(bundle);
            setResult(7206, intent);
            finish();
            this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    /**
     * Photos are deleted one at a time on the io scheduler. deletePhoto swallows its own
     * exceptions, so a failing file does not stop the stream from reaching completion.
     */
    public void startDeleting(List<Photo> photos) {
        disposable = Observable.fromIterable(photos)
                .subscribeOn(Schedulers.io())
                .doOnNext(photo -> deleteOne(photo))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> onDeleteFinished())
                .subscribe();
    }

    @Override
    public void updateSelection(int selectedCount, long selectedSize, boolean deleting) {
        // Stored for onDeleteFinished to read when the run ends.
        this.deleting = deleting;
        confirmButton.setText(getString(StringRes2.deleteWithSize
                , FileSizeFormatter.formatSizeForDisplay(this, selectedSize)));
        super.updateSelection(selectedCount, selectedSize, deleting);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(StringRes2.junkPicsTitle);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    @Override
    protected String getConfirmText() {
        return this.getResources().getString(StringRes2.confirmText);
    }

    @Override
    protected List<Photo> fetchPhotos() {
        Bundle bundle = getIntent().getExtras();
        // Without extras an empty list is shown and photos2 stays unset.
        if (bundle == null) return new ArrayList<>();

        // The cast expects the binder under "photoList" to be a PhotoListBinder.
        PhotoListBinder photoListBinder = (PhotoListBinder)bundle.getBinder("photoList");
        photos2 = photoListBinder.getPhotos();
        if (photos2 == null) {
            photos2 = new ArrayList<>();
        }
        return photos2;
    }

    @Override
    protected void onPhotosConfirmed(List<Photo> photos) {
        super.onPhotosConfirmed(photos);
        // An empty or null confirmation opens no dialog.
        if (photos != null && photos.size() > 0) {
            selectedPhotos = photos;
            showConfirmDialog();
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = this.findViewById(ViewIds.headerTitle);
        junkType = this.getIntent().getIntExtra("junk_photo_type", 0);
        scanSize = this.getIntent().getLongExtra("junk_photo_scan_size", 0L);
        // Starts true so leaving without deleting anything still returns a result.
        hasChanges = true;

        titleView.setText(getHeaderText());
        toolbar.setTitle(getToolbarTitle());

        getIntent().getStringExtra("from_source");
    }

    @Override
    protected void onDestroy() {
        // Disposing stops remaining deletions from calling back into a destroyed activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getSelectMode() {
        return 2;
    }
}
