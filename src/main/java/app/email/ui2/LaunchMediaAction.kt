/*
 * Wraps a document-picker launcher as a no-argument action that requests image and video files.
 */
package app.email.ui2

import androidx.activity.result.ActivityResultLauncher

class LaunchMediaAction(private val launcher: ActivityResultLauncher<Array<String>>) : () -> Unit {
    override fun invoke() {
        launcher.launch(arrayOf("image/*", "video/*"))
    }
}
