// Stand-in: the shrunk holder (I1.a_2) a view keeps under its tag; the callers only create and store it.
package I1

class a_2
