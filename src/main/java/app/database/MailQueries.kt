package app.database

/**
 * The mail table's queries as a merged row-mapper lambda reads them: the adapters that decode the
 * stored content and headers columns.
 */
class MailQueries(val mailAdapter: MailAdapter) {
    /** Decodes one stored column value. */
    fun interface ColumnDecoder<T> {
        fun decode(databaseValue: String): T
    }

    class MailAdapter(
        val contentAdapter: ColumnDecoder<Any?>,
        val headersAdapter: ColumnDecoder<Map<*, *>>,
    )
}
