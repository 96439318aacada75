/*
 * Parcelable content type: a value plus optional Params, which may be null.
 */
package app.mail.model

import android.os.Parcelable
import app.model.mail.Params
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentType(
    val params: Params?,
    val value: String
) : Parcelable { companion object }
