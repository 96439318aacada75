/*
 * Reply with an optional success flag and an optional list of key strings under tmpKeys.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class TmpKeysResponse(
    @SerializedName("success") var success: Boolean?,
    @SerializedName("tmpKeys") var tmpKeys: List<String>?
)
