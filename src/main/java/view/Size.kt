package view

/** A width and a height, each given as a [Dimension]. */
data class Size(val width: Dimension, val height: Dimension) {

    companion object {

        /**
         * Since Size is a data class, any Size with OriginalSize on both axes equals this.
         */
        val ORIGINAL = Size(Dimension.OriginalSize, Dimension.OriginalSize)

    }
}
