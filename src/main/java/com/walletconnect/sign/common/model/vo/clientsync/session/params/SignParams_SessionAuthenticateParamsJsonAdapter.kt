/*
 * Converts between SignParams.SessionAuthenticateParams and a JSON object with three required
 * keys: requester, authPayload and expiryTimestamp. The nested requester and authPayload objects
 * go to the adapters Moshi supplies for Requester and PayloadParams. The timestamp goes to its
 * primitive long adapter, and all three adapters are obtained once when this adapter is built.
 * fromJson gathers the three values in any order and constructs the result only when all are
 * present, and toJson writes them back in a fixed order.
 */
package com.walletconnect.sign.common.model.vo.clientsync.session.params

import G0.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.walletconnect.sign.common.model.vo.clientsync.common.PayloadParams
import com.walletconnect.sign.common.model.vo.clientsync.common.Requester
import nc.MailBoxViewModel

internal class SignParams_SessionAuthenticateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.SessionAuthenticateParams>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order.
     */
    private val options = JsonReader.Options.of("requester", "authPayload", "expiryTimestamp")
    private val requesterAdapter: JsonAdapter<Requester> = moshi.adapter(Requester::class.java, MailBoxViewModel.EMPTY, "requester")
    private val authPayloadAdapter: JsonAdapter<PayloadParams> = moshi.adapter(PayloadParams::class.java, MailBoxViewModel.EMPTY, "authPayload")
    private val expiryTimestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, MailBoxViewModel.EMPTY, "expiryTimestamp")

    override fun fromJson(reader: JsonReader): SignParams.SessionAuthenticateParams {
        var result0: Requester? = null
        var result1: PayloadParams? = null
        var result2: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result0 = requesterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requester", "requester", reader)
                1 -> result1 = authPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authPayload", "authPayload", reader)
                // Each branch throws on an explicit JSON null, and a duplicate key replaces the
                // earlier value.
                2 -> result2 = expiryTimestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTimestamp", "expiryTimestamp", reader)
                -1 -> {
                    // Unknown keys are consumed and dropped, so they do not survive a
                    // read-then-write round trip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("IfThenToElvis")
        return SignParams.SessionAuthenticateParams(result0 ?: throw Util.missingProperty("requester", "requester", reader), result1 ?: throw Util.missingProperty("authPayload", "authPayload", reader), result2 ?: throw Util.missingProperty("expiryTimestamp", "expiryTimestamp", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignParams.SessionAuthenticateParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requester")
        requesterAdapter.toJson(writer, value_.requester)
        writer.name("authPayload")
        authPayloadAdapter.toJson(writer, value_.authPayload)
        writer.name("expiryTimestamp")
        expiryTimestampAdapter.toJson(writer, value_.expiryTimestamp)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.buildString(58, "GeneratedJsonAdapter(SignParams.SessionAuthenticateParams)", "toString(...)")
}
