/*
 * Request body with one nullable folder path string sent under the key path.
 */
package api.model

import com.google.gson.annotations.SerializedName


data class UpdateFolderRequest(
    @SerializedName("path") var path: String?,
)
