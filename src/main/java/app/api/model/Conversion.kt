package app.api.model

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** POST 12/measurement/conversions/{pixel_id}: the conversions to record. */
data class ConversionRequest(
    @SerializedName("conversions") val conversions: List<ConversionEvent>,
)

/** One conversion: who converted (hashed identifiers) and when. */
data class ConversionEvent(
    @SerializedName("identifiers") val identifiers: List<ConversionIdentifier>,
    @SerializedName("conversion_time") val conversionTime: String = isoNow(),
)

/** A user identifier, hashed (the MD5 of the user's address, in hex). */
data class ConversionIdentifier(
    @SerializedName("hashed_email") val hashedEmail: String,
)

/** The measurement API's answer. */
data class ConversionResponse(
    @SerializedName("data") val data: Map<String, Any?>? = null,
)

private fun isoNow(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
