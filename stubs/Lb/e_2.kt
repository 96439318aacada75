// Stand-in: Hilt's ComponentSupplier under its shrunk name; the real interface.
package Lb

interface e_2 : dagger.hilt.android.internal.managers.ComponentSupplier
