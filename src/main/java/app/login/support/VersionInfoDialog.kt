/*
 * Shows a cancelable, untitled dialog with the installed app's version name and long version code,
 * plus an OK button that closes it.
 */
package app.login.support

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import com.zalnelia.zalnelia_android.R
import com.zalnelia.zalnelia_android.login.LoginViewModel

/** The login screen's shake dialog: the app's version name and build number. */
class VersionInfoDialog(private val activity: Activity, private val viewModel: LoginViewModel) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because the window refuses feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setContentView(R.layout.dialog_version_info)
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // versionName can be null, so it falls back to an empty string. PackageInfoCompat gives
        // the long version code on every API level.
        requireViewById<TextView>(R.id.version_info_text).text =
            activity.getString(R.string.version_info_text, info.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(info))
        requireViewById<TextView>(R.id.version_info_ok).setOnClickListener { dismiss() }
    }
}
