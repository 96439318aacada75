// Stand-in: Compose's AnnotatedString (shrunk name I0.b_2) and its Builder (b_2.a_2): c appends text,
// g pushes a span style, f pushes a "URL" annotation, d pops, e pops to an index, h builds.
package I0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class b_2 private constructor() {
    class a_2 {
        private val builder = AnnotatedString.Builder()

        fun c(text: String) = builder.append(text)
        fun g(style: SpanStyle): Int = builder.pushStyle(style)
        fun f(url: String): Int = builder.pushStringAnnotation(tag = "URL", annotation = url)
        fun d() = builder.pop()
        fun e(index: Int) = builder.pop(index)
        fun h(): AnnotatedString = builder.toAnnotatedString()
    }
}
