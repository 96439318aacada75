package app.util3

/**
 * The text codec the app injects: the Base64 of a text's UTF-8 bytes (encodeText). The JS bridge
 * turns a user's e-mail or platform id into share-key text with it, under both of its names, so
 * the key made at sign-up is the one made again at recovery.
 */
class TextCodecKt {
    fun utf8Encode(text: String): String = encodeText(text)

    fun hash(text: String): String = encodeText(text)
}

/** The injection graph's name for the same codec. */
typealias TextCodec = TextCodecKt
