/*
 * Collects document-list loading outcomes. Every outcome first hides the loader. A success passes
 * the banner URL, video URL and start offset to the fragment. A server failure toasts its message.
 * A random failure with a message converts it with toInt() and toasts through the Int overload.
 * Other outcomes do nothing more.
 */
package app.dialog.adddocument

import app.helpers.ToastUtils
import app.network.result.Outcome
import app.ui.tint.hide
import com.ixlevio.documents.models.DocumentEmptyStateModel
import kotlinx.coroutines.flow.FlowCollector

internal class DocumentStateCollector(private val fragment: DocumentListFragment) : FlowCollector<Outcome<DocumentEmptyStateModel>> {
        override suspend fun emit(outcome: Outcome<DocumentEmptyStateModel>) {
            fragment.binding?.llLoader?.hide()
            if (outcome is Outcome.Success) {
                fragment.loadBanner(outcome.value.bannerUrl)
                fragment.showVideoFragment(outcome.value.videoUrl, outcome.value.startMs)
            }
            when (outcome) {
                is Outcome.ServerFailure -> {
                    val (message, errorCode) = outcome
                    ToastUtils.showToast(message)
                }
                is Outcome.RandomFailure -> {
                    outcome.message?.let { ToastUtils.showToast(it.toInt()) }
                }
                else -> {
                }
            }
        }
    }
