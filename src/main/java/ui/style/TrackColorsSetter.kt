package ui.style

import props.ColorSpec
import widget.WidgetStyle

/**
 * An implementation of the [TrackColorOps] interface, which allows setting the track colours
 * of a component within a [WidgetStyle.Builder].
 *
 * @property builder A [WidgetStyle.Builder] instance that this setter will modify.
 */
class TrackColorsSetter(
    private val builder: WidgetStyle.Builder,
) : TrackColorOps {
    override fun setColors(colors: ColorSpec.Value?) {
        // Replaces only the track colour. Light, ball and frame carry over from the current value,
        // and a null colors is stored as is.
        builder.trackColors =
            builder.trackColors.copy(
                track = colors,
                light = builder.trackColors.light,
                ball = builder.trackColors.ball,
                frame = builder.trackColors.frame,
            )
    }
}
