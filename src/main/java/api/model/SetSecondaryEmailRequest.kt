/*
 * Sends a user id, a primary address under the JSON key address, and a secondary email; all three
 * are required strings.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class SetSecondaryEmailRequest(
    @SerializedName("user_id") var userId: String,
    @SerializedName("address") var primaryAddress: String,
    @SerializedName("secondary_email") var secondaryEmail: String
)
