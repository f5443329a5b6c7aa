/*
 * Function object that delegates to the given producer, calling it again on every invoke.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelStoreOwner

class AddDetailsOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
