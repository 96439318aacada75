// Host stand-in: FirebaseApp under the second shrunk name the first commit uses (see i8.f_2).
package serialization

typealias f_2 = i8.f_2
