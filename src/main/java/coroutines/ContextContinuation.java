package coroutines;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(Continuation<Object> continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to ResultKt.throwOnFailure, then returns it unchanged as this step's result.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
