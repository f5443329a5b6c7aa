/*
 * Holds one step's views: icon, label, an optional progress bar and a replaceable animator.
 */
package app.stepper

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class StepViewHolder(
    val iconView: ImageView,
    val labelView: TextView,
    val progressBar: ProgressBar?,
    var progressAnimator: ValueAnimator
)
