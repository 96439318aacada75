/*
 * Gives a square pixel Size from a Context's display metrics. For example, a 1080x2400 display
 * resolves to 2400 by 2400. Equality and hashing follow the wrapped context.
 */
package view

import android.content.Context
import kotlin.math.max

internal class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolveSize(): Size {
        // Use the larger display dimension for both width and height.
        val metrics = context.resources.displayMetrics
        val maxSize = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.PixelSize(maxSize)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
