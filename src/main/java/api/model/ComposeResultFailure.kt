/*
 * Parses a failed compose reply. Only message is public, and all three fields default to empty
 * strings.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class ComposeResultFailure(
    @field:SerializedName("message")
    var message: String = "",
    @field:SerializedName("error")
    private var error: String = "",
    @field:SerializedName("code")
    private var code: String = ""
) {

}
