// Stand-in: AndroidX Fragment (shrunk V1.n_2) and DialogFragment (V1.k_2).
package V1

typealias n_2 = androidx.fragment.app.Fragment
typealias k_2 = androidx.fragment.app.DialogFragment
