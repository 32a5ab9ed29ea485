/*
 * Maps lowercase file extensions to integer type codes, registered once in a static block, and
 * looks up a path's code by its extension.
 */
package ease.explorer;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * FileTypes信息获取类
 *
 */
public class FileTypes {

    /**
     * Store extension and types
     */
    private static final HashMap<String, Integer> extensionTypes = new HashMap<>();

    static {
        registerExtensions(new String[]{"apk"}, 1);
        registerExtensions(new String[]{"mp3", "wma", "wav", "mid"}, 8);
        registerExtensions(new String[]{"mp4", "wmv", "mpeg", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "asf"},
                4);
        registerExtensions(new String[]{"jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp"}, 3);
        registerExtensions(new String[]{"txt", "log", "xml", "ini", "lrc"}, 9);
        registerExtensions(new String[]{"doc", "docx"}, 2);
        registerExtensions(new String[]{"ppt", "pptx"}, 2);
        registerExtensions(new String[]{"xls", "xlsx"}, 2);
        registerExtensions(new String[]{"pdf"}, 2);
        registerExtensions(new String[]{"zip", "rar", "7z", "tar"}, 5);
    }

    /**
     * 登记扩展名对应的类型
     *
     * @param extensions the extensions
     * @param type the type
     */
    private static void registerExtensions(String[] extensions, int type) {
        if (null != extensions) {
            for (String extension : extensions) {
                // Keys are stored in lowercase, and getTypeOf lowercases before lookup, so IMG.JPG
                // and img.jpg get the same code.
                extensionTypes.put(extension.toLowerCase(), type);
            }
        }
    }

    /**
     * Gets the file type by its extension.
     *
     * @param path the path
     * @return the file type
     */
    public static int getTypeOf(String path) {
        String extension = com.blankj.utilcode.util.FileUtils.getFileExtension(path);
        // A path with no extension gets 9, the same code registered for the txt group.
        if (TextUtils.isEmpty(extension)) {
            return 9;
        }
        Integer fileType = extensionTypes.get(extension.toLowerCase());
        // An extension that was never registered also falls back to 9.
        return fileType == null ? 9 : fileType;
    }
}
