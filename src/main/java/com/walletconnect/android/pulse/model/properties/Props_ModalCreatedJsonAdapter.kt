/*
 * Converts Props.ModalCreated to and from a JSON object with the keys event and type. fromJson
 * skips unknown keys and notes in a bit mask which of the two it read. It then uses the plain
 * constructor when both are present, or a reflective constructor, looked up once and cached, that
 * applies defaults for the absent ones.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ModalCreatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.ModalCreated>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  @Volatile
  private var constructorRef: Constructor<Props.ModalCreated>? = null

  override fun fromJson(reader: JsonReader): Props.ModalCreated {
    var event: String? = null
    var type: String? = null
    // Bit 0 is event and bit 1 is type; a bit still set when the object ends tells the defaults
    // constructor to use that default.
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
          // A null value throws rather than reaching the mask, so a key that is present never
          // leaves its variable null.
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Props.ModalCreated(
          event = event as String,
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Props.ModalCreated> = this.constructorRef ?:
          Props.ModalCreated::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the two values, either of which is null when its key was absent, then
      // the mask and null for the marker parameter.
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Props.ModalCreated?) {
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

  /**
   * 40 matches the length of the result: 21 prefix characters, 18 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Props.ModalCreated").append(')')
  }
}
