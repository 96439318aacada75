// Host stand-in: FirebaseApp under the readable name the analytics holder uses (see i8.f_2).
package appcore

typealias AppHandle = i8.f_2
