/*
 * Resolves the view-model factory when invoked: it reads the lazy owner and uses that owner's
 * default factory if it offers one, otherwise the fragment's.
 */
package com.ixlevio.common.newWidgets.uploadAttachments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view-model factory, falling back to the fragment's own factory.
 */
class UploadAttachmentFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.value
        // Owners that do not implement HasDefaultViewModelProviderFactory give null here, which
        // selects the fragment's factory.
        val provider = owner as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
