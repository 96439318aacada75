package props

// The style values the kit's style setters (ui.style) store: each wraps one plain value.

/** An icon tint. */
class TintSpec {
    data class Value(val argb: Int)
}

/** A size in dp. */
class Dimension {
    data class Value(val dp: Float)
}

/** A corner rounding, as a fraction of the shorter side. */
class ShapeSpec {
    data class Value(val cornerFraction: Float)
}

/** A colour. */
class ColorSpec {
    data class Value(val argb: Int)
}

/** A border: its width in dp and its colour. */
data class BorderStyle(val widthDp: Float, val argb: Int)
