// Host stand-in: FirebaseApp (shrunk name i8.f_2; appcore.AppHandle): the default app, its context, and the components the stand-ins give (b = get).
package i8

class f_2 private constructor(@JvmField val name: String) {
    private val components = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    /** get: the component of that class, made once with its no-argument constructor */
    @Suppress("UNCHECKED_CAST")
    fun <T> b(type: Class<T>): T? = components.getOrPut(type) {
        type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as Any
    } as T

    /** getApplicationContext: the running application (there is no FirebaseInitProvider here to hand it in). */
    val applicationContext: android.content.Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context

    /** checkNotDeleted: the stand-in app is never deleted. */
    fun checkAvailable() {}

    companion object {
        private val default = f_2("[DEFAULT]")

        /** getInstance */
        @JvmStatic fun d(): f_2 = default

        /** getInstance, as the analytics holder names it */
        @JvmStatic fun getDefault(): f_2 = default
    }
}
