/*
 * Looks up class data by id and wraps each hit with a resolver, an annotation source and a per-id
 * source element. One constructor stores its four arguments as given; the other builds the map
 * from proto.p keyed by class id. a() casts every field to the type it needs, so the fields must
 * hold those types before it is called.
 */
package app.ui.util

import Dd.h_2
import Dd.i
import Rc.T_2

class ClassDescriptorFinder : i {
    @JvmField val nameResolver: Any?
    @JvmField val annotationLoader: Any?
    @JvmField val classLoader: Any?
    @JvmField val classDataMap: Any?

    constructor(
        label: String,
        message: String,
        stackTrace: Array<StackTraceElement>,
        cause: ClassDescriptorFinder?,
    ) {
        nameResolver = label
        annotationLoader = message
        classLoader = stackTrace
        classDataMap = cause
    }

    override fun a(classId: qd.b_2): h_2? {
        // An id absent from the map returns null before classLoader is ever invoked.
        val classProto = (classDataMap as LinkedHashMap<*, *>)[classId] as ld.b_2? ?: return null
        @Suppress("UNCHECKED_CAST")
        val sourceElement = (classLoader as (qd.b_2) -> T_2)(classId)
        return h_2(nameResolver as nd.c_2, classProto, annotationLoader as nd.a_2, sourceElement)
    }

    constructor(
        proto: ld.l_2,
        nameResolver: nd.d_2,
        annotationLoader: md.a_2,
        classLoader: D4.l_2,
    ) {
        this.nameResolver = nameResolver
        this.annotationLoader = annotationLoader
        this.classLoader = classLoader
        // associateBy keeps the last proto when two share a class id; nameResolver is assigned
        // first because the key lambda reads that field.
        classDataMap = proto.p.associateBy {
            with(UiHelpers) { (this@ClassDescriptorFinder.nameResolver as nd.c_2).getClassId(it.e) }
        }
    }
}
