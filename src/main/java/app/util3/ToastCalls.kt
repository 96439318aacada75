package app.util3

import android.content.Context
import androidx.annotation.StringRes

/** [showToast] as the login screen calls it, with the context first. */
fun showToast(context: Context, @StringRes resId: Int) = context.showToast(resId)
