package ease.scanner;

import android.content.Context;

import ease.engine.BaseScanner;

/**
 * The chat app's log files (category 10).
 */
public class JunkScanner extends BaseScanner {

    public JunkScanner(Context context, int taskId) {
        super(context, taskId, 10, 0);
    }
}
