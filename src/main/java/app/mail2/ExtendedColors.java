/*
 * Holds one fixed set of 48 color values, each stored as a final long, and gives the set value
 * semantics. ExtendedColorPalettes builds the light, dark and unset instances through the
 * 48-argument constructor, which takes every value by position. equals compares the instances
 * field by field through ColorUtils.areEqual. hashCode folds every field into an int with
 * multiplier 31, and toString formats every field with ColorUtils.format into a labelled list. All
 * four members walk the fields in declaration order, so a new field has to be added to the
 * constructor, to all three methods and to every palette call in the same position.
 */
package app.mail2;

import strings.LabelledStringBuilder;

import hashing.HashCombiner;

import graphics.ColorUtils;

import numbers.LongHasher;

import appending.StringAppender;

import concat.StringFinisher;

/**
 * The class is final, so the instanceof test in equals never admits a subclass, and equality stays
 * symmetric between any two instances.
 */
public final class ExtendedColors {
    /**
     * Each field is a color value stored as a long and interpreted only through the ColorUtils
     * helpers used below. In UnsetColors, a field holding ColorUtils.unset stands for a slot with
     * no color.
     */
    public final long divider;
    public final long notificationContainer;
    public final long onNotificationContainer;
    public final long drawerContainer;
    public final long onDrawerContainer;
    public final long onDrawerContainerPromotion;
    /**
     * Fields whose names start with "on" are set right after the container or surface they belong
     * to. The palettes give each pair two different tokens; for example, LightColors has
     * sectionContainer gray50 and onSectionContainer black.
     */
    public final long sectionContainer;
    public final long onSectionContainer;
    public final long attachmentsSurface;
    public final long attachmentsContainer;
    public final long onAttachmentsContainer;
    public final long emcContainer;
    public final long emcSecondaryContainer;
    public final long onEmcContainerSecondary;
    public final long searchContainer;
    public final long onSearchContainer;
    public final long onSearchContainerPlaceholder;
    public final long iconContainer;
    public final long onIconContainer;
    public final long badgeContainer;
    public final long onBadgeContainer;
    public final long onBadgeContainerVariant;
    public final long textFieldContainer;
    public final long textFieldBorder;
    public final long onTextFieldContainer;
    public final long onTextFieldContainerPlaceholder;
    public final long onSettings;
    public final long dialog;
    public final long onDialog;
    public final long primaryButton;
    public final long onPrimaryButton;
    public final long cancelButton;
    public final long onCancelButton;
    public final long deleteButton;
    public final long onDeleteButton;
    /**
     * The last thirteen fields are named after the tokens ExtendedColorPalettes gives them in
     * light and dark mode. For example, blackOnLightWhiteOnDark is black in LightColors and white
     * in DarkColors, and gray700OnLightGray300OnDark is gray700 and gray300. A palette change that
     * breaks this pairing leaves the name describing other tokens.
     */
    public final long blackOnLightWhiteOnDark;
    public final long blue900OnLightWhiteOnDark;
    public final long gray900OnLightGray100OnDark;
    public final long gray800OnLightGray200OnDark;
    public final long blue600OnLightBlue400OnDark;
    public final long gray50OnLightGray950OnDark;
    public final long gray600OnLightGray400OnDark;
    public final long gray200OnLightGray800OnDark;
    public final long gray500OnLightGray400OnDark;
    public final long gray100OnLightGray900OnDark;
    public final long gray400OnLightGray600OnDark;
    public final long blue900OnLightBlue100OnDark;
    public final long gray700OnLightGray300OnDark;

