/*
 * Abstract runtime exception that carries the HostFragment involved along with an optional
 * message.
 */
package navigation

import ui.HostFragment

abstract class FragmentException(val fragment: HostFragment, message: String?) : RuntimeException(message)
