/*
 * Base64 helpers; the JvmName annotation exposes them to Java as TextCodecFunctions.
 */
@file:JvmName("TextCodecFunctions")

package app.util3

import java.nio.charset.StandardCharsets
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

// Decodes a Base64 string into its raw bytes
@OptIn(ExperimentalEncodingApi::class)
fun encodeBytes(str: String): ByteArray {
    return Base64.decode(str)
}

/**
 * Encodes the text's UTF-8 bytes as padded standard Base64.
 */
@OptIn(ExperimentalEncodingApi::class)
fun encodeText(string: String): String {
    return Base64.encode(string.toByteArray(StandardCharsets.UTF_8))
}
