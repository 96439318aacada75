// Stand-in: the Kotlin runtime's FunctionReferenceImpl under its shrunk name (a bound function reference's base);
// a CallableReference with the same constructor, so that Kotlin subclasses may implement a function type of their own.
package kotlin.jvm.internal;

import kotlin.reflect.KCallable;

public class j_2 extends CallableReference {
    private final int arity;

    public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
