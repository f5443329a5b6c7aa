/*
 * Resolves CreationExtras from a lazily obtained ViewModelStoreOwner, with an explicit producer
 * taking precedence.
 */
package com.ixlevio.documents.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * owner.value forces the lazy owner only when no producer is given; owners without a default
     * factory yield CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: owner.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelCreationExtras
      } else {
          CreationExtras.Empty
      }
    }
}
