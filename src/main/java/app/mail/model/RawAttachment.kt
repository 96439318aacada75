/*
 * Pairs an attachment name with its raw bytes, and compares, hashes and prints the attachment by
 * byte content rather than by array identity.
 */
package app.mail.model

class RawAttachment(
    val name: String,
    val data: ByteArray
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawAttachment

        if (name != other.name) return false
        // contentEquals compares bytes, while default array equality would treat two identical
        // copies as different.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // contentHashCode keeps the hash consistent with the byte-wise equals.
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawAttachment(name=$name, data=${data.contentToString()})"
    }
}
