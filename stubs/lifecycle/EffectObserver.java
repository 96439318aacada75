// Stand-in: the observer of lifecycle-runtime-compose's LifecycleEventEffect: it runs its action on one lifecycle event.
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q;

public final class EffectObserver implements q, LifecycleEventObserver {
    public final Lifecycle.Event event;
    public final Runnable onEvent;

    public EffectObserver(Lifecycle.Event event, Runnable onEvent) {
        this.event = event;
        this.onEvent = onEvent;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == this.event) {
            onEvent.run();
        }
    }
}
