// Stand-in: lifecycle's LifecycleObserver under its shrunk name (androidx.lifecycle.q).
package androidx.lifecycle;

public interface q extends LifecycleObserver {
}
