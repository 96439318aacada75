/*
 * Maps Props.ClickWalletHelp to a two-field JSON object, "event" and "type", and back. Parsing
 * records each known key in a mask. With both keys present the object is built directly. Otherwise
 * a reflected Kotlin defaults constructor, cached after its first lookup, fills the missing fields
 * with the class's defaults.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ClickWalletHelpJsonAdapter(moshi: Moshi) :
    JsonAdapter<Props.ClickWalletHelp>() {
  /**
   * This order fixes the indices 0 and 1 used in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  /**
   * Volatile, so a constructor cached by one thread is visible to the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Props.ClickWalletHelp>? = null

  /**
   * 43 equals the length of the result: 21 prefix characters, 21 for "Props.ClickWalletHelp" and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("Props.ClickWalletHelp").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickWalletHelp {
    var event: String? = null
    var type: String? = null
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
          // Clears bit 1: starting from -1 this gives 0xfffffffd, or 0xfffffffc if event was read
          // too.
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
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it.
      return Props.ClickWalletHelp(
        event = event!!,
        type = type!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Props.ClickWalletHelp::class.java.getDeclaredConstructor(String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: Props.ClickWalletHelp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order fromJson lists them, event first and then type.
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
