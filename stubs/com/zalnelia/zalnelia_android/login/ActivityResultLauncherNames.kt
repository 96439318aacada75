// Stand-in: androidx ActivityResultLauncher.launch under the shrunk name (a) the login screen calls it by.
package com.zalnelia.zalnelia_android.login

import androidx.activity.result.ActivityResultLauncher

internal fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
