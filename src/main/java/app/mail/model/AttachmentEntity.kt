/*
 * Holds an email attachment's metadata; Parcelize generates the Parcelable code so instances can
 * be written to a Parcel.
 */
package app.mail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttachmentEntity(
    val contentType: String,
    val disposition: Boolean,
    val filename: String,
    val hash: String,
    val id: String,
    val related: Boolean,
    val size: Int,
    val sizeKb: Int,
    val transferEncoding: String
) : Parcelable { companion object }
