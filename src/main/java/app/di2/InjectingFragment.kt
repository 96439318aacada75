package app.di2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * What the fragments' base classes share: the fragment component comes from the host activity's
 * component through Hilt's manager, fields are injected when attached, and view models come from
 * the component's factory.
 */
abstract class InjectingFragment : Fragment(), Ob.b_2 {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            inject(b())
        }
    }

    /** Fills this fragment's fields from its component; fragments without fields keep this. */
    protected open fun inject(component: Any) {}

    override fun b(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Kb.a_2.b(this, super.defaultViewModelProviderFactory)
}
