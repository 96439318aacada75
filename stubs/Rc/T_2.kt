// Stand-in: kotlin-reflect's SourceElement under its shrunk name.
package Rc

interface T_2
