/*
 * Reads and writes Props.DisconnectSuccess as a JSON object holding event and type strings, both
 * handled by one string adapter. Unknown keys are skipped, and a key given twice keeps its last
 * value. A missing key is left to the class default by passing a bit mask to a reflectively found
 * constructor. toJson always writes both keys.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_DisconnectSuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Props.DisconnectSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  @Volatile
  private var constructorRef: Constructor<Props.DisconnectSuccess>? = null

  override fun fromJson(reader: JsonReader): Props.DisconnectSuccess {
    var event: String? = null
    var type: String? = null
    // Bit 0 stands for event and bit 1 for type. Each is cleared only after a non-null value is
    // stored, which is why the casts below cannot fail.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of options: 0 for event, 1 for type and -1 for anything else.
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
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Props.DisconnectSuccess(
          event = event as String,
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Props.DisconnectSuccess> = this.constructorRef ?:
          Props.DisconnectSuccess::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The reflective constructor is found once and then reused from constructorRef; its two
      // trailing arguments are the mask and null for the marker parameter.
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Props.DisconnectSuccess?) {
    // Null input throws; wrapping this adapter with nullSafe is how to write a null.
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

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("Props.DisconnectSuccess").append(')')
  }
}
