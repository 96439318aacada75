/*
 * Reads the confirmed flag from JSON; it stays null when the key is absent.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class EmailConfirmedResponse(
    @field:SerializedName("confirmed")
    var confirmed: Boolean? = null
) {
}
