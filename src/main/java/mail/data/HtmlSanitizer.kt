package mail.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Makes a mail's HTML safe to show: drops script-bearing elements (script, iframe, object, embed,
 * form), event-handler attributes and javascript: links, keeping the rest of the markup.
 */
class HtmlSanitizer(private val dispatcher: CoroutineDispatcher) {

    suspend fun sanitize(html: String): String = withContext(dispatcher) {
        html.replace(ELEMENTS, "")
            .replace(OPEN_TAGS, "")
            .replace(HANDLERS, "")
            .replace(SCRIPT_URLS, "$1=\"#\"")
    }

    private companion object {
        const val NAMES = "script|iframe|object|embed|form"
        val ELEMENTS = Regex("<($NAMES)\\b[^>]*>.*?</\\1\\s*>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val OPEN_TAGS = Regex("</?($NAMES)\\b[^>]*>", RegexOption.IGNORE_CASE)
        val HANDLERS = Regex("\\s+on[a-z]+\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", RegexOption.IGNORE_CASE)
        val SCRIPT_URLS = Regex("\\b(href|src|action)\\s*=\\s*(\"\\s*javascript:[^\"]*\"|'\\s*javascript:[^']*'|javascript:[^\\s>]*)", RegexOption.IGNORE_CASE)
    }
}
