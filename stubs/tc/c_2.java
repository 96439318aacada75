// Stand-in: Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal) under its shrunk name.
package tc;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
    }
}
