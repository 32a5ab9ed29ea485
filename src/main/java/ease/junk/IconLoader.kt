package ease.junk

import android.widget.ImageView
import ease.util.FileUtils

/**
 * Shows an installed app's icon in an image view, looked up by package name.
 */
class IconLoader {

    companion object {

        /**
         * A package that is not installed shows the system's default icon.
         */
        fun loadIcon(view: ImageView, packageName: String) {
            view.setImageDrawable(FileUtils.getAppIcon(packageName))
        }
    }
}
