/*
 * Builds one shared Typography value, once, when the class is first initialized, from nine
 * FontFamily text styles. It first assembles two font groups: one led by a NamedFont called
 * Montserrat and one led by Roboto. Both share a single FontSource, and both are followed by the
 * same four Closeables.font entries at regular, bold, black and medium weight. The first six
 * styles use the Montserrat group at regular weight and the last three use the Roboto group at
 * medium weight, and all nine go to Typography in a fixed positional order.
 */
package app.mail2;

import families.FontGroups;

import styles.FontFamily;

import text.ComposeUtils;
import text.FontGroup;
import text.TextStyleDefaults;

import design.Typography;

import text.FontSource;
import text.NamedFont;

import text.Closeables;

public final class AppTypography {
    public static final Typography typography;

    static {
        FontSource fontSource = new FontSource(0);
        NamedFont montserrat = new NamedFont("Montserrat", fontSource, TextStyleDefaults.defaultWeight, 0, true);
        // The two groups differ only in their leading NamedFont; the four Closeables.font entries
        // are identical, so a change to one weight's entry has to be made on both lines to keep
        // the groups matching.
        FontGroup headingFonts = FontGroups.of(montserrat, Closeables.font(2131296259, TextStyleDefaults.regular, 0, 0), Closeables.font(2131296257, TextStyleDefaults.bold, 0, 0), Closeables.font(2131296256, TextStyleDefaults.black, 0, 0), Closeables.font(2131296258, TextStyleDefaults.medium, 0, 0));
        FontGroup bodyFonts = FontGroups.of(new NamedFont("Roboto", fontSource, TextStyleDefaults.defaultWeight, 0, true), Closeables.font(2131296259, TextStyleDefaults.regular, 0, 0), Closeables.font(2131296257, TextStyleDefaults.bold, 0, 0), Closeables.font(2131296256, TextStyleDefaults.black, 0, 0), Closeables.font(2131296258, TextStyleDefaults.medium, 0, 0));
        // Sizes go through ComposeUtils.unitsOf, and the three locals are reused for every style;
        // each FontFamily gets the long values by copy when it is built, so later reassignment
        // leaves earlier styles unchanged. Font size over line height for the styles in order:
        // 24/28, 24/28, 20/28, 24/28, 20/24, 16/24, 14/20, 12/16, 12/14, with spacing 0 for all
        // nine.
        long fontSize = ComposeUtils.unitsOf(24);
        long lineHeight = ComposeUtils.unitsOf(28);
        long spacing = ComposeUtils.unitsOf(0);
        FontFamily style = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(24);
        lineHeight = ComposeUtils.unitsOf(28);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style2 = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(20);
        lineHeight = ComposeUtils.unitsOf(28);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style3 = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(24);
        lineHeight = ComposeUtils.unitsOf(28);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style4 = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(20);
        lineHeight = ComposeUtils.unitsOf(24);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style5 = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(16);
        lineHeight = ComposeUtils.unitsOf(24);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style6 = new FontFamily(0L, fontSize, TextStyleDefaults.regular, null, headingFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(14);
        lineHeight = ComposeUtils.unitsOf(20);
        spacing = ComposeUtils.unitsOf(0);
        // From this style on, the bodyFonts group and medium weight replace the heading group and
        // regular weight.
        FontFamily style7 = new FontFamily(0L, fontSize, TextStyleDefaults.medium, null, bodyFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(12);
        lineHeight = ComposeUtils.unitsOf(16);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style8 = new FontFamily(0L, fontSize, TextStyleDefaults.medium, null, bodyFonts, spacing, 0, lineHeight, 16645977);
        fontSize = ComposeUtils.unitsOf(12);
        lineHeight = ComposeUtils.unitsOf(14);
        spacing = ComposeUtils.unitsOf(0);
        FontFamily style9 = new FontFamily(0L, fontSize, TextStyleDefaults.medium, null, bodyFonts, spacing, 0, lineHeight, 16645977);
        // Typography takes the styles positionally, so style through style9 fill its slots in that
        // order; swapping two arguments still compiles but moves a style into another slot. The
        // trailing 6663 is passed through as given.
        typography = new Typography(style, style2, style3, style4, style5, style6, style7, style8, style9, 6663);
    }
}
