/*
 * Converts Props.ConnectSuccess to and from a JSON object with the keys event, type and
 * properties. fromJson reads each key once and records in a bit mask which of event and type
 * arrived. It then builds the value directly, or, when one of them is absent, through a cached
 * reflective constructor that gives it its default. toJson writes the three keys in a fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ConnectSuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ConnectSuccess>() {
  /**
   * selectName returns the position in this list, so the when branches below depend on its order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val connectSuccessPropertiesAdapter: JsonAdapter<ConnectSuccessProperties> =
      moshi.adapter(ConnectSuccessProperties::class.java, emptySet(), "properties")

  @Volatile
  private var constructorRef: Constructor<Props.ConnectSuccess>? = null

  override fun fromJson(reader: JsonReader): Props.ConnectSuccess {
    var event: String? = null
    var type: String? = null
    var properties: ConnectSuccessProperties? = null
    // Starts as all ones. Bit 0 clears when event is read and bit 1 when type is read; a bit still
    // set makes the defaults constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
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
        // properties has no mask bit, so if it is absent both branches below throw
        // missingProperty; an explicit null throws on this line.
        2 -> properties = connectSuccessPropertiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("properties", "properties", reader)
      }
    }
    reader.endObject()
    // Example: if only event is present, mask0 ends at 0xfffffffe rather than 0xfffffffc, so the
    // reflective branch runs and type takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Props.ConnectSuccess(
          event = event as String,
          type = type as String,
          properties = properties ?: throw Util.missingProperty("properties", "properties",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Props.ConnectSuccess> = this.constructorRef ?:
          Props.ConnectSuccess::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ConnectSuccessProperties::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          event,
          type,
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Props.ConnectSuccess?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("properties")
    connectSuccessPropertiesAdapter.toJson(writer, value.properties)

    writer.endObject()
  }

  /**
   * 42 is the exact length of the result: 21 prefix characters, 20 for the type name and one for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Props.ConnectSuccess").append(')')
  }
}
