package app.util

import app.parsers.JsonElementParser
import com.google.gson.stream.JsonReader

/** Reads lists out of the app's bundled JSON resources. */
object RawResourceJsonReader {
    /** Reads the JSON array at the reader's position, each element with [parser]. */
    fun <T> readList(reader: JsonReader, parser: JsonElementParser<T>): List<T> {
        val items = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) items += parser.parse(reader)
        reader.endArray()
        return items
    }
}
