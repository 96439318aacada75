/*
 * Holds a mail contact read from JSON; address is nullable and name is not.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

data class ContactDataModel(
    @SerializedName("address")
    val address: String?,
    @SerializedName("name")
    val name: String
)
