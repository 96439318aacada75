/*
 * Gives a plain Activity a lifecycle and androidx-style key handling. Key events first go to
 * listeners registered before the view hierarchy. Only events those listeners do not consume
 * continue to the usual Activity dispatch.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment

/**
 * Activity that owns a [LifecycleRegistry] and lets [KeyEventDispatcher] handle key events
 * before they reach the view hierarchy.
 */
open class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    val appContext: Context get () = applicationContext

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(window.decorView, event)) true
        else KeyEventDispatcher.dispatchKeyEvent(this, window.decorView, this, event)
    }

    /**
     * Shortcut events get the same pre-hierarchy check, then go straight to the Activity default
     * without the dispatcher.
     */
    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(window.decorView, event)) true
        else super.dispatchKeyShortcutEvent(event)
    }

    /**
     * KeyEventDispatcher.dispatchKeyEvent calls this back to reach the default Activity dispatch;
     * calling the overridden dispatchKeyEvent here would recurse.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ReportFragment report this activity's lifecycle events, which is what moves the
        // registry through its states.
        ReportFragment.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Drops the registry to CREATED before state is saved, so observers do not treat the
        // activity as started or resumed after saving.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
