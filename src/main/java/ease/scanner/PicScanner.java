package ease.scanner;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ease.engine.BaseScanner;
import ease.junk.ImageItem;
import ease.model.JunkItem;

/**
 * The chat app's received pictures (category 7), handed on as photo list 13.
 */
public class PicScanner extends BaseScanner {

    public PicScanner(Context context, int taskId) {
        super(context, taskId, 7, 13);
    }

    @Override
    protected List<JunkItem> toItems(List<File> files) {
        List<JunkItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(item(new ImageItem(), file));
        }
        return items;
    }
}
