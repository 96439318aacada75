// Stand-in: Firebase platform-info's LibraryVersionComponent: a library's name and version as a component.
package com.google.firebase.platforminfo

import com.google.firebase.components.Component

data class LibraryVersion(val libraryName: String, val version: String)

object LibraryVersionComponent {
    @JvmStatic
    fun create(libraryName: String, version: String): Component<*> =
        Component.intoSet(LibraryVersion(libraryName, version))
}
