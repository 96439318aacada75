/*
 * Memberless abstract base joining AppInjector and four further interfaces into one type.
 */
package app.di2;

public abstract class ActivityComponentBase
    implements AppInjector,
        Hb.a_2.a_3,
        Lb.c_2.a_2,
        Lb.h_2.a_2,
        Ob.a_2 {}
