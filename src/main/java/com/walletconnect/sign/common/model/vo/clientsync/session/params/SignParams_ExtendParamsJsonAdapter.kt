/*
 * Maps SignParams.ExtendParams to and from a JSON object that holds a single required number,
 * expiry. The value is read and written through Moshi's adapter for primitive long.
 */
package com.walletconnect.sign.common.model.vo.clientsync.session.params

import G0.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nc.MailBoxViewModel

internal class SignParams_ExtendParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.ExtendParams>() {
    private val options = JsonReader.Options.of("expiry")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, MailBoxViewModel.EMPTY, "expiry")

    override fun fromJson(reader: JsonReader): SignParams.ExtendParams {
        var result0: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for expiry throws here. An absent key leaves result0 null and fails
                // at construction below, and other keys are skipped.
                0 -> result0 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"expiry": 60, "x": 1} yields ExtendParams(60), and {} throws a
        // missing-property error.
        return SignParams.ExtendParams(result0 ?: throw Util.missingProperty("expiry", "expiry", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignParams.ExtendParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiry")
        // Writes exactly one key, so extra keys skipped on reading are not reproduced on writing.
        longAdapter.toJson(writer, value_.expiry)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.buildString(45, "GeneratedJsonAdapter(SignParams.ExtendParams)", "toString(...)")
}
