@file:JvmName("ActivityExt")

package ease.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding

/**
 * An intent for the activity class carrying the extras; a context that is not an activity starts
 * it in a new task. Every activity launcher in the app builds its intent here.
 */
fun Context.intentFor(clazz: Class<*>, extras: Map<String, Any?>? = null): Intent {
    val intent = Intent(this, clazz)
    if (extras != null) {
        intent.putExtras(bundleOf(*extras.toList().toTypedArray()))
    }
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}

/**
 * Opens the activity and, with finish, closes this one.
 */
fun Activity.navigateTo(clazz: Class<*>, extras: Map<String, Any?>? = null, finish: Boolean = false) {
    startActivity(intentFor(clazz, extras))
    if (finish) {
        finish()
    }
}

/**
 * Gives every view of the binding the same click handler.
 */
@Suppress("UNUSED_PARAMETER")
fun setClickListeners(binding: ViewBinding, views: Array<View>, onClick: (View) -> Unit) {
    views.forEach { it.setOnClickListener(onClick) }
}
