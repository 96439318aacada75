// Host stand-in: FirebaseApp.getInstance(name) under the name the first commit uses; the stand-in has only the default app.
package platform

object AppInstance {
    @JvmStatic fun forName(@Suppress("UNUSED_PARAMETER") name: String): i8.f_2 = i8.f_2.d()
}
