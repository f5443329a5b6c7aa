package app.device.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A lambda of type Function0<CreationExtras>. It returns the extras of the producer when it
 * yields any; otherwise, if the owner is an instance of HasDefaultViewModelProviderFactory,
 * the owner's default extras, else [CreationExtras.Empty].
 */
class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Extras from the producer take precedence; the owner is only resolved when there is no
        // producer.
        extrasProducer?.invoke()?.let { return it }
        val owner = owner.value
        // Owners without a default factory get empty extras.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
