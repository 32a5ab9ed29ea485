@file:JvmName("FragmentStart")

package ease.util

import androidx.fragment.app.Fragment
import ease.ext.intentFor

fun Fragment.startActivity(clazz: Class<*>, extras: Map<String, Any?>? = null) {
    startActivity(requireContext().intentFor(clazz, extras))
}
