/*
 * Memberless abstract base that gathers four interfaces into the type ApplicationComponentImpl
 * extends.
 */
package app.di2;

public abstract class ApplicationComponentBase
    implements Gb.a_2,
        Lb.a_2.a_3,
        Lb.c_2.c_3,
        Ob.a_2 {}
