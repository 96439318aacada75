// Stand-in: Compose UI's ComposeUiNode (shrunk name A0.e_2); a_2 is its companion with the node constructor
// and the setters Layout's Updater uses (ComposeUiNode is PublishedApi in Kotlin, public on the JVM).
package A0;

import androidx.compose.ui.node.ComposeUiNode;

public final class e_2 {
    private e_2() {}

    public static final class a_2 {
        /** Constructor */
        public static final Object b_5 = ComposeUiNode.Companion.getConstructor();
        /** SetResolvedCompositionLocals */
        public static final Object d_4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        /** SetMeasurePolicy */
        public static final Object e = ComposeUiNode.Companion.getSetMeasurePolicy();
        /** SetCompositeKeyHash */
        public static final Object f = ComposeUiNode.Companion.getSetCompositeKeyHash();
        /** SetModifier */
        public static final Object g = ComposeUiNode.Companion.getSetModifier();

        private a_2() {}
    }
}
