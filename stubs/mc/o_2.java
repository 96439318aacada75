// Stand-in: Kotlin's ResultKt (kotlin) under its shrunk name: b is throwOnFailure.
package mc;

public final class o_2 {
    private o_2() {}

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
