// Stand-in: lifecycle's CreationExtras as it stood before 2.9 made its constructor and map internal: a base
// that subclasses can extend, and the map of any extras (the `map` the view-model copies read).
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Map;

public abstract class CreationExtrasBase extends CreationExtras {
    protected CreationExtrasBase() {
        super();
    }

    /** The extras' own (mutable) map. */
    public static Map<CreationExtras.Key<?>, Object> mapOf(CreationExtras extras) {
        return extras.getExtras$lifecycle_viewmodel();
    }
}
