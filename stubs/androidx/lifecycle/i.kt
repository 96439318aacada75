// Stand-in: lifecycle's HasDefaultViewModelProviderFactory under its shrunk name (androidx.lifecycle.i);
// f() is its defaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias i = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.f(): CreationExtras = defaultViewModelCreationExtras
