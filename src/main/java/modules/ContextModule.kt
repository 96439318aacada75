package modules

import android.content.Context

/** Hands the application's context to the component that AppComponent builds. */
class ContextModule(val context: Context)
