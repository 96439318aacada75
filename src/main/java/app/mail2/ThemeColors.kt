/*
 * Wraps an ExtendedColors palette, whose colours are packed Longs, and converts each one to a
 * Compose Color on every read instead of caching it. Equality and hashCode come from the palette
 * alone, since it is the only constructor property. The converted roles are followed by aliases
 * that only read another role, a TextColors pair built fresh on each read, and getter-style
 * functions for callers that use those names.
 */
package app.mail2

import androidx.compose.ui.graphics.Color

/**
 * The extended palette as Colors, for Kotlin callers: ExtendedColors keeps each colour as a packed
 * Long (the form Java sees), and this wrapper hands each one back as a Color. Equal palettes give
 * equal wrappers, so providing a new wrapper of the same palette invalidates nothing.
 */
data class ThemeColors(val palette: ExtendedColors) {
    /**
     * Each getter reinterprets the palette's Long bits as unsigned and passes them to
     * Color(ULong). The palette must therefore hold packed values (ARGB in the upper 32 bits, as
     * ColorTokens builds them); a plain ARGB Long here would decode to a different colour.
     */
    val divider: Color get() = Color(palette.divider.toULong())
    val notificationContainer: Color get() = Color(palette.notificationContainer.toULong())
    val onNotificationContainer: Color get() = Color(palette.onNotificationContainer.toULong())
    val drawerContainer: Color get() = Color(palette.drawerContainer.toULong())
    val onDrawerContainer: Color get() = Color(palette.onDrawerContainer.toULong())
    val onDrawerContainerPromotion: Color get() = Color(palette.onDrawerContainerPromotion.toULong())
    val sectionContainer: Color get() = Color(palette.sectionContainer.toULong())
    val onSectionContainer: Color get() = Color(palette.onSectionContainer.toULong())
    val attachmentsSurface: Color get() = Color(palette.attachmentsSurface.toULong())
    val attachmentsContainer: Color get() = Color(palette.attachmentsContainer.toULong())
    val onAttachmentsContainer: Color get() = Color(palette.onAttachmentsContainer.toULong())
    val emcContainer: Color get() = Color(palette.emcContainer.toULong())
    val emcSecondaryContainer: Color get() = Color(palette.emcSecondaryContainer.toULong())
    val onEmcContainerSecondary: Color get() = Color(palette.onEmcContainerSecondary.toULong())
    val searchContainer: Color get() = Color(palette.searchContainer.toULong())
    val onSearchContainer: Color get() = Color(palette.onSearchContainer.toULong())
    val onSearchContainerPlaceholder: Color get() = Color(palette.onSearchContainerPlaceholder.toULong())
    val iconContainer: Color get() = Color(palette.iconContainer.toULong())
    val onIconContainer: Color get() = Color(palette.onIconContainer.toULong())
    val badgeContainer: Color get() = Color(palette.badgeContainer.toULong())
    val onBadgeContainer: Color get() = Color(palette.onBadgeContainer.toULong())
    val onBadgeContainerVariant: Color get() = Color(palette.onBadgeContainerVariant.toULong())
    val textFieldContainer: Color get() = Color(palette.textFieldContainer.toULong())
    val textFieldBorder: Color get() = Color(palette.textFieldBorder.toULong())
    val onTextFieldContainer: Color get() = Color(palette.onTextFieldContainer.toULong())
    val onTextFieldContainerPlaceholder: Color get() = Color(palette.onTextFieldContainerPlaceholder.toULong())
    val onSettings: Color get() = Color(palette.onSettings.toULong())
    val dialog: Color get() = Color(palette.dialog.toULong())
    val onDialog: Color get() = Color(palette.onDialog.toULong())
    val primaryButton: Color get() = Color(palette.primaryButton.toULong())
    val onPrimaryButton: Color get() = Color(palette.onPrimaryButton.toULong())
    val cancelButton: Color get() = Color(palette.cancelButton.toULong())
    val onCancelButton: Color get() = Color(palette.onCancelButton.toULong())
    val deleteButton: Color get() = Color(palette.deleteButton.toULong())
    val onDeleteButton: Color get() = Color(palette.onDeleteButton.toULong())
    val blackOnLightWhiteOnDark: Color get() = Color(palette.blackOnLightWhiteOnDark.toULong())
    val blue900OnLightWhiteOnDark: Color get() = Color(palette.blue900OnLightWhiteOnDark.toULong())
    val gray900OnLightGray100OnDark: Color get() = Color(palette.gray900OnLightGray100OnDark.toULong())
    val gray800OnLightGray200OnDark: Color get() = Color(palette.gray800OnLightGray200OnDark.toULong())
    val blue600OnLightBlue400OnDark: Color get() = Color(palette.blue600OnLightBlue400OnDark.toULong())
    val gray50OnLightGray950OnDark: Color get() = Color(palette.gray50OnLightGray950OnDark.toULong())
    val gray600OnLightGray400OnDark: Color get() = Color(palette.gray600OnLightGray400OnDark.toULong())
    val gray200OnLightGray800OnDark: Color get() = Color(palette.gray200OnLightGray800OnDark.toULong())
    val gray500OnLightGray400OnDark: Color get() = Color(palette.gray500OnLightGray400OnDark.toULong())
    val gray100OnLightGray900OnDark: Color get() = Color(palette.gray100OnLightGray900OnDark.toULong())
    val gray400OnLightGray600OnDark: Color get() = Color(palette.gray400OnLightGray600OnDark.toULong())
    val blue900OnLightBlue100OnDark: Color get() = Color(palette.blue900OnLightBlue100OnDark.toULong())
    /**
     * The paired names say which step the role should take in each mode. The actual value comes
     * only from whichever palette was wrapped.
     */
    val gray700OnLightGray300OnDark: Color get() = Color(palette.gray700OnLightGray300OnDark.toULong())

