// Stand-in: Web3Modal's theme (Web3ModalTheme: light/dark colours and the mode) under the shrunk names the first commit uses.
package com.walletconnect.web3.modal.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import palette.ColorPalette
import palette.DefaultColors
import palette.ForegroundPalette
import palette.ThemeColors

object Web3ModalTheme {
    /** Mode: light, dark, or the system's. */
    enum class a_2 { LIGHT, DARK, AUTO }

    /** The dark colours. */
    fun a(
        foreground: ForegroundPalette = DefaultColors.first.foreground,
        background: ColorPalette = DefaultColors.first.background,
    ): ThemeColors = ThemeColors(foreground, background)

    /** The light colours. */
    fun b(
        foreground: ForegroundPalette = DefaultColors.second.foreground,
        background: ColorPalette = DefaultColors.second.background,
    ): ThemeColors = ThemeColors(foreground, background)
}

/** The colours the modal's own screens draw with. */
val LocalWeb3ModalColors = staticCompositionLocalOf { DefaultColors.second }

/** The modal's theme: provides the colours of [mode] to [content]. */
@Composable
fun a(
    mode: Web3ModalTheme.a_2 = Web3ModalTheme.a_2.AUTO,
    lightColors: ThemeColors = Web3ModalTheme.b(),
    darkColors: ThemeColors = Web3ModalTheme.a(),
    content: @Composable () -> Unit,
) {
    val dark = when (mode) {
        Web3ModalTheme.a_2.LIGHT -> false
        Web3ModalTheme.a_2.DARK -> true
        Web3ModalTheme.a_2.AUTO -> isSystemInDarkTheme()
    }
    CompositionLocalProvider(LocalWeb3ModalColors provides if (dark) darkColors else lightColors, content = content)
}
