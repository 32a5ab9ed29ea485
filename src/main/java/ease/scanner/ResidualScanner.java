package ease.scanner;

import android.content.Context;

import ease.engine.BaseScanner;

/**
 * The chat app's cached chat files (category 6).
 */
public class ResidualScanner extends BaseScanner {

    public ResidualScanner(Context context, int taskId) {
        super(context, taskId, 6, 0);
    }
}
