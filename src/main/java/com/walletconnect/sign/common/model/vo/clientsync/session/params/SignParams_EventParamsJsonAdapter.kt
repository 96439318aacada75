/*
 * Converts between SignParams.EventParams and a JSON object with the keys event and chainId. The
 * event value goes to the adapter Moshi supplies for SessionEventVO, and chainId goes to its
 * String adapter. Both keys are required: fromJson throws if either one is missing or explicitly
 * null, and toJson always writes both in the same order.
 */
package com.walletconnect.sign.common.model.vo.clientsync.session.params

import G0.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.walletconnect.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import nc.MailBoxViewModel

internal class SignParams_EventParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.EventParams>() {
    private val options = JsonReader.Options.of("event", "chainId")
    private val eventAdapter: JsonAdapter<SessionEventVO> = moshi.adapter(SessionEventVO::class.java, MailBoxViewModel.EMPTY, "event")
    private val chainIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, MailBoxViewModel.EMPTY, "chainId")

    override fun fromJson(reader: JsonReader): SignParams.EventParams {
        var result0: SessionEventVO? = null
        var result1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are accepted in any order. A repeated key keeps its last value, and names
            // outside options (-1) are skipped along with their value.
            when (reader.selectName(options)) {
                0 -> result0 = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                1 -> result1 = chainIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId", "chainId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("IfThenToElvis")
        return SignParams.EventParams(result0 ?: throw Util.missingProperty("event", "event", reader), result1 ?: throw Util.missingProperty("chainId", "chainId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignParams.EventParams?): Unit {
        // A null value is rejected here, and wrapping the adapter with nullSafe() makes it write
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("chainId")
        chainIdAdapter.toJson(writer, value_.chainId)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.buildString(44, "GeneratedJsonAdapter(SignParams.EventParams)", "toString(...)")
}
