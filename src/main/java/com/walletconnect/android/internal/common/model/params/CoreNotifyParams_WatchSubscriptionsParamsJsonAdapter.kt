/*
 * Converts CoreNotifyParams.WatchSubscriptionsParams to and from a JSON object with a single
 * string member, "watchSubscriptionsAuth". fromJson scans all keys in the object, keeps the value
 * of that member and skips the others, then constructs the params, failing with a Moshi error that
 * names the key if the value was null or missing. toJson writes the member back out. Both
 * directions depend on the String adapter that is resolved from Moshi when the adapter is created.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_WatchSubscriptionsParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.WatchSubscriptionsParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("watchSubscriptionsAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "watchSubscriptionsAuth")

    /**
     * The reader must be positioned at the start of an object, because beginObject fails on any
     * other token, such as a string or an array.
     */
    override fun fromJson(reader: JsonReader): CoreNotifyParams.WatchSubscriptionsParams {
        var watchSubscriptionsAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    watchSubscriptionsAuth = this.stringAdapter.fromJson(reader)
                    if (watchSubscriptionsAuth == null) {
                        throw Util.unexpectedNull("watchSubscriptionsAuth",
                            "watchSubscriptionsAuth", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The value is checked only after the object is closed, so an absent key is reported once
        // the whole object has been read, not at the first unknown key.
        reader.endObject()
        return CoreNotifyParams.WatchSubscriptionsParams(
            watchSubscriptionsAuth = watchSubscriptionsAuth
                ?: throw Util.missingProperty("watchSubscriptionsAuth",
                    "watchSubscriptionsAuth", reader)
        )
    }

    /**
     * A null value throws NullPointerException; to write JSON null, the adapter must be wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.WatchSubscriptionsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("watchSubscriptionsAuth")
        this.stringAdapter.toJson(writer, value_.watchSubscriptionsAuth)
        writer.endObject()
    }

    /**
     * The capacity of 63 is 21 for the prefix, 41 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.WatchSubscriptionsParams").append(
            ')')
    }
}
