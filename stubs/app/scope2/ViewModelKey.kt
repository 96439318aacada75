// Stand-in: lifecycle's ViewModelProvider.VIEW_MODEL_KEY (the creation extra holding the view model's key).
package app.scope2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

val ViewModelKey: CreationExtras.Key<String> get() = ViewModelProvider.VIEW_MODEL_KEY
