// Stand-in: Firebase components' Provider under its shrunk name (get gives the component).
package S8

typealias b_2<T> = javax.inject.Provider<T>
