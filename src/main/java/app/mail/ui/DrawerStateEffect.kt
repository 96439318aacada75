/*
 * Holds a drawer state, and run calls b on it without reading the scope.
 */
package app.mail.ui

import Q.*

import kotlinx.coroutines.CoroutineScope

class DrawerStateEffect(
    private val drawerState: Q.Y1_2,
) {
    suspend fun run(scope: CoroutineScope) {
        drawerState.b()
    }

}
