/*
 * Checks DerWriter's length and tag encoding by writing into a byte buffer and comparing the exact
 * bytes.
 */
package app.codec2

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream

class DerWriterTest {
    private fun written(block: DerWriter.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        DerWriter(out).block()
        return out.toByteArray()
    }

    @Test
    fun writesShortAndLongLengths() {
        // 127 is the largest length in short form: one byte with the high bit clear.
        assertArrayEquals(byteArrayOf(0x7F), written { writeLength(127) })
        // 300 = 0x012C: two length bytes, announced by 0x82
        assertArrayEquals(byteArrayOf(0x82.toByte(), 0x01, 0x2C), written { writeLength(300) })
        // The count includes the 0x82 prefix as well as the two value bytes.
        assertEquals(3, DerWriter.sizeOfLength(300))
    }

    @Test
    fun writesTaggedBytesAndHighTagNumbers() {
        // A low tag number is written as is: tag 0x04, one length byte 0x02, then the content. For
        // tag number 200, 0xA0 with its low five bits set gives 0xBF. Since 200 = 1 × 128 + 72,
        // the digits are 0x81 (continuation bit set) and 0x48.
        assertArrayEquals(
            byteArrayOf(0x04, 0x02, 0x0A, 0x0B),
            written { writeTaggedBytes(0x04, true, byteArrayOf(0x0A, 0x0B)) },
        )
        // tag number 200 does not fit the tag byte: 1F marker, then base-128 digits 81 48
        assertArrayEquals(
            byteArrayOf(0xBF.toByte(), 0x81.toByte(), 0x48),
            written { writeTagWithNumber(0xA0, 200) },
        )
    }
}
