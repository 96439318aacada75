// Stand-in: BouncyCastle's ECFieldElement (org.bouncycastle.math.ec) under its shrunk names; b_2 is ECFieldElement.AbstractFp.
package rf;

import java.math.BigInteger;

public abstract class f_2 {
    /** add */ public abstract f_2 a(f_2 b);
    /** addOne */ public abstract f_2 b();
    /** divide */ public abstract f_2 d(f_2 b);
    /** getFieldSize */ public abstract int e();
    /** invert */ public abstract f_2 f();
    /** isOne */ public abstract boolean g();
    /** isZero */ public abstract boolean h();
    /** multiply */ public abstract f_2 i(f_2 b);
    /** negate */ public abstract f_2 l();
    /** sqrt */ public abstract f_2 m();
    /** square */ public abstract f_2 n();
    /** subtract */ public abstract f_2 q(f_2 b);
    /** testBitZero */ public abstract boolean r();
    /** toBigInteger */ public abstract BigInteger s();

    public abstract static class b_2 extends f_2 {}
}
