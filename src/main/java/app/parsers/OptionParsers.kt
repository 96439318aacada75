package app.parsers

import app.onboarding.CountryDataModel
import app.onboarding.InterestDataModel
import app.onboarding.LanguageDataModel
import com.google.gson.stream.JsonReader

/** Reads one element of the bundled preference options (a JSON object) into its model. */
interface JsonElementParser<T> {
    fun parse(reader: JsonReader): T
}

/** Reads a JSON object's string fields; other values are skipped. */
internal fun JsonReader.readStringFields(): Map<String, String> {
    val fields = HashMap<String, String>()
    beginObject()
    while (hasNext()) {
        val name = nextName()
        if (peek() == com.google.gson.stream.JsonToken.STRING) fields[name] = nextString() else skipValue()
    }
    endObject()
    return fields
}

/** {"languageCode", "languageName"} */
object LanguageJsonParser : JsonElementParser<LanguageDataModel> {
    override fun parse(reader: JsonReader): LanguageDataModel = reader.readStringFields().let {
        LanguageDataModel(it.getValue("languageCode"), it.getValue("languageName"))
    }
}

/** {"countryCode", "countryName"} */
object CountryJsonParser : JsonElementParser<CountryDataModel> {
    override fun parse(reader: JsonReader): CountryDataModel = reader.readStringFields().let {
        CountryDataModel(it.getValue("countryCode"), it.getValue("countryName"))
    }
}

/** {"interestIdentifier", "interestDisplayName"} */
object InterestJsonParser : JsonElementParser<InterestDataModel> {
    override fun parse(reader: JsonReader): InterestDataModel = reader.readStringFields().let {
        InterestDataModel(it.getValue("interestIdentifier"), it.getValue("interestDisplayName"))
    }
}
