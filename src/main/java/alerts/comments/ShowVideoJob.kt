/*
 * Suspendable job that builds a promo video player fragment for the given URL and puts it into the
 * comments bottom sheet's child fragment container. Before the fragment is added, it gets a
 * callback that, when a seek finishes, moves the enclosing BottomSheetBehavior to the state
 * numbered one below its current state, but only if that state is expanded, collapsed or hidden.
 */
package alerts.comments

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.common.controller.VideoPlayerViewController
import kotlinx.coroutines.CoroutineScope
import videoplayer.PromoVideoFragment

internal class ShowVideoJob(
    private val videoUrl: String,
    private val bottomSheet: AlertCommentsBottomSheet
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playerFragment = PromoVideoFragment.newInstance(
            videoUrl,
            0,
            "alerts_comments_bottom_sheet_video",
            false
        )

        // steps the behavior of the parent bottom sheet down by one when the player calls back
        playerFragment.setVideoPlayCallback(object : VideoPlayerViewController.Callback {
            override fun onSeekFinished() {
                // Requires the sheet's view to be attached, with a parent whose layout params hold
                // a BottomSheetBehavior; otherwise the cast or BottomSheetBehavior.from throws.
                val behavior = BottomSheetBehavior.from(bottomSheet.view?.parent as View)
                // With the library constants, collapsed (4) becomes expanded (3), hidden (5)
                // becomes collapsed (4) and half expanded (6) becomes hidden (5); expanded (3)
                // would give settling (2) and is filtered out.
                val target = behavior.getState() - 1
                // The check also keeps transient states such as dragging or settling out of
                // setState, which rejects them.
                if (target == BottomSheetBehavior.STATE_EXPANDED ||
                    target == BottomSheetBehavior.STATE_COLLAPSED ||
                    target == BottomSheetBehavior.STATE_HIDDEN
                ) {
                    behavior.setState(target)
                }
            }
        })
        // The replace swaps out any fragment already in the container; commit runs asynchronously
        // and throws if called after the sheet's state has been saved.
        val transaction = bottomSheet.childFragmentManager.beginTransaction()
        transaction.replace(R.id.loco_promo_video_view_fragment_container, playerFragment)
        transaction.commit()
    }
}
