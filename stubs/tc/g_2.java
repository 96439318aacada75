// Stand-in: Kotlin's RestrictedContinuationImpl (kotlin.coroutines.jvm.internal) under its shrunk name.
package tc;

public abstract class g_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public g_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
