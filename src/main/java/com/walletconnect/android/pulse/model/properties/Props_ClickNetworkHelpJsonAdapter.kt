/*
 * Reads and writes Props.ClickNetworkHelp as a JSON object with two string fields, "event" and
 * "type", both handled by one shared Moshi string adapter. While reading, a bit mask tracks which
 * keys appeared. When both appeared the public constructor is called; otherwise the Kotlin
 * defaults constructor is found by reflection and cached.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ClickNetworkHelpJsonAdapter(moshi: Moshi) :
    JsonAdapter<Props.ClickNetworkHelp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  @Volatile
  private var constructorRef: Constructor<Props.ClickNetworkHelp>? = null

  /**
   * 44 is the exact length: 21 for the prefix, 22 for "Props.ClickNetworkHelp" and one for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Props.ClickNetworkHelp").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickNetworkHelp {
    var event: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any other key; that key and its whole value are skipped and
      // reading continues.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws the error built by Util.unexpectedNull instead of storing
          // null.
          event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
              reader)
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
    // Example: the input {"event":"x"} clears only bit 0, so the mask is 0xfffffffe and the
    // reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it.
      return Props.ClickNetworkHelp(
        event = event!!,
        type = type!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Props.ClickNetworkHelp::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing mask tells the constructor which parameters to default: for each set bit, the
      // argument passed is replaced by the default.
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Props.ClickNetworkHelp?) {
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
