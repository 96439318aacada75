/*
 * Final subclass of u_2 with an empty body and no added members.
 */
package s8;

public final class D_2 extends u_2 {}
