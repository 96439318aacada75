package coroutines;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class CompletionContinuation extends RestrictedContinuationImpl {
    public CompletionContinuation(Continuation<Object> continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to ResultKt.throwOnFailure, then returns it unchanged as this step's result.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
