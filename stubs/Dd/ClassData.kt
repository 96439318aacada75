// Stand-in: kotlin-reflect's ClassData (h_2) and ClassDataFinder (i) under their shrunk names: a(classId) is findClassData.
package Dd

data class h_2(val nameResolver: nd.c_2, val classProto: ld.b_2, val metadataVersion: nd.a_2, val sourceElement: Rc.T_2)

interface i {
    fun a(classId: qd.b_2): h_2?
}
