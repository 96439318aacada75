/*
 * Composes a column holding a text input, an optional WebView-based rich editor showing the
 * received original mail, and a tall clickable spacer. The theme scheme supplies text and
 * background colors, and the text color feeds both a CSS block prepended to the mail HTML and the
 * editor's font color. Edits in the rich editor go out through onOriginalMailChanged. One
 * remembered focusRequester is shared between the text input's modifier and the spacer's click.
 */
package mail.editor

import A0.G_2
import H.f_2
import N0.D_2
import Q.V5_2
import Q.p0_2
import android.content.Context
import android.content.res.TypedArray
import android.webkit.WebChromeClient
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.b_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.viewinterop.AndroidView
import j0.q
import lc.a_2
import Q.*
import j0.*

@Composable
fun OriginalMailEditor(
    modifier: Modifier = Modifier,
    text: String? = null,
    onTextChanged: ((String) -> Unit)? = null,
    originalMailReceived: String,
    onOriginalMailChanged: (String) -> Unit,
    enabled: Boolean = true
){
    // Current theme color scheme
    val colorScheme = p0_2.a_6.current
    val backgroundColor = colorScheme.n
    val textColor = colorScheme.o
    // The mask keeps only the low 24 bits and drops alpha; for example 0xFFFFFFFF becomes
    // 0xFFFFFF, which the format below renders as "#FFFFFF".
    val textColorAsHex = G_2.P(textColor).and(0x00ffffff)

    // Convert the text color to a hex string that WebView can interpret
    val textColorHex = String.format("#%06X", textColorAsHex)

    // CSS style to set the default text color
    val css = """
<style type='text/css'>
    /* Override text color for elements with inline styles specifying rgb(0,0,0) */
    span[style*="color:rgb(0,0,0)"] {
        color: $textColorHex !important;
    }

    /* Set default text color for all text to be white */
    body {
        color: $textColorHex !important;
    }
</style>
""".trimIndent()

    // Holds only the CSS, which is prepended to the mail HTML and is also a key of the remembered
    // editor factory.
    val content =  css

    // Remembered so the same instance survives recomposition; it is attached through
    // availableModifier and used again by the spacer's click.
    val focusRequester = remember { q() }
    val interactionSource = remember { MutableInteractionSource() }
    val availableModifier = g_2.e(b_2.a(Modifier, focusRequester), 1f)
    val editorModifier = g_2.f(availableModifier, 0f)
    // Defaults to editorModifier, which adds g_2.f(..., 0f); when both text and onTextChanged are
    // given, availableModifier is used instead.
    var textModifier = editorModifier
    if(text!= null && onTextChanged!= null){
        textModifier = availableModifier
    }

    Column(
        modifier = g_2.c(g_2.e(modifier,1f), 1f)
    ) {
        // Null text becomes "" and a null callback becomes EmptyStringCallback, so this call
        // always receives non-null values.
        f_2.b(
            text ?: "",
            onTextChanged ?: EmptyStringCallback,
            textModifier,
            enabled,
            textStyle = V5_2.a_6.current.k.a(textColor, D_2.l(16)),
            singleLine = false,
            cursorBrush = SolidColor(textColor)
        )

        // An empty original mail skips the rich editor entirely.
        if (originalMailReceived.length > 0) {
            val customizedModifier = g_2.e(Modifier, 1f)
            // The factory is rebuilt whenever any listed key changes, so it captures the current
            // colors, content and enabled state.
            val editView: (Context) -> a_2 = remember(
                onOriginalMailChanged,
                content,
                originalMailReceived,
                textColor,
                enabled,
                backgroundColor
            ) {
                {
                    val richEditor = a_2(it, null, android.R.attr.webViewStyle)
                    richEditor.a = false
                    richEditor.setVerticalScrollBarEnabled(false)
                    richEditor.setHorizontalScrollBarEnabled(false)
                    richEditor.getSettings().setJavaScriptEnabled(true)
                    richEditor.setWebChromeClient(WebChromeClient())
                    richEditor.setWebViewClient(richEditor.c_2())
                    richEditor.loadUrl("file:///android_asset/editor.html")
                    var alignment = 0
                    // With a null AttributeSet the value is read from the context's theme;
                    // alignment also serves as index 0 into this one-element array.
                    val attributeName: TypedArray = it.obtainStyledAttributes(
                        null,
                        intArrayOf(android.R.attr.gravity)
                    )
                    val gravity = attributeName.getInt(
                        alignment,
                        -1
                    )
                    // -1 means no gravity was found, which leaves alignment at 0, and 0 matches no
                    // branch below.
                    if (gravity != -1) {
                        alignment = gravity
                    }
                    attributeName.recycle()
                    // Cases follow Android Gravity constants: 1 center horizontal, 3 left, 5
                    // right, 16 center vertical, 17 both, 48 top, 80 bottom; combined values such
                    // as 51 (top|left) match none.
                    when (alignment) {
                        1 -> richEditor.c("javascript:RE.setTextAlign(\"center\")")
                        3 -> richEditor.c("javascript:RE.setTextAlign(\"left\")")
                        5 -> richEditor.c("javascript:RE.setTextAlign(\"right\")")
                        16 -> richEditor.c("javascript:RE.setVerticalAlign(\"middle\")")
                        17 -> {
                            richEditor.c("javascript:RE.setVerticalAlign(\"middle\")")
                            richEditor.c("javascript:RE.setTextAlign(\"center\")")
                        }

                        48 -> richEditor.c("javascript:RE.setVerticalAlign(\"top\")")
                        80 -> richEditor.c("javascript:RE.setVerticalAlign(\"bottom\")")
                    }
                    // Input stays enabled while the listener and HTML are set, and only afterwards
                    // takes the caller's enabled flag.
                    richEditor.setInputEnabled(true)
                    richEditor.setOnTextChangeListener { onOriginalMailChanged(it) }
                    // The CSS goes first so its rules apply to the mail; the span selector matches
                    // only the exact substring color:rgb(0,0,0), not spaced variants.
                    richEditor.setHtml(content+originalMailReceived)
                    richEditor.setInputEnabled(enabled)
                    val fontColor = G_2.P(textColor)
                    richEditor.setEditorFontColor(fontColor)
                    val backgroundArgb = G_2.P(backgroundColor)
                    richEditor.setEditorBackgroundColor(backgroundArgb)
                    richEditor.setBackgroundColor(backgroundArgb)
                    richEditor

                }
            }
            AndroidView(
                editView,
                customizedModifier
            )
        }

        val spacerModifier = g_2.f(g_2.e(Modifier, 1f), 300f)
        // A tap on the spacer calls a() on the shared focusRequester.
        Spacer(
            spacerModifier.clickable(interactionSource, null, true, null, null, { focusRequester.a() })
        )
    }
}

/**
 * Ignores its argument; it is the fallback when onTextChanged is null.
 */
private object EmptyStringCallback: ((String) -> Unit){
    override operator fun invoke(p1: String) {
        Unit
    }
}
