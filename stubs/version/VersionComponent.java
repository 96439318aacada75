// Stand-in: Firebase platform-info's LibraryVersionComponent.VersionExtractor (com.google.firebase.platforminfo).
package version;

import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {}

    /**
     * Context only; Firebase's VersionExtractor is generic.
     */
    public interface Extractor {
        String extract(Context context);
    }
}
