/*
 * Converts Props.ClickGetWallet to and from a JSON object holding the strings "event" and "type".
 * fromJson notes in a bit mask which keys it read, then builds the object either directly or
 * through the Kotlin defaults constructor cached in constructorRef. toJson writes both fields in a
 * fixed order.
 */
package com.walletconnect.android.pulse.model.properties

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Props_ClickGetWalletJsonAdapter(moshi: Moshi) : JsonAdapter<Props.ClickGetWallet>() {
  /**
   * The positions here are the indices selectName returns: 0 for "event" and 1 for "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  @Volatile
  private var constructorRef: Constructor<Props.ClickGetWallet>? = null

  /**
   * Capacity 42 is the exact length of the result: 21 prefix characters, 20 for the class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Props.ClickGetWallet").append(')') }

  override fun fromJson(reader: JsonReader): Props.ClickGetWallet {
    var event: String? = null
    var type: String? = null
    // Starts with all bits set; reading event clears bit 0 and reading type clears bit 1. A
    // repeated key just overwrites the earlier value.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc; if type was absent, the mask stays at 0xfffffffe and the
    // reflective branch runs.
    if (mask0 == 0xfffffffc.toInt()) {
      // Non-default constructor, use it.
      return Props.ClickGetWallet(
        event = event!!,
        type = type!!
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Props.ClickGetWallet::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached lazily; two threads racing here may both look it up, and
          // either result is kept.
          this.constructorRef = it }
      return localConstructor.newInstance(
          event,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Props.ClickGetWallet?) {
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
