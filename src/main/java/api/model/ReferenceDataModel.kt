/*
 * Gson model naming an action, a numeric id and a mailbox identifier.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "mailbox" maps to mailboxId, and all three fields are non-null.
 */
data class ReferenceDataModel (

    @SerializedName("action")
    val action : String,

    @SerializedName("id")
    val id : Int,

    @SerializedName("mailbox")
    val mailboxId : String,
)
