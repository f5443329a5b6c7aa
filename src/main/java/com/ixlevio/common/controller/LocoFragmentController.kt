package com.ixlevio.common.controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds the manager only until the observed owner is destroyed; after that every call becomes a
 * no-op because each transaction goes through a null-safe chain.
 */
class LocoFragmentController(private var fragmentManager: FragmentManager?) :
    DefaultLifecycleObserver {
    /**
     * show fragment if user have fragment in stack
     * @param fragment [Fragment] to show
     */
    private fun showFragment(fragment: Fragment?) {
        // Fragments that were never added are ignored, since show only affects a fragment the
        // manager already holds.
        if (fragment != null && fragment.isAdded) {
            fragmentManager?.beginTransaction()?.show(fragment)?.commit()
        }
    }
    /**
     * add [Fragment] to given [containerViewId]
     * @param fragment [Fragment] to add
     * @param containerViewId id of the container to add fragment
     * @param tag tag
     * @param commitImmediately if you want to commit immediately the transaction
     */
    fun addFragment(
        fragment: Fragment?,
        containerViewId: Int,
        tag: String? = null, commitImmediately: Boolean = false
    ) {
        // An already added fragment is shown instead of being added a second time, so calling this
        // again with the same instance is safe to repeat.
        if (fragment != null && fragment.isAdded) {
            showFragment(fragment)
            return
        }
        fragment ?: return
        // A fragment that detachFragment took out is still held by the manager, where add does
        // nothing: it is attached again.
        if (fragment.isDetached) {
            fragmentManager?.beginTransaction()?.attach(fragment)?.commitAllowingStateLoss()
            return
        }
        fragmentManager?.beginTransaction()?.add(containerViewId, fragment, tag)?.let {
            // Both paths allow state loss, so a commit after the owner has saved its state is
            // accepted, and that change may be lost if the state is later restored.
            if (commitImmediately) it.commitNowAllowingStateLoss() else it.commitAllowingStateLoss()
        }
    }
    /**
     * detach [Fragment]
     * @param fragment [Fragment] to detach
     */
    fun detachFragment(fragment: Fragment?) {
        if (fragment != null && fragment.isAdded) {
            // Uses plain commit, unlike add and remove, so it throws if called after the owner's
            // state has been saved.
            fragmentManager?.beginTransaction()?.detach(fragment)?.commit()
        }
    }
    /**
     * remove [Fragment] from [FragmentManager]
     * @param fragment fragment to remove
     * @param commitImmediately if you want to commit immediately the transaction
     */
    fun removeFragment(fragment: Fragment?, commitImmediately: Boolean = false) {
        if (fragment != null && fragment.isAdded) {
            fragmentManager?.beginTransaction()?.remove(fragment)?.let {
                if (commitImmediately) it.commitNowAllowingStateLoss() else it.commitAllowingStateLoss()
            }
        }
    }
    /**
     * remove [Fragment] from [FragmentManager]
     * @param fragmentManager [FragmentManager] to remove the fragment from
     * @param fragment fragment to remove
     */
    fun removeFragmentFrom(fragmentManager: FragmentManager?, fragment: Fragment?) {
        // Works on the passed manager rather than the held one, so it keeps working after
        // onDestroy has cleared the field.
        if (fragment != null && fragment.isAdded && fragmentManager != null) {
            fragmentManager.beginTransaction()?.remove(fragment)?.commit()
        }
    }
    /**
     * replace [Fragment]
     * @param fragment [Fragment] to replace
     * @param containerViewId id of the container to replace fragment
     * @param tag tag
     * @param commitImmediately commitImmediately
     */
    fun replaceFragment(
        fragment: Fragment?, containerViewId: Int, tag: String?, commitImmediately: Boolean
    ) {
        fragment ?: return
        // Unlike addFragment, there is no isAdded check, so the container's current fragments are
        // replaced even when this instance is already present.
        fragmentManager?.beginTransaction()?.replace(containerViewId, fragment, tag)?.let {
            if (commitImmediately) it.commitNowAllowingStateLoss() else it.commitAllowingStateLoss()
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dropping the reference keeps the destroyed owner's manager from being retained through
        // this observer.
        fragmentManager = null
    }
}
