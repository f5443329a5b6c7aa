/*
 * Swaps a LocoTextView's text with a fade. It fades to transparent over 500 ms, sets the new text
 * when that ends, fades back in over 500 ms and then runs the callback, about one second in all.
 */
package app.ui.tint

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LifecycleCoroutineScope
import com.ixlevio.common.newWidgets.LocoTextView

fun LocoTextView.changeTextWithFadeAnimation(
    newText: String,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    onAnimationEndCallBack: () -> Unit,
) {
    // launchWhenStarted runs the block only once the lifecycle is at least STARTED.
    lifecycleCoroutineScope.launchWhenStarted {
        this@changeTextWithFadeAnimation.animate().alpha(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@changeTextWithFadeAnimation.text = newText
                    this@changeTextWithFadeAnimation.animate().alpha(1f)
                        .setDuration(500)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onAnimationEndCallBack.invoke()
                            }
                        })
                        .start()
                }
            }).start()
    }
}
