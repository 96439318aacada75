// Stand-in: core-splashscreen's SplashScreen under its shrunk name (before Android 12): the same installer as v1.b_2.
package Df

typealias d_2 = v1.b_2
