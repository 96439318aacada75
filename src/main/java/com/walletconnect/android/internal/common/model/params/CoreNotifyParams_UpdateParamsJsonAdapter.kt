/*
 * Translates CoreNotifyParams.UpdateParams to and from a JSON object that carries one string key,
 * "updateAuth". The read side tolerates extra keys by skipping them but requires updateAuth to be
 * present and non-null. The write side emits only updateAuth, and both sides route the string
 * through the String adapter built from the Moshi passed into the constructor.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_UpdateParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.UpdateParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "updateAuth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.UpdateParams {
        var updateAuth: String? = null
        reader.beginObject()
        // The loop runs until the object has no more names, so keys can arrive in any order and an
        // empty object {} simply exits at once.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    updateAuth = this.stringAdapter.fromJson(reader)
                    if (updateAuth == null) {
                        throw Util.unexpectedNull("updateAuth", "updateAuth", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has consumed every pair; it leaves the reader just
        // past this object for whatever reads next.
        reader.endObject()
        return CoreNotifyParams.UpdateParams(
            updateAuth = updateAuth ?: throw Util.missingProperty("updateAuth", "updateAuth",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.UpdateParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writing always opens and closes the object around exactly one name/value pair.
        writer.beginObject()
        writer.name("updateAuth")
        this.stringAdapter.toJson(writer, value_.updateAuth)
        writer.endObject()
    }

    /**
     * 51 = 21 for the prefix + 29 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.UpdateParams").append(')')
    }
}
