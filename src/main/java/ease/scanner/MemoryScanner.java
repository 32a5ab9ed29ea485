package ease.scanner;

import android.content.Context;

import ease.engine.BaseScanner;

/**
 * Category 9: no folder of the chat apps belongs to it, so it finds nothing.
 */
public class MemoryScanner extends BaseScanner {

    public MemoryScanner(Context context, int taskId) {
        super(context, taskId, 9, 0);
    }
}
