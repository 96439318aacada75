/*
 * Reads and writes CoreNotifyParams.DeleteParams as a JSON object with one string key,
 * "deleteAuth", through Moshi. fromJson keeps the value of that key, skips any other key, and
 * fails if the key is absent or null. toJson writes the same one-key object back, and both
 * directions use the String adapter fetched once when the adapter is built.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_DeleteParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.DeleteParams>() {
    /**
     * Options pre-encodes the single accepted key so that selectName can match it without building
     * a String, and index 0 in the branch below refers to it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deleteAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "deleteAuth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.DeleteParams {
        var deleteAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    deleteAuth = this.stringAdapter.fromJson(reader)
                    if (deleteAuth == null) {
                        throw Util.unexpectedNull("deleteAuth", "deleteAuth", reader)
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
        // A missing key fails here instead of passing null on; for example, {"other":1} skips
        // "other" and reaches this point with deleteAuth still null.
        return CoreNotifyParams.DeleteParams(
            deleteAuth = deleteAuth ?: throw Util.missingProperty("deleteAuth", "deleteAuth",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.DeleteParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteAuth")
        this.stringAdapter.toJson(writer, value_.deleteAuth)
        writer.endObject()
    }

    /**
     * The capacity of 51 is the exact length of the result: 21 characters for the prefix, 29 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.DeleteParams").append(')')
    }
}
