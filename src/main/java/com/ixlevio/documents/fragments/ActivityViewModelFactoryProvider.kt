/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read fresh on every call;
 * requireActivity throws when the fragment is detached.
 */
package com.ixlevio.documents.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
