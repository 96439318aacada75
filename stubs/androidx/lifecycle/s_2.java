// Stand-in: lifecycle's LifecycleOwner under its shrunk name (androidx.lifecycle.s_2): d() is getLifecycle, whose
// shrunk removeObserver is c.
package androidx.lifecycle;

public interface s_2 extends LifecycleOwner {
    default Handle d() {
        return new Handle(getLifecycle());
    }

    /** The owner's Lifecycle as the shrunk callers see it. */
    final class Handle {
        public final Lifecycle lifecycle;

        public Handle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /** removeObserver */
        public void c(q observer) {
            lifecycle.removeObserver(observer);
        }
    }
}
