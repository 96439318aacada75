// Stand-in: an animation with a fixed duration (Compose's Animation.durationNanos), as InstallerSourceProvider reads it.
package animation

interface TimedAnimation {
    fun duration(): Long
}
