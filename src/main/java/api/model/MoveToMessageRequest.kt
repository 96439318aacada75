/*
 * Request body with message and moveTo strings, both defaulting to empty when not given.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class MoveToMessageRequest(
    @field:SerializedName("message")
    private val message: String = "",
    @field:SerializedName("moveTo")
    private val moveTo: String = ""
) {
}
