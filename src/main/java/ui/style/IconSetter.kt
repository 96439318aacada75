package ui.style

import android.graphics.drawable.Drawable
import props.TintSpec
import widget.WidgetStyle

/**
 * An implementation of the [IconOps] interface, which allows setting the icon properties
 * of a component within a [WidgetStyle.Builder].
 *
 * @property builder A [WidgetStyle.Builder] instance that this setter will modify.
 */
class IconSetter(
    private val builder: WidgetStyle.Builder,
) : IconOps {
    override fun setIcon(drawable: Drawable?) {
        builder.icon =
            builder.icon.copy(
                drawable = drawable,
                alpha = builder.icon.alpha,
                tint = builder.icon.tint,
            )
    }

    /**
     * Changes only the alpha, to 0.22f. Drawable and tint stay, so a later setIcon keeps the
     * dimmed alpha.
     */
    override fun dim() {
        builder.icon =
            builder.icon.copy(
                alpha = 0.22f,
            )
    }

    /**
     * A null tint is stored as given and replaces any earlier tint.
     */
    override fun setTint(tint: TintSpec.Value?) {
        builder.icon =
            builder.icon.copy(
                tint = tint,
            )
    }
}
