// Stand-in: the merged QR library's options builder scopes (shrunk g6.*): g_2 the options (c_2 writes them into
// f6.c_2.a_2), e_2 the colours, f_2 the logo, h_2 the shapes. Arguments the library fixed at one value lost their
// parameter (g_2.a() sets the padding, f_2.a() the logo's size).
package g6

import android.graphics.drawable.Drawable

interface g_2 {
    fun a()
    fun b(centralSymmetry: Boolean, block: (h_2) -> Unit)
    fun c(block: (f_2) -> Unit)
    fun d(block: (e_2) -> Unit)
}

interface e_2 {
    /** The dark modules' colour. */
    fun a(color: h6.c_2)
}

interface f_2 {
    /** The logo's size as the default fraction of the code. */
    fun a()
    fun b(drawable: Drawable?)
    fun c(padding: h6.g_2)
}

interface h_2 {
    /** The eyes' ball shape. */
    fun a(ball: h6.b_2)
    /** The eyes' frame shape. */
    fun b(frame: h6.i)
    /** The dark modules' shape. */
    fun c(pixel: h6.e_2)
}

class c_2(private val builder: f6.c_2.a_2) : g_2 {
    override fun a() {
        builder.a = f6.c_2.DEFAULT_PADDING
    }

    override fun b(centralSymmetry: Boolean, block: (h_2) -> Unit) {
        var shapes = builder.c.copy(centralSymmetry = centralSymmetry)
        block(object : h_2 {
            override fun a(ball: h6.b_2) { shapes = shapes.copy(ball = ball) }
            override fun b(frame: h6.i) { shapes = shapes.copy(frame = frame) }
            override fun c(pixel: h6.e_2) { shapes = shapes.copy(pixel = pixel) }
        })
        builder.c = shapes
    }

    override fun c(block: (f_2) -> Unit) {
        var logo = builder.e
        block(object : f_2 {
            override fun a() { logo = logo.copy(size = f6.QrLogo.DEFAULT_SIZE) }
            override fun b(drawable: Drawable?) { logo = logo.copy(drawable = drawable) }
            override fun c(padding: h6.g_2) { logo = logo.copy(padding = padding) }
        })
        builder.e = logo
    }

    override fun d(block: (e_2) -> Unit) {
        var colors = builder.d
        block(object : e_2 {
            override fun a(color: h6.c_2) { colors = colors.copy(dark = color) }
        })
        builder.d = colors
    }
}
