/*
 * Defines three shared ExtendedColors instances, created once in the static initializer.
 * LightColors and DarkColors map ColorTokens values onto all 48 slots, and UnsetColors puts
 * ColorUtils.unset in every slot. Each token is copied into a local first so it can be reused
 * across many slots of one call.
 */
package app.mail2;

import graphics.ColorUtils;

public final class ExtendedColorPalettes {
    public static final ExtendedColors DarkColors;
    public static final ExtendedColors LightColors;
    public static final ExtendedColors UnsetColors;

    static {
        long gray200 = ColorTokens.gray200;
        long blue100 = ColorTokens.blue100;
        long blue900 = ColorTokens.blue900;
        long gray100 = ColorTokens.gray100;
        long white = ColorTokens.white;
        long gray50 = ColorTokens.gray50;
        long drawerAccent = ColorTokens.drawerAccent;
        long promotionAccent = ColorTokens.promotionAccent;
        long gray500 = ColorTokens.gray500;
        long black = ColorTokens.black;
        long blue600 = ColorTokens.blue600;
        long gray700 = ColorTokens.gray700;
        long deleteAccent = ColorTokens.deleteAccent;
        long gray900 = ColorTokens.gray900;
        long gray800 = ColorTokens.gray800;
        long gray600 = ColorTokens.gray600;
        long gray400 = ColorTokens.gray400;
        // Arguments are positional and must follow the ExtendedColors constructor order exactly,
        // because all 48 are long and a misplaced one still compiles. For example, the first
        // argument is divider (gray200 here, gray800 in DarkColors), and the 36th is
        // blackOnLightWhiteOnDark (black here, white in DarkColors).
        LightColors = new ExtendedColors(gray200, blue100, blue900, gray50, drawerAccent, promotionAccent, gray50, black, gray100, white, blue900, gray50, gray100, gray500, gray100, blue900, gray500, gray100, blue600, white, blue600, blue600, gray100, gray200, gray700, gray500, drawerAccent, white, black, blue600, white, gray50, blue900, deleteAccent, white, black, blue900, gray900, gray800, blue600, gray50, gray600, gray200, gray500, gray100, gray400, blue900, gray700);
        // These five tokens are read only for DarkColors, after LightColors has been built.
        long gray950 = ColorTokens.gray950;
        long gray300 = ColorTokens.gray300;
        long badgeAccent = ColorTokens.badgeAccent;
        long settingsAccent = ColorTokens.settingsAccent;
        long blue400 = ColorTokens.blue400;
        DarkColors = new ExtendedColors(gray800, gray800, blue100, gray950, white, promotionAccent, gray800, white, gray900, black, blue100, gray800, gray800, gray300, gray800, blue100, gray500, gray800, blue600, black, badgeAccent, blue100, gray800, blue900, gray300, gray400, settingsAccent, gray950, gray400, blue900, white, gray900, white, deleteAccent, white, white, white, gray100, gray200, blue400, gray950, gray400, gray800, gray400, gray900, gray600, blue100, gray300);
        long unset = ColorUtils.unset;
        // Every slot gets the same unset value, so this instance equals any other ExtendedColors
        // whose 48 slots all compare equal to unset under ColorUtils.areEqual.
        UnsetColors = new ExtendedColors(unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset, unset);
    }
}
