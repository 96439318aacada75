// Stand-in for Coil's ViewSizeResolver size helpers: the view's measured size less padding, or null.
package view

import android.view.ViewGroup

object ViewUtils {
    fun size(resolver: ViewResolver<*>): Size? {
        val width = width(resolver) ?: return null
        val height = height(resolver) ?: return null
        return Size(width, height)
    }

    private fun width(resolver: ViewResolver<*>): Dimension? {
        val view = resolver.view
        val padding = if (resolver.subtractPadding) view.paddingLeft + view.paddingRight else 0
        return dimension(view.layoutParams?.width ?: -1, view.width, padding)
    }

    private fun height(resolver: ViewResolver<*>): Dimension? {
        val view = resolver.view
        val padding = if (resolver.subtractPadding) view.paddingTop + view.paddingBottom else 0
        return dimension(view.layoutParams?.height ?: -1, view.height, padding)
    }

    private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.OriginalSize
        val fromParams = paramSize - padding
        if (fromParams > 0) return Dimension.PixelSize(fromParams)
        val fromView = viewSize - padding
        if (fromView > 0) return Dimension.PixelSize(fromView)
        return null
    }
}
