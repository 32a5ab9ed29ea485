package ease.browser;

import android.widget.ImageView;

import ease.categoryres.CategoryIcons;
import ease.imageloader.ImageLoaderProvider;
import ease.model.FileItem;

/**
 * Puts a file's icon into a row: the category icon of its type, and for images and videos their
 * thumbnail over it once loaded.
 */
public class FileIconBinder {

    public void loadIcon(FileItem item, ImageView view) {
        switch (item.getType()) {
            case 1:
                view.setImageResource(CategoryIcons.h);
                break;
            case 2:
                view.setImageResource(CategoryIcons.j);
                break;
            case 3:
                view.setImageResource(CategoryIcons.l);
                ImageLoaderProvider.loader.load(view, item.getPath());
                break;
            case 4:
                view.setImageResource(CategoryIcons.n);
                ImageLoaderProvider.loader.loadVideoThumbnail(view, item.getPath());
                break;
            case 5:
                view.setImageResource(CategoryIcons.g);
                break;
            case 8:
                view.setImageResource(CategoryIcons.i);
                break;
            default:
                view.setImageResource(CategoryIcons.c);
                break;
        }
    }
}
