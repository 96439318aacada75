/*
 * Memberless abstract base that joins two interfaces into one service component type.
 */
package app.di2;

public abstract class ServiceComponentBase
    implements Kb.b_2.d_2,
        Ob.a_2 {}
