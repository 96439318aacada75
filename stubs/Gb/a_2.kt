// Stand-in: a Hilt marker of the activity-retained component under its shrunk name; the real one.
package Gb

interface a_2 : dagger.hilt.android.components.ActivityRetainedComponent
