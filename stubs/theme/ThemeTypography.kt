// Stand-in: Navigation's back-stack entry (androidx.navigation.NavBackStackEntry) under the shrunk name the kit's transitions use as their scope's state.
package theme

typealias ThemeTypography = androidx.navigation.NavBackStackEntry
