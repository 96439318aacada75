// Stand-in: kotlin-reflect's class-source lambda (ClassId -> SourceElement) under its shrunk name.
package D4

fun interface l_2 : (qd.b_2) -> Rc.T_2
