@file:JvmName("FragmentNavigation")

package ease.navigation

import androidx.fragment.app.Fragment
import ease.ext.intentFor

/**
 * Opens the activity for a result, telling it where it was opened from ("from_source").
 */
fun Fragment.startActivityForResult(clazz: Class<*>, requestCode: Int, fromSource: String) {
    startActivityForResult(requireContext().intentFor(clazz, mapOf("from_source" to fromSource)), requestCode)
}
