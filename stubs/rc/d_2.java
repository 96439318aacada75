// Stand-in: Kotlin's Continuation (kotlin.coroutines) under the shrunk name the coroutines/ copies use.
package rc;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
