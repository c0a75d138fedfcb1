// Stand-in for navigation-fragment-ktx (androidx.navigation.fragment.FragmentKt), which Maven Central
// does not serve: the extensions the app calls: findNavController(), handed on to the
// served NavHostFragment, and navArgs().
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** The fragment's Safe Args class, read from its arguments by its generated fromBundle. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, requireArguments()) as Args
}
