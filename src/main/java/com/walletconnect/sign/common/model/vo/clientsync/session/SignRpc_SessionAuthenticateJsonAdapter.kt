/*
 * Reads and writes the JSON-RPC object for a session authenticate request, mapping the keys id,
 * jsonrpc, method and params onto SignRpc.SessionAuthenticate. The per-field adapters come from
 * the Moshi instance once, at construction, and both directions reuse them. fromJson records in a
 * bitmask which of the first three keys appeared. It then builds the object through the primary
 * constructor, or reflectively through the constructor that fills Kotlin defaults for the absent
 * ones. params is required on both paths.
 */
package com.walletconnect.sign.common.model.vo.clientsync.session

import G0.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import java.lang.reflect.Constructor
import nc.MailBoxViewModel

internal class SignRpc_SessionAuthenticateJsonAdapter(moshi: Moshi) : JsonAdapter<SignRpc.SessionAuthenticate>() {
    /**
     * Each name's position here is the index that selectName returns, so the when branches below
     * depend on this order.
     */
    private val options = JsonReader.Options.of("id", "jsonrpc", "method", "params")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, MailBoxViewModel.EMPTY, "id")
    /**
     * One String adapter serves both jsonrpc and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, MailBoxViewModel.EMPTY, "jsonrpc")
    private val paramsAdapter: JsonAdapter<SignParams.SessionAuthenticateParams> = moshi.adapter(
        SignParams.SessionAuthenticateParams::class.java, MailBoxViewModel.EMPTY, "params")
    @Volatile
    private var constructorRef: Constructor<SignRpc.SessionAuthenticate>? = null

    override fun fromJson(reader: JsonReader): SignRpc.SessionAuthenticate {
        var result0: Long = 0L
        var result1: String? = null
        var result2: String? = null
        var result3: SignParams.SessionAuthenticateParams? = null
        // Bits still set mark parameters left to their Kotlin defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any key throws, and a key repeated in the object keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> {
                    result0 = (longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)).toLong()
                    // Clears bit 0 for id. jsonrpc and method clear bits 1 and 2 the same way,
                    // while params has no bit because it has no default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    result3 = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                }
                -1 -> {
                    // Names that are not in options give -1 and are skipped together with their
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("IfThenToElvis")
        return if (mask0 == 0xfffffff8.toInt()) {
            SignRpc.SessionAuthenticate(result0, result1 as String, result2 as String, result3 ?: throw Util.missingProperty("params", "params", reader))
        } else {
            // For example, with jsonrpc absent the mask ends as 0xfffffffa, so the constructor
            // ignores the null passed for jsonrpc and uses its default. The trailing null fills
            // the marker parameter.
            val localConstructorRef = this.constructorRef
                ?: SignRpc.SessionAuthenticate::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, SignParams.SessionAuthenticateParams::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructorRef.newInstance(result0, result1, result2, result3 ?: throw Util.missingProperty("params", "params", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SignRpc.SessionAuthenticate?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.buildString(49, "GeneratedJsonAdapter(SignRpc.SessionAuthenticate)", "toString(...)")
}
