/*
 * Serializes CoreNotifyParams.SubscribeParams as a JSON object with the single string key
 * "subscriptionAuth" and parses it back. fromJson accepts the key in any position among unknown
 * keys, which it skips, and rejects a null or missing value with a Moshi exception that names the
 * key. toJson mirrors this by writing only that key, and both methods go through the String
 * adapter held in a field.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_SubscribeParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.SubscribeParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionAuth")

    /**
     * The String adapter is looked up once here and reused for every read and write, and the key
     * name is passed along for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "subscriptionAuth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscribeParams {
        // Null here means "not seen yet"; it stays null only if no subscriptionAuth key is
        // present, because a null value throws inside the loop.
        var subscriptionAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    subscriptionAuth = this.stringAdapter.fromJson(reader)
                    if (subscriptionAuth == null) {
                        throw Util.unexpectedNull("subscriptionAuth", "subscriptionAuth", reader)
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
        // For example, {"subscriptionAuth":"abc","x":[1]} yields SubscribeParams("abc"), while {}
        // throws missingProperty.
        return CoreNotifyParams.SubscribeParams(
            subscriptionAuth = subscriptionAuth ?: throw Util.missingProperty("subscriptionAuth",
                "subscriptionAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.SubscribeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionAuth")
        this.stringAdapter.toJson(writer, value_.subscriptionAuth)
        writer.endObject()
    }

    /**
     * 54 = 21 for the prefix + 32 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.SubscribeParams").append(')')
    }
}
