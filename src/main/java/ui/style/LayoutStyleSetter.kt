package ui.style

import props.BorderStyle
import props.Dimension
import props.ShapeSpec
import widget.WidgetStyle

/**
 * An implementation of the [LayoutStyleOps] interface, which allows setting the layout properties
 * of a component within a [WidgetStyle.Builder].
 *
 * @property builder A [WidgetStyle.Builder] instance that this setter will modify.
 * @property initialLargeSizeRequested A boolean flag to initialize the 'isLargeSizeRequested' property.
 */
class LayoutStyleSetter(
    private val builder: WidgetStyle.Builder,
    initialLargeSizeRequested: Boolean,
) : LayoutStyleOps {
    /**
     * Runs at construction and overwrites whatever large-size flag the builder already held. The
     * other layout fields are kept.
     */
    init {
        builder.layout =
            builder.layout.copy(
                isLargeSizeRequested = initialLargeSizeRequested,
            )
    }

    /**
     * Each setter replaces one layout field, so calls to different setters can come in any order.
     * Null is stored as given.
     */
    override fun setSize(size: Dimension.Value?) {
        builder.layout =
            builder.layout.copy(
                size = size,
            )
    }

    override fun setShape(shape: ShapeSpec.Value?) {
        builder.layout =
            builder.layout.copy(
                shape = shape,
            )
    }

    override fun setBorder(border: BorderStyle?) {
        builder.layout =
            builder.layout.copy(
                border = border,
            )
    }
}
