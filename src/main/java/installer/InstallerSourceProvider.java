/*
 * Bundles unrelated static helpers (an animation completion test, a scheme-name lookup, a
 * four-string append) with extract, which passes the installer name to FirebaseCommonRegistrar.a,
 * or returns an empty string when none is recorded.
 */
package installer;

import android.content.Context;

import animation.TimedAnimation;

import app.codec2.TextSink;

import com.google.firebase.FirebaseCommonRegistrar;

import version.VersionComponent;

/**
 * Reads the installer package name through the package manager.
 */
public final class InstallerSourceProvider implements VersionComponent.Extractor {

    /**
     * A play time equal to the duration already counts as finished.
     */
    public static boolean isFinished(TimedAnimation animation, long playTime) {
        return playTime >= animation.duration();
    }

    public static String schemeName(int i) {
        // Only 1 is accepted; any other value throws a NullPointerException.
        if (i != 1) {
            throw null;
        }
        return "AES256_GCM";
    }

    // Always throws a NullPointerException.
    public static void fail(int i, int j, int k, Object o) {
        throw null;
    }

    public static void addAll(TextSink sink, String first, String second, String third, String fourth) {
        sink.add(first);
        sink.add(second);
        sink.add(third);
        sink.add(fourth);
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null
                ? FirebaseCommonRegistrar.a(installerPackageName)
                : "";
    }
}