    /**
     * Copies each argument into the field of the same name and performs no checks, so any long is
     * accepted, including ColorUtils.unset. Because every parameter is a long, callers depend
     * entirely on position: the 36th argument, for example, always becomes
     * blackOnLightWhiteOnDark.
     */
    public ExtendedColors(long divider, long notificationContainer, long onNotificationContainer, long drawerContainer, long onDrawerContainer, long onDrawerContainerPromotion, long sectionContainer, long onSectionContainer, long attachmentsSurface, long attachmentsContainer, long onAttachmentsContainer, long emcContainer, long emcSecondaryContainer, long onEmcContainerSecondary, long searchContainer, long onSearchContainer, long onSearchContainerPlaceholder, long iconContainer, long onIconContainer, long badgeContainer, long onBadgeContainer, long onBadgeContainerVariant, long textFieldContainer, long textFieldBorder, long onTextFieldContainer, long onTextFieldContainerPlaceholder, long onSettings, long dialog, long onDialog, long primaryButton, long onPrimaryButton, long cancelButton, long onCancelButton, long deleteButton, long onDeleteButton, long blackOnLightWhiteOnDark, long blue900OnLightWhiteOnDark, long gray900OnLightGray100OnDark, long gray800OnLightGray200OnDark, long blue600OnLightBlue400OnDark, long gray50OnLightGray950OnDark, long gray600OnLightGray400OnDark, long gray200OnLightGray800OnDark, long gray500OnLightGray400OnDark, long gray100OnLightGray900OnDark, long gray400OnLightGray600OnDark, long blue900OnLightBlue100OnDark, long gray700OnLightGray300OnDark) {
        this.divider = divider;
        this.notificationContainer = notificationContainer;
        this.onNotificationContainer = onNotificationContainer;
        this.drawerContainer = drawerContainer;
        this.onDrawerContainer = onDrawerContainer;
        this.onDrawerContainerPromotion = onDrawerContainerPromotion;
        this.sectionContainer = sectionContainer;
        this.onSectionContainer = onSectionContainer;
        this.attachmentsSurface = attachmentsSurface;
        this.attachmentsContainer = attachmentsContainer;
        this.onAttachmentsContainer = onAttachmentsContainer;
        this.emcContainer = emcContainer;
        this.emcSecondaryContainer = emcSecondaryContainer;
        this.onEmcContainerSecondary = onEmcContainerSecondary;
        this.searchContainer = searchContainer;
        this.onSearchContainer = onSearchContainer;
        this.onSearchContainerPlaceholder = onSearchContainerPlaceholder;
        this.iconContainer = iconContainer;
        this.onIconContainer = onIconContainer;
        this.badgeContainer = badgeContainer;
        this.onBadgeContainer = onBadgeContainer;
        this.onBadgeContainerVariant = onBadgeContainerVariant;
        this.textFieldContainer = textFieldContainer;
        this.textFieldBorder = textFieldBorder;
        this.onTextFieldContainer = onTextFieldContainer;
        this.onTextFieldContainerPlaceholder = onTextFieldContainerPlaceholder;
        this.onSettings = onSettings;
        this.dialog = dialog;
        this.onDialog = onDialog;
        this.primaryButton = primaryButton;
        this.onPrimaryButton = onPrimaryButton;
        this.cancelButton = cancelButton;
        this.onCancelButton = onCancelButton;
        this.deleteButton = deleteButton;
        this.onDeleteButton = onDeleteButton;
        this.blackOnLightWhiteOnDark = blackOnLightWhiteOnDark;
        this.blue900OnLightWhiteOnDark = blue900OnLightWhiteOnDark;
        this.gray900OnLightGray100OnDark = gray900OnLightGray100OnDark;
        this.gray800OnLightGray200OnDark = gray800OnLightGray200OnDark;
        this.blue600OnLightBlue400OnDark = blue600OnLightBlue400OnDark;
        this.gray50OnLightGray950OnDark = gray50OnLightGray950OnDark;
        this.gray600OnLightGray400OnDark = gray600OnLightGray400OnDark;
        this.gray200OnLightGray800OnDark = gray200OnLightGray800OnDark;
        this.gray500OnLightGray400OnDark = gray500OnLightGray400OnDark;
        this.gray100OnLightGray900OnDark = gray100OnLightGray900OnDark;
        this.gray400OnLightGray600OnDark = gray400OnLightGray600OnDark;
        this.blue900OnLightBlue100OnDark = blue900OnLightBlue100OnDark;
        this.gray700OnLightGray300OnDark = gray700OnLightGray300OnDark;
    }

