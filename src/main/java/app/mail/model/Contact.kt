/*
 * Parcelable pair of an email address and a name.
 */
package app.mail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Contact(
    val address: String,
    val name: String
) : Parcelable { companion object }
