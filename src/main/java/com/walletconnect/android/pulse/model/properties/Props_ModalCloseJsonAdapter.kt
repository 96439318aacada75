/*
 * Converts Props.ModalClose to and from a JSON object with event, type and properties; properties
 * is decoded with a ModalConnectedProperties adapter from the Moshi instance. fromJson loops over
 * the keys, tracks event and type in a bit mask, and requires properties on every path. Complete
 * input uses the plain constructor. Input missing event or type goes through a cached reflective
 * constructor, so the missing values take their defaults.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ModalCloseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ModalClose>() {
  /**
   * The positions here, 0 to 2, are the values that selectName returns and that the when branches
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type", "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val modalConnectedPropertiesAdapter: JsonAdapter<ModalConnectedProperties> =
      moshi.adapter(ModalConnectedProperties::class.java, emptySet(), "properties")

  @Volatile
  private var constructorRef: Constructor<Props.ModalClose>? = null

  override fun fromJson(reader: JsonReader): Props.ModalClose {
    var event: String? = null
    var type: String? = null
    var properties: ModalConnectedProperties? = null
    // -1 has every bit set. Reading event clears bit 0 and reading type clears bit 1, so
    // 0xfffffffc below means both were read.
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
        // An explicit null throws unexpectedNull here, while an absent key throws missingProperty
        // after the loop.
        2 -> properties = modalConnectedPropertiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("properties", "properties", reader)
      }
    }
    reader.endObject()
    // Example: if only type is present, mask0 is 0xfffffffd with bit 0 still set, so the
    // reflective path passes that mask and event takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Props.ModalClose(
          event = event as String,
          type = type as String,
          properties = properties ?: throw Util.missingProperty("properties", "properties",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Props.ModalClose> = this.constructorRef ?:
          Props.ModalClose::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, ModalConnectedProperties::class.java, Int::class.javaPrimitiveType,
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

  override fun toJson(writer: JsonWriter, value: Props.ModalClose?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value.event)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("properties")
    modalConnectedPropertiesAdapter.toJson(writer, value.properties)

    writer.endObject()
  }

  /**
   * 38 is exactly the length of the text: 21 for the prefix, 16 for the type name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Props.ModalClose").append(')')
  }
}
