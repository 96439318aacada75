// Stand-in: Hilt's ActivityRetainedLifecycle under its shrunk name; the real interface.
package Fb

interface a_2 : dagger.hilt.android.ActivityRetainedLifecycle
