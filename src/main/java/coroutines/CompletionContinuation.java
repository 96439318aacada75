package coroutines;

import mc.o_2;

import rc.d_2;

import tc.g_2;

public final class CompletionContinuation extends g_2 {
    public CompletionContinuation(d_2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to o_2.b, then returns it unchanged as this step's result.
        o_2.b(obj);
        return obj;
    }
}