    // Other names the screens use for the same roles.
    val titleText: Color get() = blackOnLightWhiteOnDark
    /**
     * From here on, each property only forwards to a role above. Retargeting an alias affects only
     * the screens that read it, while changing a role affects every alias built on it.
     */
    val bodyText: Color get() = gray600OnLightGray400OnDark
    val placeholderText: Color get() = onTextFieldContainerPlaceholder
    /**
     * textColor and hintColor are the text field's content and placeholder roles. hintColor and
     * placeholderText read the same role.
     */
    val textColor: Color get() = onTextFieldContainer
    val hintColor: Color get() = onTextFieldContainerPlaceholder
    val surfaceColor: Color get() = textFieldContainer
    val borderColor: Color get() = textFieldBorder
    val accentColor: Color get() = primaryButton
    val chipTextColor: Color get() = onPrimaryButton
    val iconColor: Color get() = onSearchContainer
    /**
     * iconColor, iconTint and topBarIcon all read onSearchContainer, so they always match.
     */
    val iconTint: Color get() = onSearchContainer
    val topBarIcon: Color get() = onSearchContainer
    val outline: Color get() = textFieldBorder
    val chipBackground: Color get() = iconContainer
    val chipContent: Color get() = onIconContainer
    /**
     * selectionBackground and cardBackground share sectionContainer, and cardBorder reads divider.
     */
    val selectionBackground: Color get() = sectionContainer
    val surface: Color get() = searchContainer
    val drawerContent: Color get() = onDrawerContainer
    val contentColor: Color get() = onSectionContainer
    val iconBackground: Color get() = iconContainer
    val cardBackground: Color get() = sectionContainer
    val cardBorder: Color get() = divider
    /**
     * Builds a new TextColors on every read. Because it is a data class, two reads still compare
     * equal while the palette is unchanged.
     */
    val text: TextColors get() = TextColors(blackOnLightWhiteOnDark, gray600OnLightGray400OnDark)

    // Getter-style reads of some callers.
    @JvmName("emcSecondaryContainerColor") fun getEmcSecondaryContainer(): Color = emcSecondaryContainer
    @JvmName("onEmcContainerSecondaryColor") fun getOnEmcContainerSecondary(): Color = onEmcContainerSecondary
    @JvmName("searchContainerColor") fun getSearchContainer(): Color = searchContainer

    /** Primary and secondary text colours. */
    data class TextColors(val primary: Color, val secondary: Color)
}
