// Stand-in: the shrunk type (Kc.b_2) of a shared static slot that the callers only declare.
package Kc

class b_2
