package ease.imageloader;

import android.widget.ImageView;

import java.io.File;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.VideoFrameDecoder;
import coil.fetch.VideoFrameFileFetcher;
import coil.request.ImageRequest;
import ease.app.AppContext;

/**
 * The app's one Coil image loader, which also draws a frame of a video file.
 */
public class ImageLoaderProvider {

    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();
    public static final ImageLoaderProvider loader = INSTANCE;

    private ImageLoader imageLoader;

    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader.Builder(AppContext.get())
                    .componentRegistry(new ComponentRegistry.Builder()
                            .add(new VideoFrameFileFetcher(AppContext.get()), File.class)
                            .add(new VideoFrameDecoder(AppContext.get()))
                            .build())
                    .build();
        }
        return imageLoader;
    }

    /**
     * Shows the image (or a video's frame) at the file path in the view.
     */
    public void load(ImageView view, String path) {
        getImageLoader().enqueue(new ImageRequest.Builder(view.getContext())
                .data(new File(path))
                .target(view)
                .build());
    }

    public void loadVideoThumbnail(ImageView view, String path) {
        load(view, path);
    }
}
