package ease.operate

/**
 * Remembers that the app has asked the system to set its live wallpaper, until the main screen
 * reads the result on its next resume.
 */
class WallpaperOperation private constructor() {

    private var requested = false

    fun isRequested(): Boolean = requested

    fun setRequested(requested: Boolean) {
        this.requested = requested
    }

    companion object {
        private val instance = WallpaperOperation()

        @JvmStatic
        fun get(): WallpaperOperation = instance
    }
}
