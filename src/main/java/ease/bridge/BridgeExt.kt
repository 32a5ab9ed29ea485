package ease.bridge

import android.webkit.WebView

/**
 * Runs the script in the page now loaded in this web view; its result is not used.
 */
fun WebView.execJs(script: String) {
    evaluateJavascript(script, null)
}
