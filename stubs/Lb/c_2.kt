// Stand-in: Hilt's ActivityRetainedComponentManager under its shrunk name: a_2 makes the retained component's
// builder, c_3 gives its lifecycle.
package Lb

object c_2 {
    interface a_2 {
        fun activityRetainedComponentBuilder(): Any
    }

    interface c_3 {
        fun a(): Fb.a_2
    }
}
