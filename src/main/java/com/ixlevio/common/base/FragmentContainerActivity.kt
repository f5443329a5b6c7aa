/*
 * Swaps fragments into a container view whose id subclasses supply, optionally recording the swap
 * on the back stack under a tag.
 */
package com.ixlevio.common.base

abstract class FragmentContainerActivity : AppBaseActivity() {

    abstract fun getContainerId(): Int

    /**
     * Replace removes whatever fragment occupies the container. With the back stack, Back restores
     * it; commit runs asynchronously.
     */
    fun replaceFragment(
        baseFragment: BaseFragment,
        addToBackStack: Boolean,
        backStackTag: String
    ) {
        if (addToBackStack)
            supportFragmentManager
                .beginTransaction()
                .replace(getContainerId(), baseFragment)
                .addToBackStack(backStackTag)
                .commit()
        else
            supportFragmentManager
                .beginTransaction()
                .replace(getContainerId(), baseFragment)
                .commit()
    }
}
