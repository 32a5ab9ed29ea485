/*
 * Grid adapter that shows photo and video thumbnails, tracks which items are selected and reports
 * selection summaries to a SelectionListener. Selection is stored on the Photo objects themselves;
 * row clicks flip those flags and call notifySelectionChanged, which recounts the whole list and
 * pushes the count, an adjusted size and an all-selected flag to the listener. selectMode, set by
 * the owner before binding, picks how each row looks: thumbnail only, a checkable row with its
 * size, or a row showing previous and current size without a checkbox. The adapter also publishes
 * the list's fling state to the shared ScrollStateHolder.
 */
package com.normelia.photolib.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.photolib.R;

import coil.ImageViews;
import coil.ImageLoader;
import ease.imageloader.ImageLoaderProvider;
import ease.loader.ScrollStateHolder;
import ease.model.Photo;
import coil.request.Videos;
import coil.request.ImageRequest;
import ease.util.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private final Context context;
    private SelectionListener listener;
    private final List<Photo> photos;
    private int selectMode;

    public PhotoAdapter(@NonNull Context context, @NonNull RecyclerView recyclerView) {
        this.context = context;
        this.photos = new ArrayList<>();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped once the host activity is finishing, so a scroll that settles during
                // teardown doesn't update the shared state.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Only SCROLL_STATE_SETTLING counts as flinging; dragging and idle both publish
                // false.
                ScrollStateHolder.INSTANCE.getFlinging().setValue(newState == RecyclerView.SCROLL_STATE_SETTLING);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setPhotos(@NonNull List<? extends Photo> photos) {

        // The adapter keeps its own list, but the Photo objects are shared, so selection flags set
        // here are visible through the caller's list too; no notify is sent, so callers follow
        // with notifyDataSetChanged.
        this.photos.clear();
        this.photos.addAll(photos);
    }

    public void notifySelectionChanged() {
        long totalSelectedSize = 0;
        int selectedCount = 0;
        int size = photos.size();
        for (int i = 0; i < size; i++) {
            // Every call walks the whole list, so its cost grows with the number of items.
            if (photos.get(i).isSelected()) {
                totalSelectedSize += photos.get(i).getSize();
                selectedCount++;
            }
        }
        if (listener != null) {
            // mode 2 reports the full size, other modes an estimate of 82%
            long estimatedAfterSize = selectMode == 2 ? totalSelectedSize : (long) (totalSelectedSize * 0.82F);
            // Example: selected items of sizes 600 and 400 sum to 1000, which is reported as 820
            // outside mode 2, the float product truncated to a long; an empty list gives 0 == 0
            // and is reported as all selected.
            listener.updateSelection(selectedCount, estimatedAfterSize, selectedCount == photos.size());
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void selectAll(boolean select) {
        for (int i = 0, size = photos.size(); i < size; i++) {
            photos.get(i).setSelected(select);
        }
        // Deselecting skips the recount because the answer is known: zero items, zero size, not
        // all selected; selecting recounts so the size reflects the items; neither branch rebinds
        // rows.
        if (select) {
            notifySelectionChanged();
        } else if (listener != null) {
            listener.updateSelection(0, 0, false);
        }
    }

    public List<Photo> getSelectedPhotos() {
        // Returns a new list in adapter order that holds the same Photo objects, so changing them
        // changes the adapter's items.
        List<Photo> selectedPhotos = new ArrayList<>();
        int length = photos.size();
        for (int i = 0; i < length; i++) {
            if (photos.get(i).isSelected()) {
                selectedPhotos.add(photos.get(i));
            }
        }
        return selectedPhotos;
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int index) {
        ImageView imageView = holder.getThumbnail();
        String path = photos.get(index).getPath();
        // The path is treated as a local file and turned into a file Uri for the loader.
        Uri uri = Uri.fromFile(new File(path));
        ImageLoader imageLoader = ImageLoaderProvider.INSTANCE.getImageLoader();
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext())
                .data(uri)
                .target(imageView);
        // The second crossfade call sets the fade length to 500 ms.
        builder.crossfade(true);
        builder.crossfade(500);
        // For video files the thumbnail is the frame at 1000 ms, one second in.
        Videos.videoFrameMillis(builder, 1000L);
        imageLoader.enqueue(builder.build());
        // selectMode is the same for every row, so each branch sets only the views it needs, and a
        // recycled row keeps what the same branch set before.
        switch (selectMode) {
            case 1:
                holder.getBottomBar().setVisibility(View.GONE);
                break;
            case 3:
                holder.getBottomBar().setVisibility(View.VISIBLE);
                holder.getCheckBox().setVisibility(View.GONE);
                holder.getPreviousSizeText().setVisibility(View.VISIBLE);
                //未记录原大小时，按当前大小的7倍估算
                long previousSize = photos.get(index).getPreviousSize();
                long estimatedSize = previousSize == 0 ? photos.get(index).getSize() * 7 : previousSize;
                holder.getPreviousSizeText().setText(context.getString(R.string.previous_size, FileSizeFormatter.format(context, estimatedSize)));
                holder.getSizeText().setText(FileSizeFormatter.format(context, photos.get(index).getSize()));
                break;
            default:
                // Covers mode 0, mode 2 and any other value.
                holder.getBottomBar().setVisibility(View.VISIBLE);
                holder.getSizeText().setText(FileSizeFormatter.format(context, photos.get(index).getSize()));
                // setChecked here doesn't fire the OnClickListeners set below, so binding never
                // changes the model.
                holder.getCheckBox().setChecked(photos.get(index).isSelected());
                // The listeners capture the position given at bind time, which stays correct as
                // long as the list only changes through setPhotos followed by a full rebind.
                holder.getThumbnail().setOnClickListener(view -> {
                    // A thumbnail tap flips the checkbox by hand, then copies its new state to the
                    // model.
                    holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
                    photos.get(index).setSelected(holder.getCheckBox().isChecked());
                    notifySelectionChanged();
                });
                holder.getCheckBox().setOnClickListener(view -> {
                    // The checkbox has already toggled by the time its click listener runs, so
                    // isChecked is the new state.
                    photos.get(index).setSelected(holder.getCheckBox().isChecked());
                    notifySelectionChanged();
                });
                break;
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_photo_to_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the thumbnail so a recycled row doesn't show an image still loading for its old
        // item.
        ImageViews.clear(holder.getThumbnail());
    }


    public void setSelectMode(int selectMode) {
        // Call this before rows are bound; a later change affects only rows bound afterwards.
        this.selectMode = selectMode;
    }

    public interface SelectionListener {
        /**
         * totalSelectedPhotoSize receives the adjusted figure from notifySelectionChanged rather
         * than always the raw sum, and is 0 after selectAll(false).
         */
        void updateSelection(int selectedPhotoCount, long totalSelectedPhotoSize, boolean isAllSelected);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; the child views are looked
     * up once per inflated row and reused on every bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumbnail;
        private final AppCompatCheckBox checkBox;
        private final TextView sizeText;
        private final RelativeLayout bottomBar;
        private final TextView previousSizeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_photo);
            checkBox = itemView.findViewById(R.id.checkbox);
            sizeText = itemView.findViewById(R.id.tv_size);
            bottomBar = itemView.findViewById(R.id.rl_bottom_bar);
            previousSizeText = itemView.findViewById(R.id.tv_previous_size);
        }

        public RelativeLayout getBottomBar() {
            return bottomBar;
        }

        public AppCompatCheckBox getCheckBox() {
            return checkBox;
        }

        public ImageView getThumbnail() {
            return thumbnail;
        }

        public TextView getPreviousSizeText() {
            return previousSizeText;
        }

        public TextView getSizeText() {
            return sizeText;
        }
    }
}
