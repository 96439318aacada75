/*
 * Keeps a lifecycle and the EffectObserver given with it, so that dispose can pass that observer
 * to the lifecycle's d().c call.
 */
package lifecycle;

import androidx.lifecycle.q;
import androidx.lifecycle.s_2;

import runtime.ApiResponse;

public final class ObserverDisposable implements ApiResponse {

    public final s_2 lifecycle;
    public final q observer;

    public ObserverDisposable(s_2 lifecycle, EffectObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycle.d().c(this.observer);
    }
}
