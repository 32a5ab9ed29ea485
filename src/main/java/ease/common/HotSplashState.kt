package ease.common

/**
 * Whether the hot splash is held back for the current return to the foreground. Nothing holds it
 * back unless this is set.
 */
class HotSplashState private constructor() {

    var isSuppressed: Boolean = false

    companion object {
        val instance: HotSplashState by lazy { HotSplashState() }
    }
}
