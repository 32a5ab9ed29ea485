package ease.explorer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.fm.filemanager.filepreview.MediaPreviewActivity;
import com.pithy.clean.expert.hw.R;

import ease.model.FileItem;

/**
 * Opens a file: images, videos and audio in the app's own preview, anything else in an app the
 * user picks.
 */
public class FileOpener {

    public static void open(Context context, FileItem item) {
        int type = item.getType();
        if (type == 3 || type == 4 || type == 8) {
            Intent intent = new Intent(context, MediaPreviewActivity.class);
            intent.putExtra("intentFileInfo", item);
            context.startActivity(intent);
        } else {
            openWith(context, item);
        }
    }

    /** An ACTION_VIEW chooser for the file's content Uri and MIME type. */
    public static void openWith(Context context, FileItem item) {
        Uri uri = FileOperations.getUri(item.getPath());
        if (uri == null) {
            return;
        }
        String extension = FileUtils.getFileExtension(item.getPath()).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.fm_open_with)));
    }
}
