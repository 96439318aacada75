// Stand-in: androidx.core's ContinuationOutcomeReceiver (androidx.core.os) under its shrunk name:
// resumes the continuation with the platform callback's result or error, once.
package t1;

import android.os.OutcomeReceiver;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;

public final class e<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    @SuppressWarnings("rawtypes")
    private final Continuation continuation;

    @SuppressWarnings("rawtypes")
    public e(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(R result) {
        if (compareAndSet(false, true)) continuation.resumeWith(result);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(E error) {
        if (compareAndSet(false, true)) continuation.resumeWith(kotlin.ResultKt.createFailure(error));
    }
}
