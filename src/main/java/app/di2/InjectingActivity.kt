package app.di2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * What the activities' base classes share: the activity component comes from the application's
 * component through Hilt's manager, fields are injected once the context is available, and view
 * models come from the component's factory.
 */
abstract class InjectingActivity : AppCompatActivity(), Ob.b_2 {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(b())
            }
        }
    }

    /** Fills this activity's fields from its component; activities without fields keep this. */
    protected open fun inject(component: Any) {}

    override fun b(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Kb.a_2.a(this, super.defaultViewModelProviderFactory)
}
