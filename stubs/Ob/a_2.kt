// Stand-in: Hilt's GeneratedComponent marker under its shrunk name; joined to the real Hilt interface.
package Ob

interface a_2 : dagger.hilt.internal.GeneratedComponent
