// Stand-in: Dagger's Provider under its shrunk name; a javax.inject.Provider.
package Pb

interface c_2<T> : javax.inject.Provider<T>
