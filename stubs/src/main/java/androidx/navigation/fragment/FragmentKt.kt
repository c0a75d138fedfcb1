// Stand-in for navigation-fragment-ktx (androidx.navigation.fragment.FragmentKt), which Maven Central
// does not serve: the one extension the app calls, handed on to the served NavHostFragment.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
