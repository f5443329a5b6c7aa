/*
 * Wraps a fragment as a no-argument function that always returns it.
 */
package app.dialog.adddocument

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
