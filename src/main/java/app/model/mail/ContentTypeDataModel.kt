/*
 * Holds a content type value and its optional params object, as Gson reads them.
 */
package app.model.mail

import com.google.gson.annotations.SerializedName

data class ContentTypeDataModel(
    @SerializedName("params")
    val params: ContentTypeParamsDataModel?,
    @SerializedName("value")
    val `value`: String
)
