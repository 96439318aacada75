/*
 * Body for creating a mailbox; unset fields send an empty path, hidden false and retention 0.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class CreateMailboxRequest(
    @field:SerializedName("path")
    private var path: String = "",
    @field:SerializedName("hidden")
    private var hidden: Boolean = false,
    @field:SerializedName("retention")
    private var retention: Int = 0
)
