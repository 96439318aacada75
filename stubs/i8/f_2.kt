// Host stand-in: FirebaseApp (shrunk name i8.f_2): the default app, and the components the stand-ins give (b = get).
package i8

class f_2 private constructor(@JvmField val name: String) {
    private val components = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    /** get: the component of that class, made once with its no-argument constructor */
    @Suppress("UNCHECKED_CAST")
    fun <T> b(type: Class<T>): T? = components.getOrPut(type) {
        type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as Any
    } as T

    companion object {
        private val default = f_2("[DEFAULT]")

        /** getInstance */
        @JvmStatic fun d(): f_2 = default
    }
}
