package B4

import com.zalnelia.zalnelia_android.home.MainActivity

/** Fills MainActivity's fields (the activity component implements it). */
interface HomeInjector {
    fun injectMain(instance: MainActivity)
}
