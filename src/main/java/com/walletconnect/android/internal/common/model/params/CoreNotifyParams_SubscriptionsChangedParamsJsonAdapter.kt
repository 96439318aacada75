/*
 * Handles JSON for CoreNotifyParams.SubscriptionsChangedParams, an object with one required string
 * key, "subscriptionsChangedAuth". fromJson opens the object, loops over its keys, stores the
 * recognised one, skips any others, closes the object and then insists that a value was read.
 * toJson writes the key and its value inside a fresh object. Reading and writing both delegate the
 * string itself to the same Moshi String adapter, so both follow that adapter's rules for a string
 * value.
 */
package com.walletconnect.android.internal.common.model.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoreNotifyParams_SubscriptionsChangedParamsJsonAdapter(
    moshi: Moshi,
): JsonAdapter<CoreNotifyParams.SubscriptionsChangedParams>() {
    /**
     * Only this name is recognised; any other key, including a differently cased spelling, falls
     * into the -1 branch and is ignored.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionsChangedAuth")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "subscriptionsChangedAuth")

    override fun fromJson(reader: JsonReader): CoreNotifyParams.SubscriptionsChangedParams {
        var subscriptionsChangedAuth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    subscriptionsChangedAuth = this.stringAdapter.fromJson(reader)
                    // A present-but-null value is reported as unexpectedNull, which is separate
                    // from the missingProperty error raised after the loop for an absent key.
                    if (subscriptionsChangedAuth == null) {
                        throw Util.unexpectedNull("subscriptionsChangedAuth",
                            "subscriptionsChangedAuth", reader)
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
        // Parsing {"subscriptionsChangedAuth":"t1","subscriptionsChangedAuth":"t2"} builds the
        // object with "t2", since the later key overwrites the earlier value.
        return CoreNotifyParams.SubscriptionsChangedParams(
            subscriptionsChangedAuth = subscriptionsChangedAuth
                ?: throw Util.missingProperty("subscriptionsChangedAuth",
                    "subscriptionsChangedAuth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: CoreNotifyParams.SubscriptionsChangedParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionsChangedAuth")
        this.stringAdapter.toJson(writer, value_.subscriptionsChangedAuth)
        writer.endObject()
    }

    /**
     * The capacity of 65 is 21 for the prefix, 43 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("CoreNotifyParams.SubscriptionsChangedParams").append(
            ')')
    }
}
