/*
 * Converts CoreNotifyParams.GetNotificationsParams to and from a JSON object whose only key is
 * "auth". While reading, it keeps the value under "auth", passes over unrelated keys and requires
 * a non-null string. While writing, it always emits exactly that one key, and both paths share one
 * String adapter taken from the Moshi instance.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_GetNotificationsParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.GetNotificationsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "auth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.GetNotificationsParams {
        var auth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    auth = this.stringAdapter.fromJson(reader)
                    // A JSON null under "auth" throws at once, so the check after the loop fails
                    // only when the key never appeared.
                    if (auth == null) {
                        throw Util.unexpectedNull("auth", "auth", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.GetNotificationsParams(
            auth = auth ?: throw Util.missingProperty("auth", "auth", reader)
        )
    }

    /**
     * The declared parameter is nullable, but a null value throws; callers that need to write null
     * wrap the adapter in nullSafe(), which writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.GetNotificationsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth")
        this.stringAdapter.toJson(writer, value_.auth)
        writer.endObject()
    }

    /**
     * 61 = 21 for the prefix, 39 for the type name, 1 for ')'.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.GetNotificationsParams").append(')')
    }
}
