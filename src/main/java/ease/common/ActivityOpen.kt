@file:JvmName("ActivityOpen")

package ease.common

import android.content.Context
import ease.ext.intentFor

fun Context.openActivity(clazz: Class<*>, extras: Map<String, Any?>? = null) {
    startActivity(intentFor(clazz, extras))
}
