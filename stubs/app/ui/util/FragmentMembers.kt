// Stand-in: the shrunk members of AndroidX Fragment, FragmentManager, DialogFragment and NavHostFragment that app.ui.util reads:
// o() childFragmentManager, y primaryNavigationFragment, x0 parentFragment, H0 view, l1 dialog, W() navController.
package app.ui.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.o(): FragmentManager = childFragmentManager
val FragmentManager.y: Fragment? get() = primaryNavigationFragment
val Fragment.x0: Fragment? get() = parentFragment
val Fragment.H0: View? get() = view
val DialogFragment.l1: Dialog? get() = dialog
fun NavHostFragment.W(): NavController = navController
