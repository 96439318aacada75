/*
 * Empty final subclass of u_2 that adds no fields or methods.
 */
package s8;

public final class A_2 extends u_2 {}
