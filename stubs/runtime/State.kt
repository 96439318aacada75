// Stand-in: Compose runtime's State under the readable package some merged classes use.
package runtime

typealias State<T> = androidx.compose.runtime.State<T>
