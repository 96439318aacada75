/*
 * Converts Props.DisconnectError to and from a JSON object with the keys event and type, ignoring
 * any other key. fromJson marks in a bit mask which keys it read. It calls the plain constructor
 * when both arrived; otherwise it uses a reflective constructor, cached after first use, that
 * fills the missing one with its default.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_DisconnectErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.DisconnectError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Volatile so that a constructor found by one thread is seen by others; two threads racing on
   * first use just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Props.DisconnectError>? = null

  override fun fromJson(reader: JsonReader): Props.DisconnectError {
    var event: String? = null
    var type: String? = null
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
          // A JSON null throws here; only an absent key falls back to a default.
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read; if neither was
    // read, mask0 stays -1 and both parameters take their defaults.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Props.DisconnectError(
          event = event as String,
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Props.DisconnectError> = this.constructorRef ?:
          Props.DisconnectError::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask goes in after the values, and null fills the marker parameter, matching the
      // signature looked up above.
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Props.DisconnectError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Props.DisconnectError").append(')')
  }
}
