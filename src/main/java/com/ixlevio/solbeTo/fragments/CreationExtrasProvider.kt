/*
 * Supplies ViewModel creation extras from the optional producer, or the host activity's defaults
 * when the producer is absent or returns null.
 */
package com.ixlevio.solbeTo.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment has no attached activity.
        return producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
