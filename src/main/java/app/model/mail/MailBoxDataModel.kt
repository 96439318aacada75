/*
 * Describes one mailbox as Gson reads it from JSON: its id, name and path, its subscription and
 * hidden flags, and its total and unseen message counts.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

/**
 * specialUse and retention are nullable, so their keys may be missing from the JSON; retention is
 * a Long while the counts are Int.
 */
data class MailBoxDataModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("specialUse")
    val specialUse: String?,
    @SerializedName("modifyIndex")
    val modifyIndex: Int,
    @SerializedName("subscribed")
    val subscribed: Boolean,
    @SerializedName("hidden")
    val hidden: Boolean,
    @SerializedName("total")
    val total: Int,
    @SerializedName("unseen")
    val unseen: Int,
    @SerializedName("retention")
    val retention: Long?
)