    /**
     * Two instances are equal only when all 48 slots match pairwise under ColorUtils.areEqual,
     * with each field compared only to the same field of the other object.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity check skips all 48 comparisons when an instance is compared with itself,
        // for example LightColors with LightColors.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing,
        // and so does an object of any other type.
        if (!(obj instanceof ExtendedColors)) {
            return false;
        }
        ExtendedColors extendedColor = (ExtendedColors) obj;
        // The && chain stops at the first slot that differs, checking in declaration order from
        // divider to gray700OnLightGray300OnDark. Comparing LightColors with UnsetColors, for
        // example, ends at divider unless ColorUtils.areEqual treats gray200 and unset as equal.
        return ColorUtils.areEqual(this.divider, extendedColor.divider) && ColorUtils.areEqual(this.notificationContainer, extendedColor.notificationContainer) && ColorUtils.areEqual(this.onNotificationContainer, extendedColor.onNotificationContainer) && ColorUtils.areEqual(this.drawerContainer, extendedColor.drawerContainer) && ColorUtils.areEqual(this.onDrawerContainer, extendedColor.onDrawerContainer) && ColorUtils.areEqual(this.onDrawerContainerPromotion, extendedColor.onDrawerContainerPromotion) && ColorUtils.areEqual(this.sectionContainer, extendedColor.sectionContainer) && ColorUtils.areEqual(this.onSectionContainer, extendedColor.onSectionContainer) && ColorUtils.areEqual(this.attachmentsSurface, extendedColor.attachmentsSurface) && ColorUtils.areEqual(this.attachmentsContainer, extendedColor.attachmentsContainer) && ColorUtils.areEqual(this.onAttachmentsContainer, extendedColor.onAttachmentsContainer) && ColorUtils.areEqual(this.emcContainer, extendedColor.emcContainer) && ColorUtils.areEqual(this.emcSecondaryContainer, extendedColor.emcSecondaryContainer) && ColorUtils.areEqual(this.onEmcContainerSecondary, extendedColor.onEmcContainerSecondary) && ColorUtils.areEqual(this.searchContainer, extendedColor.searchContainer) && ColorUtils.areEqual(this.onSearchContainer, extendedColor.onSearchContainer) && ColorUtils.areEqual(this.onSearchContainerPlaceholder, extendedColor.onSearchContainerPlaceholder) && ColorUtils.areEqual(this.iconContainer, extendedColor.iconContainer) && ColorUtils.areEqual(this.onIconContainer, extendedColor.onIconContainer) && ColorUtils.areEqual(this.badgeContainer, extendedColor.badgeContainer) && ColorUtils.areEqual(this.onBadgeContainer, extendedColor.onBadgeContainer) && ColorUtils.areEqual(this.onBadgeContainerVariant, extendedColor.onBadgeContainerVariant) && ColorUtils.areEqual(this.textFieldContainer, extendedColor.textFieldContainer) && ColorUtils.areEqual(this.textFieldBorder, extendedColor.textFieldBorder) && ColorUtils.areEqual(this.onTextFieldContainer, extendedColor.onTextFieldContainer) && ColorUtils.areEqual(this.onTextFieldContainerPlaceholder, extendedColor.onTextFieldContainerPlaceholder) && ColorUtils.areEqual(this.onSettings, extendedColor.onSettings) && ColorUtils.areEqual(this.dialog, extendedColor.dialog) && ColorUtils.areEqual(this.onDialog, extendedColor.onDialog) && ColorUtils.areEqual(this.primaryButton, extendedColor.primaryButton) && ColorUtils.areEqual(this.onPrimaryButton, extendedColor.onPrimaryButton) && ColorUtils.areEqual(this.cancelButton, extendedColor.cancelButton) && ColorUtils.areEqual(this.onCancelButton, extendedColor.onCancelButton) && ColorUtils.areEqual(this.deleteButton, extendedColor.deleteButton) && ColorUtils.areEqual(this.onDeleteButton, extendedColor.onDeleteButton) && ColorUtils.areEqual(this.blackOnLightWhiteOnDark, extendedColor.blackOnLightWhiteOnDark) && ColorUtils.areEqual(this.blue900OnLightWhiteOnDark, extendedColor.blue900OnLightWhiteOnDark) && ColorUtils.areEqual(this.gray900OnLightGray100OnDark, extendedColor.gray900OnLightGray100OnDark) && ColorUtils.areEqual(this.gray800OnLightGray200OnDark, extendedColor.gray800OnLightGray200OnDark) && ColorUtils.areEqual(this.blue600OnLightBlue400OnDark, extendedColor.blue600OnLightBlue400OnDark) && ColorUtils.areEqual(this.gray50OnLightGray950OnDark, extendedColor.gray50OnLightGray950OnDark) && ColorUtils.areEqual(this.gray600OnLightGray400OnDark, extendedColor.gray600OnLightGray400OnDark) && ColorUtils.areEqual(this.gray200OnLightGray800OnDark, extendedColor.gray200OnLightGray800OnDark) && ColorUtils.areEqual(this.gray500OnLightGray400OnDark, extendedColor.gray500OnLightGray400OnDark) && ColorUtils.areEqual(this.gray100OnLightGray900OnDark, extendedColor.gray100OnLightGray900OnDark) && ColorUtils.areEqual(this.gray400OnLightGray600OnDark, extendedColor.gray400OnLightGray600OnDark) && ColorUtils.areEqual(this.blue900OnLightBlue100OnDark, extendedColor.blue900OnLightBlue100OnDark) && ColorUtils.areEqual(this.gray700OnLightGray300OnDark, extendedColor.gray700OnLightGray300OnDark);
    }

    /**
     * Folds all 48 fields into one int in declaration order, so the same colors placed in
     * different slots generally give a different hash. This matches equals, which depends on the
     * values stored in the slots and not only on which colors appear.
     */
    @Override
    public final int hashCode() {
        // Value is not used.
        int flags = ColorUtils.flags;
        // The seed is the hash of divider multiplied by 31. Each later field is then merged into
        // the running result, with 31 as the factor.
        int result = LongHasher.hash(this.divider) * 31;
        // Each combine call takes the field value, the running result and the multiplier 31, and
        // its return value becomes the new running result.
        result = HashCombiner.combine(this.notificationContainer, result, 31);
        result = HashCombiner.combine(this.onNotificationContainer, result, 31);
        result = HashCombiner.combine(this.drawerContainer, result, 31);
        result = HashCombiner.combine(this.onDrawerContainer, result, 31);
        result = HashCombiner.combine(this.onDrawerContainerPromotion, result, 31);
        result = HashCombiner.combine(this.sectionContainer, result, 31);
        result = HashCombiner.combine(this.onSectionContainer, result, 31);
        result = HashCombiner.combine(this.attachmentsSurface, result, 31);
        result = HashCombiner.combine(this.attachmentsContainer, result, 31);
        result = HashCombiner.combine(this.onAttachmentsContainer, result, 31);
        result = HashCombiner.combine(this.emcContainer, result, 31);
        result = HashCombiner.combine(this.emcSecondaryContainer, result, 31);
        result = HashCombiner.combine(this.onEmcContainerSecondary, result, 31);
        result = HashCombiner.combine(this.searchContainer, result, 31);
        result = HashCombiner.combine(this.onSearchContainer, result, 31);
        result = HashCombiner.combine(this.onSearchContainerPlaceholder, result, 31);
        result = HashCombiner.combine(this.iconContainer, result, 31);
        result = HashCombiner.combine(this.onIconContainer, result, 31);
        result = HashCombiner.combine(this.badgeContainer, result, 31);
        result = HashCombiner.combine(this.onBadgeContainer, result, 31);
        result = HashCombiner.combine(this.onBadgeContainerVariant, result, 31);
        result = HashCombiner.combine(this.textFieldContainer, result, 31);
        result = HashCombiner.combine(this.textFieldBorder, result, 31);
        // This step is written out directly: the hash of onTextFieldContainer is added to the
        // running result and the sum is multiplied by 31. With a running result of 5 and a field
        // hash of 2, the new result is (2 + 5) * 31 = 217. int arithmetic wraps on overflow, so
        // large sums turn into other, possibly negative, values without error.
        result = (LongHasher.hash(this.onTextFieldContainer) + result) * 31;
        result = HashCombiner.combine(this.onTextFieldContainerPlaceholder, result, 31);
        result = HashCombiner.combine(this.onSettings, result, 31);
        result = HashCombiner.combine(this.dialog, result, 31);
        result = HashCombiner.combine(this.onDialog, result, 31);
        result = HashCombiner.combine(this.primaryButton, result, 31);
        result = HashCombiner.combine(this.onPrimaryButton, result, 31);
        result = HashCombiner.combine(this.cancelButton, result, 31);
        result = HashCombiner.combine(this.onCancelButton, result, 31);
        result = HashCombiner.combine(this.deleteButton, result, 31);
        result = HashCombiner.combine(this.onDeleteButton, result, 31);
        result = HashCombiner.combine(this.blackOnLightWhiteOnDark, result, 31);
        result = HashCombiner.combine(this.blue900OnLightWhiteOnDark, result, 31);
        result = HashCombiner.combine(this.gray900OnLightGray100OnDark, result, 31);
        result = HashCombiner.combine(this.gray800OnLightGray200OnDark, result, 31);
        result = HashCombiner.combine(this.blue600OnLightBlue400OnDark, result, 31);
        result = HashCombiner.combine(this.gray50OnLightGray950OnDark, result, 31);
        result = HashCombiner.combine(this.gray600OnLightGray400OnDark, result, 31);
        result = HashCombiner.combine(this.gray200OnLightGray800OnDark, result, 31);
        result = HashCombiner.combine(this.gray500OnLightGray400OnDark, result, 31);
        result = HashCombiner.combine(this.gray100OnLightGray900OnDark, result, 31);
        result = HashCombiner.combine(this.gray400OnLightGray600OnDark, result, 31);
        result = HashCombiner.combine(this.blue900OnLightBlue100OnDark, result, 31);
        // The last field's hash is added without a further multiplication by 31, and the sum is
        // returned. The result may be negative after wrapping, which is still a valid hash code.
        // equals compares through ColorUtils.areEqual while this hashes the raw long values, so
        // the two methods stay consistent only as long as areEqual treats just identical longs as
        // equal.
        return LongHasher.hash(this.gray700OnLightGray300OnDark) + result;
    }

