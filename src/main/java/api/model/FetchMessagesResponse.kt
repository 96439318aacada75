package api.model

import app.model.mail.MessageDataModel
import i9.b_2

/**
 * nextCursor, previousCursor and specialUse are required non-null values with no defaults.
 * results, page and total default to an empty list and zero.
 */
data class FetchMessagesResponse(
    @field:b_2("results")
    var results: List<MessageDataModel> = emptyList(),
    @field:b_2("nextCursor")
    var nextCursor: String,
    @field:b_2("page")
    var page: Int = 0,
    @field:b_2("previousCursor")
    var previousCursor: String,
    @field:b_2("specialUse")
    private var specialUse: Any,
    @field:b_2("success")
    private var success: Boolean = false,
    @field:b_2("total")
    var total: Int = 0
) {
}
