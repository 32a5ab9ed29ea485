/*
 * Binds a square thumbnail cell for media items. Items of type 4 get a duration badge read from
 * the file and a thumbnail from the shared ImageLoaderProvider loader. Other items are loaded into
 * the thumbnail with Coil from their file path. Checkbox toggles switch the thumbnail between two
 * colour filters through onSelectionChanged, and recycle clears the Coil request.
 */
package com.fm.filemanager.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalroren.resources.view.SquareImageView;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.explorer.FileOperations;
import ease.imageloader.ImageLoaderProvider;
import ease.model.FileItem;
import ease.res.Ids;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FileImageHolder extends CheckableItemHolder {
    private final SquareImageView thumbnail;
    private final RelativeLayout durationLayout;
    private final TextView durationView;
    
    public FileImageHolder(@NonNull View itemView, @NonNull FileBrowserController controller) {
        super(itemView, controller);
        thumbnail = itemView.findViewById(Ids.thumbnail);
        durationLayout = itemView.findViewById(Ids.durationLayout);
        durationView = itemView.findViewById(Ids.durationText);
        thumbnail.setColorFilter(Color.parseColor("#10333333"));
    }
    
    /**
     * 格式化时长（毫秒 → 分:秒，满一小时为 时:分:秒）
     */
    private String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Worked example: 3725000 ms gives 3725 s, so 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 =
        // 5, which formats as "1:02:05".
        if(seconds >= 3600) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Below an hour, the milliseconds are formatted as minutes and seconds, so 125000 ms gives
        // "02:05". mm alone would wrap at sixty minutes, which is why the hour case returns
        // earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // 时长不受时区影响
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(millis);
    }
    
    @Override
    public void bind(FileItem data, FileIconBinder pathHelper) {
        super.bind(data, pathHelper);
        // Resets the unselected filter on every bind, so a recycled cell does not keep the
        // previous item's filter.
        thumbnail.setColorFilter(Color.parseColor("#10333333"));
        
        final int mediaType = data.getType();
        
        if(mediaType == 4) {
            long duration = FileOperations.getVideoDuration(data.getPath());
            // 显示时长
            durationView.setText(formatDuration(duration));
            // The badge is shown or hidden in each branch because holders are reused between
            // type-4 items and other items.
            durationLayout.setVisibility(View.VISIBLE);
            ImageLoaderProvider.loader.loadVideoThumbnail(thumbnail,data.getPath());
            
        } else {
            
            // Coil loads the file asynchronously into the thumbnail, and the request stays
            // attached to the view until recycle clears it.
            coil.Coil.imageLoader(itemView.getContext()).enqueue
                (
                    new coil.request.ImageRequest.Builder(itemView.getContext())
                        .data(new File(data.getPath()))
                        .target(thumbnail)
                        .build()
                );
            
            durationLayout.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void recycle() {
        // Cancels any pending Coil request for this view, so a late result does not land in a cell
        // that now shows another item.
        coil.ImageViews.clear(thumbnail);
    }
    
    @Override
    protected void onSelectionChanged(boolean selected) {
        if(selected) {
            thumbnail.setColorFilter(Color.parseColor("#AA333333"));
        } else {
            thumbnail.setColorFilter(Color.parseColor("#10333333"));
        }
    }
}