    /**
     * Produces a description of the form "ExtendedColors(divider=<text>,
     * notificationContainer=<text>, ..., gray700OnLightGray300OnDark=<text>)". Every <text> is
     * that field's value as rendered by ColorUtils.format, and the fields appear in declaration
     * order.
     */
    @Override
    public final String toString() {
        // All 48 values are formatted before the builder is started, so the string-building calls
        // below only join ready-made text.
        String dividerText = ColorUtils.format(this.divider);
        String notificationContainerText = ColorUtils.format(this.notificationContainer);
        String onNotificationContainerText = ColorUtils.format(this.onNotificationContainer);
        String drawerContainerText = ColorUtils.format(this.drawerContainer);
        String onDrawerContainerText = ColorUtils.format(this.onDrawerContainer);
        String onDrawerContainerPromotionText = ColorUtils.format(this.onDrawerContainerPromotion);
        String sectionContainerText = ColorUtils.format(this.sectionContainer);
        String onSectionContainerText = ColorUtils.format(this.onSectionContainer);
        String attachmentsSurfaceText = ColorUtils.format(this.attachmentsSurface);
        String attachmentsContainerText = ColorUtils.format(this.attachmentsContainer);
        String onAttachmentsContainerText = ColorUtils.format(this.onAttachmentsContainer);
        String emcContainerText = ColorUtils.format(this.emcContainer);
        String emcSecondaryContainerText = ColorUtils.format(this.emcSecondaryContainer);
        String onEmcContainerSecondaryText = ColorUtils.format(this.onEmcContainerSecondary);
        String searchContainerText = ColorUtils.format(this.searchContainer);
        String onSearchContainerText = ColorUtils.format(this.onSearchContainer);
        String onSearchContainerPlaceholderText = ColorUtils.format(this.onSearchContainerPlaceholder);
        String iconContainerText = ColorUtils.format(this.iconContainer);
        String onIconContainerText = ColorUtils.format(this.onIconContainer);
        String badgeContainerText = ColorUtils.format(this.badgeContainer);
        String onBadgeContainerText = ColorUtils.format(this.onBadgeContainer);
        String onBadgeContainerVariantText = ColorUtils.format(this.onBadgeContainerVariant);
        String textFieldContainerText = ColorUtils.format(this.textFieldContainer);
        String textFieldBorderText = ColorUtils.format(this.textFieldBorder);
        String onTextFieldContainerText = ColorUtils.format(this.onTextFieldContainer);
        String onTextFieldContainerPlaceholderText = ColorUtils.format(this.onTextFieldContainerPlaceholder);
        String onSettingsText = ColorUtils.format(this.onSettings);
        String dialogText = ColorUtils.format(this.dialog);
        String onDialogText = ColorUtils.format(this.onDialog);
        String primaryButtonText = ColorUtils.format(this.primaryButton);
        String onPrimaryButtonText = ColorUtils.format(this.onPrimaryButton);
        String cancelButtonText = ColorUtils.format(this.cancelButton);
        String onCancelButtonText = ColorUtils.format(this.onCancelButton);
        String deleteButtonText = ColorUtils.format(this.deleteButton);
        String onDeleteButtonText = ColorUtils.format(this.onDeleteButton);
        String blackOnLightWhiteOnDarkText = ColorUtils.format(this.blackOnLightWhiteOnDark);
        String blue900OnLightWhiteOnDarkText = ColorUtils.format(this.blue900OnLightWhiteOnDark);
        String gray900OnLightGray100OnDarkText = ColorUtils.format(this.gray900OnLightGray100OnDark);
        String gray800OnLightGray200OnDarkText = ColorUtils.format(this.gray800OnLightGray200OnDark);
        String blue600OnLightBlue400OnDarkText = ColorUtils.format(this.blue600OnLightBlue400OnDark);
        String gray50OnLightGray950OnDarkText = ColorUtils.format(this.gray50OnLightGray950OnDark);
        String gray600OnLightGray400OnDarkText = ColorUtils.format(this.gray600OnLightGray400OnDark);
        String gray200OnLightGray800OnDarkText = ColorUtils.format(this.gray200OnLightGray800OnDark);
        String gray500OnLightGray400OnDarkText = ColorUtils.format(this.gray500OnLightGray400OnDark);
        String gray100OnLightGray900OnDarkText = ColorUtils.format(this.gray100OnLightGray900OnDark);
        String gray400OnLightGray600OnDarkText = ColorUtils.format(this.gray400OnLightGray600OnDark);
        String blue900OnLightBlue100OnDarkText = ColorUtils.format(this.blue900OnLightBlue100OnDark);
        String gray700OnLightGray300OnDarkText = ColorUtils.format(this.gray700OnLightGray300OnDark);
        // start opens the builder with the class name and the divider label, and adds the first
        // two values. It ends with the label for onNotificationContainer, whose value opens the
        // next call.
        StringBuilder t = LabelledStringBuilder.start("ExtendedColors(divider=", dividerText, ", notificationContainer=", notificationContainerText, ", onNotificationContainer=");
        // Each append call adds a value, the next label, that field's value and then the label
        // after it. This overlapping pattern moves through the fields two at a time, and each
        // label has to be followed by its own field's text or the output pairs names with the
        // wrong colors.
        StringAppender.append(t, onNotificationContainerText, ", drawerContainer=", drawerContainerText, ", onDrawerContainer=");
        StringAppender.append(t, onDrawerContainerText, ", onDrawerContainerPromotion=", onDrawerContainerPromotionText, ", sectionContainer=");
        StringAppender.append(t, sectionContainerText, ", onSectionContainer=", onSectionContainerText, ", attachmentsSurface=");
        StringAppender.append(t, attachmentsSurfaceText, ", attachmentsContainer=", attachmentsContainerText, ", onAttachmentsContainer=");
        StringAppender.append(t, onAttachmentsContainerText, ", emcContainer=", emcContainerText, ", emcSecondaryContainer=");
        StringAppender.append(t, emcSecondaryContainerText, ", onEmcContainerSecondary=", onEmcContainerSecondaryText, ", searchContainer=");
        StringAppender.append(t, searchContainerText, ", onSearchContainer=", onSearchContainerText, ", onSearchContainerPlaceholder=");
        StringAppender.append(t, onSearchContainerPlaceholderText, ", iconContainer=", iconContainerText, ", onIconContainer=");
        StringAppender.append(t, onIconContainerText, ", badgeContainer=", badgeContainerText, ", onBadgeContainer=");
        StringAppender.append(t, onBadgeContainerText, ", onBadgeContainerVariant=", onBadgeContainerVariantText, ", textFieldContainer=");
        StringAppender.append(t, textFieldContainerText, ", textFieldBorder=", textFieldBorderText, ", onTextFieldContainer=");
        StringAppender.append(t, onTextFieldContainerText, ", onTextFieldContainerPlaceholder=", onTextFieldContainerPlaceholderText, ", onSettings=");
        StringAppender.append(t, onSettingsText, ", dialog=", dialogText, ", onDialog=");
        StringAppender.append(t, onDialogText, ", primaryButton=", primaryButtonText, ", onPrimaryButton=");
        StringAppender.append(t, onPrimaryButtonText, ", cancelButton=", cancelButtonText, ", onCancelButton=");
        StringAppender.append(t, onCancelButtonText, ", deleteButton=", deleteButtonText, ", onDeleteButton=");
        StringAppender.append(t, onDeleteButtonText, ", blackOnLightWhiteOnDark=", blackOnLightWhiteOnDarkText, ", blue900OnLightWhiteOnDark=");
        StringAppender.append(t, blue900OnLightWhiteOnDarkText, ", gray900OnLightGray100OnDark=", gray900OnLightGray100OnDarkText, ", gray800OnLightGray200OnDark=");
        StringAppender.append(t, gray800OnLightGray200OnDarkText, ", blue600OnLightBlue400OnDark=", blue600OnLightBlue400OnDarkText, ", gray50OnLightGray950OnDark=");
        StringAppender.append(t, gray50OnLightGray950OnDarkText, ", gray600OnLightGray400OnDark=", gray600OnLightGray400OnDarkText, ", gray200OnLightGray800OnDark=");
        StringAppender.append(t, gray200OnLightGray800OnDarkText, ", gray500OnLightGray400OnDark=", gray500OnLightGray400OnDarkText, ", gray100OnLightGray900OnDark=");
        StringAppender.append(t, gray100OnLightGray900OnDarkText, ", gray400OnLightGray600OnDark=", gray400OnLightGray600OnDarkText, ", blue900OnLightBlue100OnDark=");
        // finish adds the last two values with the label between them and the closing parenthesis,
        // and returns the finished String. For UnsetColors, every value position holds the same
        // formatted text for ColorUtils.unset.
        return StringFinisher.finish(t, blue900OnLightBlue100OnDarkText, ", gray700OnLightGray300OnDark=", gray700OnLightGray300OnDarkText, ")");
    }
}
