// Stand-in: Kotlin's CoroutineContext (kotlin.coroutines) under the shrunk name the coroutines/ copies use.
package rc;

public interface f_2 extends kotlin.coroutines.CoroutineContext {
}
