/*
 * Reads and writes SignParams.UpdateNamespacesParams as a JSON object whose only required key,
 * namespaces, holds a map from string keys to Namespace.Session values.
 */
package com.walletconnect.sign.common.model.vo.clientsync.session.params

import G0.StringDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.walletconnect.android.internal.common.model.Namespace
import nc.MailBoxViewModel

internal class SignParams_UpdateNamespacesParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.UpdateNamespacesParams>() {
    private val options = JsonReader.Options.of("namespaces")
    /**
     * The parameterized Map<String, Namespace.Session> type lets Moshi build a map adapter that
     * passes each value to the Namespace.Session adapter.
     */
    private val namespacesAdapter: JsonAdapter<Map<String, Namespace.Session>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Namespace.Session::class.java), MailBoxViewModel.EMPTY, "namespaces")

    override fun fromJson(reader: JsonReader): SignParams.UpdateNamespacesParams {
        var result0: Map<String, Namespace.Session>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty object {} for namespaces is accepted and yields an empty map, and only
                // JSON null throws here.
                0 -> result0 = namespacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespaces", "namespaces", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If namespaces never appeared, the constructor is not reached and a missing-property
        // error is thrown instead.
        return SignParams.UpdateNamespacesParams(result0 ?: throw Util.missingProperty("namespaces", "namespaces", reader))
    }

    override fun toJson(writer: JsonWriter, value_: SignParams.UpdateNamespacesParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("namespaces")
        // Writes the map as a nested object with one entry per map key.
        namespacesAdapter.toJson(writer, value_.namespaces)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.buildString(55, "GeneratedJsonAdapter(SignParams.UpdateNamespacesParams)", "toString(...)")
}
