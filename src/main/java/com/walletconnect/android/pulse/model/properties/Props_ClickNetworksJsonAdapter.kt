/*
 * Serialises Props.ClickNetworks as a JSON object of two strings, "event" and "type", and parses
 * it back. fromJson loops over the object's keys and clears one mask bit for each known key. At
 * the end it picks the plain constructor when both keys were seen, or the reflected defaults
 * constructor stored in constructorRef when either was missing.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ClickNetworksJsonAdapter(moshi: Moshi) :
    JsonAdapter<Props.ClickNetworks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Filled when the first object with a missing key is built, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickNetworks>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Props.ClickNetworks").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickNetworks {
    var event: String? = null
    var type: String? = null
    // -1 has every bit set; bit 0 belongs to event and bit 1 to type.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
          // Clears bit 0, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only 0xfffffffc, with both bits cleared, reaches the direct call, which is why the !! on
    // event and type below cannot fail.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it.
      return Props.ClickNetworks(
        event = event!!,
        type = type!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Props.ClickNetworks::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than writing JSON null; nullable use needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Props.ClickNetworks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
