/*
 * Static helpers that take a FileExplorerHost; resolveStorage returns null, and applyPath and
 * applyMode have empty bodies.
 */
package ease.explorer;

import ease.category.FileCategory;

public final class ExplorerHelper {

    public static FileCategory resolveStorage(FileExplorerHost host) {
        return null;
    }

    public static void applyPath(FileExplorerHost host, String name) {

    }

    public static void applyMode(FileExplorerHost host, FileBrowserController.SelectionMode mode) {

    }
}
