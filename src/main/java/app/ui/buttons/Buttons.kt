/*
 * Builds a family of labelled buttons that all route through LabeledButton, which takes a text
 * resource id as an Int, a modifier, a click callback, an enabled flag and a colour pair.
 * PrimaryButton, SecondaryButton, CompactButton and HighlightButton each pass their own container
 * and content colours, read at composition time from ThemeHost.localColorScheme.current or
 * Q.p0_2.a_6.current. A non-composable CompactButton overload serves callers that supply a
 * composer and bit masks.
 */
package app.ui.buttons

import androidx.compose.material3.ButtonColors
import Q.*
import Cf.c_2
import N0.w_2
import Q.M_2
import Q.Q_2
import Q.S5_2
import Q.e4_2
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mail2.ThemeHost
import z.p0_2

/** Height shared by every button in this file. */
val DefaultSize = 48.dp

@Composable
fun PrimaryButton(
    text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // Uses the current scheme's cancelButton and onCancelButton colours as container and content.
    LabeledButton(
        text = text,
        modifier = modifier.e(1.0f).f(DefaultSize),
        onClick = onClick,
        enabled = enabled,
        colors = M_2.a(
            containerColor = ThemeHost.localColorScheme.current.cancelButton,
            contentColor = ThemeHost.localColorScheme.current.onCancelButton
        )
    )
}

@Composable
fun SecondaryButton(
    text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // Takes the deleteButton pair, so this differs from PrimaryButton only in its colours.
    LabeledButton(
        text = text,
        modifier = modifier.e(1.0f).f(DefaultSize),
        onClick = onClick,
        enabled = enabled,
        colors = M_2.a(
            containerColor = ThemeHost.localColorScheme.current.deleteButton,
            contentColor = ThemeHost.localColorScheme.current.onDeleteButton
        )
    )
}

@Composable
fun LabeledButton(
    text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    colors: ButtonColors = M_2.b(Q.p0_2.a_6.current)
) {
    // All four padding values are zero dp. When callers give no colours, the default is derived
    // from Q.p0_2.a_6.current.
    Q_2.a(
        onClick = onClick,
        modifier = modifier.e(1.0f).f(DefaultSize),
        enabled = enabled,
        shape = e4_2.a_6.current.c,
        colors = colors,
        contentPadding = p0_2(0.dp, 0.dp, 0.dp, 0.dp)
    ) {
        S5_2.b(
            text = c_2.p(text),
            fontWeight = w_2.s,
        )
    }
}

@Composable
fun CompactButton(
    text: Int,
    modifier: Modifier? = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // A null modifier falls back to the empty Modifier before the chain is applied, so callers may
    // pass null. Colours come from the primaryButton pair.
    LabeledButton(
        text = text,
        modifier = (modifier ?: Modifier).e(1.0f).f(DefaultSize),
        onClick = onClick,
        enabled = enabled,
        colors = M_2.a(
            containerColor = ThemeHost.localColorScheme.current.primaryButton,
            contentColor = ThemeHost.localColorScheme.current.onPrimaryButton
        )
    )
}

@Composable
fun HighlightButton(
    text: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    // Unlike the other wrappers, the colours come from fields l and m of Q.p0_2.a_6.current rather
    // than from ThemeHost's scheme.
    LabeledButton(
        text = text,
        modifier = modifier.e(1.0f).f(DefaultSize),
        onClick = onClick,
        enabled = enabled,
        colors = M_2.a(
            containerColor = Q.p0_2.a_6.current.l,
            contentColor = Q.p0_2.a_6.current.m
        )
    )
}

/** CompactButton for decompiled callers that pass their composer, changed flags and default mask. */
@JvmName("CompactButtonRaw")
fun CompactButton(text: Int, modifier: Modifier?, onClick: (() -> Unit)?, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    T.runComposable(composer) {
        // A null onClick becomes a no-op lambda, and when the default mask has the bit of value 8
        // set, enabled is replaced by true. For example, default = 8 gives enabled = true, while
        // default = 4 keeps the passed enabled. A null modifier is passed through unchanged and
        // resolved by CompactButton.
        CompactButton(text, modifier, onClick ?: {}, if (default and 8 != 0) true else enabled)
    }
