package app.email.ui2

import android.net.Uri

/**
 * Function used to execute File Picker result
 */
class UriCallback(val onFileSelected: (Uri) -> Unit) : (Uri?) -> Unit {
    /**
     * OpenDocument returns null when the picker is cancelled; that result is dropped, so
     * onFileSelected never sees null.
     */
    override fun invoke(uri: Uri?) {
        if(uri!=null) onFileSelected.invoke(uri)
    }
}
