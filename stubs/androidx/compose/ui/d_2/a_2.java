// Stand-in: Compose UI's Modifier.Companion (shrunk name androidx.compose.ui.d_2.a_2.a), the empty Modifier.
package androidx.compose.ui.d_2;

import androidx.compose.ui.Modifier;

public final class a_2 {
    public static final Modifier a = Modifier.Companion;

    private a_2() {}
}
