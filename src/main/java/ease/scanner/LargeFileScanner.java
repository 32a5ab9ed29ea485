package ease.scanner;

import android.content.Context;

import ease.engine.BaseScanner;

/**
 * The chat app's voice messages (category 15).
 */
public class LargeFileScanner extends BaseScanner {

    public LargeFileScanner(Context context, int taskId) {
        super(context, taskId, 15, 0);
    }
}
