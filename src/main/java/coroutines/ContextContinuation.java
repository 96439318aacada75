package coroutines;

import mc.o_2;

import rc.d_2;
import rc.f_2;

import tc.c_2;

public final class ContextContinuation extends c_2 {
    public ContextContinuation(d_2 continuation2, f_2 coroutineContext) {
        super(continuation2, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Passes obj to o_2.b, then returns it unchanged as this step's result.
        o_2.b(obj);
        return obj;
    }
}
