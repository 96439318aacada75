/*
 * Holds one page of messages plus nextCursor and previousCursor. Those cursors and the private,
 * Any-typed specialUse have no defaults; results, page and total default to empty or zero.
 */
package api.model

import com.google.gson.annotations.SerializedName
import app.model.mail.MessageDataModel

data class FetchMessagesResponse(
    @field:SerializedName("results")
    var results: List<MessageDataModel> = emptyList(),
    @field:SerializedName("nextCursor")
    var nextCursor: String,
    @field:SerializedName("page")
    var page: Int = 0,
    @field:SerializedName("previousCursor")
    var previousCursor: String,
    @field:SerializedName("specialUse")
    private var specialUse: Any,
    @field:SerializedName("success")
    private var success: Boolean = false,
    @field:SerializedName("total")
    var total: Int = 0
) {
}
