/*
 * Builds, through M_2.r, a static set of c_2 values for the kotlin.internal.NoInfer and
 * kotlin.internal.Exact names.
 */
package typechecker;

import java.util.Set;

import nc.M_2;

import qd.c_2;

public final class InferenceAnnotations {
    public static final Set<c_2> INFERENCE_ANNOTATIONS = M_2.r(new c_2[]{new c_2("kotlin.internal.NoInfer"), new c_2("kotlin.internal.Exact")});
}
