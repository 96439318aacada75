/*
 * Converts Props.ConnectError to and from JSON with the strings "event" and "type" and a
 * "properties" value handled by the ConnectErrorProperties adapter. Only event and type have mask
 * bits. Properties has none, so it must be present and non-null on every path. fromJson checks the
 * mask to choose between the direct constructor and the reflected defaults constructor cached in
 * constructorRef, and toJson writes all three fields in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ConnectErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ConnectError>() {
  /**
   * Indices 0, 1 and 2 map to event, type and properties in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val connectErrorPropertiesAdapter: JsonAdapter<ConnectErrorProperties> =
      moshi.adapter(ConnectErrorProperties::class.java, emptySet(), "properties")

  @Volatile
  private var constructorRef: Constructor<Props.ConnectError>? = null

  /**
   * Capacity 40: 21 prefix characters, 18 for "Props.ConnectError" and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Props.ConnectError").append(')') }

  override fun fromJson(reader: JsonReader): Props.ConnectError {
    var event: String? = null
    var type: String? = null
    var properties: ConnectErrorProperties? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // No mask bit is cleared here; whether properties was read is checked by testing it for
          // null instead.
          properties = connectErrorPropertiesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("properties", "properties", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading only {"event":"a","properties":{...}} leaves the mask at 0xfffffffe, so the
    // reflective branch runs. A missing properties key throws in either branch through
    // Util.missingProperty.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it.
      return Props.ConnectError(
        event = event!!,
        type = type!!,
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Props.ConnectError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ConnectErrorProperties::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor takes the mask after the three field arguments, followed by a
      // null marker.
      return localConstructor.newInstance(
          event,
          type,
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; properties is written through its own adapter after event and type.
   */
  override fun toJson(writer: JsonWriter, value_: Props.ConnectError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("properties")
    connectErrorPropertiesAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }
}
