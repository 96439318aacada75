/*
 * Maps CoreNotifyParams.MessageParams to and from a JSON object holding a single string,
 * "messageAuth". Reading walks every key in the object, stores the matching one and discards the
 * rest, then builds the params only if a non-null value was found. Writing produces the same
 * single-key object through the String adapter that was obtained at construction.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_MessageParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.MessageParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "messageAuth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.MessageParams {
        var messageAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "messageAuth" and -1 for any other key; if messageAuth
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> {
                    messageAuth = this.stringAdapter.fromJson(reader)
                    if (messageAuth == null) {
                        throw Util.unexpectedNull("messageAuth", "messageAuth", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed to move past an unknown name/value pair; skipping only
                    // the name would leave the reader positioned on its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CoreNotifyParams.MessageParams(
            messageAuth = messageAuth ?: throw Util.missingProperty("messageAuth", "messageAuth",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.MessageParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageAuth")
        this.stringAdapter.toJson(writer, value_.messageAuth)
        writer.endObject()
    }

    /**
     * The capacity of 52 covers 21 characters of prefix, 30 of type name and 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.MessageParams").append(')')
    }
}
