package com.ixlevio.common.newWidgets.locoStepper

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ixlevio.R
import app.helpers.DimensionUtils
import app.helpers.ColorHelper.getPrimaryColor
import app.stepper.StepDataProvider
import app.stepper.StepViewHolder
import app.ui.tint.applyPrimaryTint

class LocoStepperView : ConstraintLayout {
    /**
     * Zero-based index into the steps. Index 0 is shown as step 1 because icons draw index + 1.
     */
    private var currentStep: Int = 0//default step 1
    private var stepperDataList: ArrayList<StepDataProvider> = arrayListOf()
    /**
     * Holds one holder per added step, in stepperDataList order, so a holder's position is its
     * step index.
     */
    private val tabViews = arrayListOf<StepViewHolder>()
    private val animationDuration = 500L


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    fun getCurrentStep(): Int {
        return currentStep
    }

    private fun registerTabViews(iconView: ImageView, labelView: TextView, progressBar: ProgressBar?) {
        tabViews.add(StepViewHolder(iconView, labelView, progressBar, ValueAnimator.ofFloat()))
    }

    private fun addStepItem(stepper: StepDataProvider) {
        val iconView = LayoutInflater.from(context).inflate(R.layout.loco_stepper_tab_item_icon, this, false) as ImageView
        val labelView = LayoutInflater.from(this.context).inflate(R.layout.loco_stepper_tab_item_label, this, false) as TextView
        iconView.id = View.generateViewId()
        labelView.id = View.generateViewId()

        addView(iconView)
        addView(labelView)


        (labelView.layoutParams as LayoutParams).apply {
            // The newest label is pinned to the parent end. Adding the next step moves that pin
            // onto the new label.
            endToEnd = id
            topToBottom = iconView.id
        }


        // Every step after the first gets a connector. The first has none, so its holder's
        // progressBar is null.
        val progressBar: ProgressBar? = if (tabViews.isNotEmpty()) {
            val lastLabelView = tabViews.last().labelView

            (lastLabelView.layoutParams as LayoutParams).apply {
                // Links the previous and new labels both ways into a horizontal chain. It also
                // releases the previous label from the parent end, so only the last label keeps
                // that pin.
                endToStart = labelView.id
                endToEnd = ConstraintSet.UNSET
            }

            (labelView.layoutParams as LayoutParams).apply {
                startToEnd = lastLabelView.id
            }

            LayoutInflater.from(this.context).inflate(R.layout.loco_stepper_progress, this, false) as ProgressBar
        } else {
            (labelView.layoutParams as LayoutParams).apply {
                // The first label anchors the chain to the parent start.
                startToStart = id
            }
            null
        }
        progressBar?.let {
            it.id = View.generateViewId()
            it.progressTintList = ColorStateList.valueOf(getPrimaryColor())
            it.progressBackgroundTintList = getConnectorBackgroundTint()


            val lastIconView = tabViews.last().iconView

            // Connector sits between the previous step's icon and this step's icon
            (it.layoutParams as LayoutParams).apply {
                topToTop = iconView.id
                bottomToBottom = iconView.id
                startToEnd = lastIconView.id
                endToStart = iconView.id
            }


            addView(it)
        }

        (iconView.layoutParams as LayoutParams).apply {
            // The icon is centred over its label and pinned to the top, so the labels decide the
            // horizontal spacing.
            startToStart = labelView.id
            endToEnd = labelView.id
            topToTop = id
            height = resources.getDimensionPixelSize(R.dimen.dimen_24_dp)
            width = resources.getDimensionPixelSize(R.dimen.dimen_24_dp)
        }

        labelView.text = stepper.name

        registerTabViews(iconView, labelView, progressBar)

        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16_dp)
        // Uses the same padding on every call, so repeating it per step changes nothing.
        setPaddingRelative(0, padding, 0, padding)
    }


    private fun createStepIcon(stepNumber: Int, drawableRes: Int, textColorRes: Int): Drawable {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)

        val bitmap: Bitmap? = (drawable)?.toBitmap(
            DimensionUtils.dpToPx(resources.getDimension(R.dimen.dimen_24_dp), context).toInt(),
            DimensionUtils.dpToPx(resources.getDimension(R.dimen.dimen_24_dp), context).toInt()
        )
        val canvas = bitmap?.let { Canvas(it) }

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, textColorRes)
            textAlign = Paint.Align.CENTER
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                resources.getDimension(R.dimen.dimen_10_dp),
                context.resources.displayMetrics
            )
            typeface = Typeface.DEFAULT_BOLD
        }

        // Paint.Align.CENTER centres the number on the x given. The baseline sits an 8dp-derived
        // offset above the bitmap bottom.
        canvas?.drawText(
            stepNumber.toString(),
            canvas.width / 2f,
            canvas.height.toFloat() - DimensionUtils.dpToPx(resources.getDimension(R.dimen.dimen_08_dp), context),
            textPaint
        )

        return BitmapDrawable(resources, bitmap)
    }

    private fun buildSteps() {
        // Steps are appended in list order to any views already present. Nothing here removes
        // earlier ones.
        stepperDataList.forEachIndexed { _, stepper ->
            addStepItem(stepper)
        }
        updateStepStates()
        background = ContextCompat.getDrawable(context, R.color.grey_06)
    }


    private fun applyStepStyle(
        iconView: ImageView,
        labelView: TextView,
        iconDrawable: Drawable?,
        labelColor: Int
    ) {
        iconView.setImageDrawable(iconDrawable)
        labelView.setTextColor(labelColor)
    }

    private fun updateStepStates() {
        tabViews.forEachIndexed { index, holder ->
            val stepNumber = index + 1
            val labelView = holder.labelView
            val iconView = holder.iconView
            val progressBar = holder.progressBar

            // The current index is checked first. The range branch would exclude it anyway, since
            // until is exclusive.
            when (index) {
                getCurrentStep() -> {
                    applyStepStyle(
                        iconView,
                        labelView,
                        createStepIcon(stepNumber, R.drawable.bg_round_primary01, R.color.white),
                        ContextCompat.getColor(context, R.color.grey_01)
                    )

                    // Only the current step's connector, the one leading into it, animates from 0
                    // to 100 over 500 ms. Earlier connectors are set to 100 and later ones to 0.
                    // With currentStep 2 of 4, index 1 is full, index 2 animates and index 3 stays
                    // 0.
                    val animator = ValueAnimator.ofFloat(0f, 100f).setDuration(animationDuration)
                    animator.addUpdateListener {
                        progressBar?.progress = (it.animatedValue as Float).toInt()
                    }
                    animator.start()
                    holder.progressAnimator = animator
                }

                in 0 until getCurrentStep() -> {
                    applyStepStyle(
                        iconView,
                        labelView,
                        ContextCompat.getDrawable(context, R.drawable.ic_selected_check_primary01)?.also {
                            it.applyPrimaryTint()
                        },
                        ContextCompat.getColor(context, R.color.grey_02)
                    )
                    progressBar?.progress = 100
                }

                else -> {
                    applyStepStyle(
                        iconView,
                        labelView,
                        createStepIcon(stepNumber, R.drawable.bg_round_grey05, R.color.grey_02),
                        ContextCompat.getColor(context, R.color.grey_02)
                    )
                    progressBar?.progress = 0
                }
            }
        }
    }

    private fun getConnectorBackgroundTint(): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_04))
    }

    fun goToNextStep() {
        onStepChange(currentStep + 1)
    }

    fun goToPreviousStep() {
        onStepChange(currentStep - 1)
    }

    /** Marks the step before again, the one that a step's back shows (as goToPreviousStep in the other steppers' hosts). */
    fun resetSteps() {
        goToPreviousStep()
    }

    private var onStepChange: (Int) -> Unit = { newStep ->
        if (newStep >= 0 && newStep != stepperDataList.size) {
            currentStep = newStep
            updateStepStates()
        }
    }

    fun setList(list: ArrayList<StepDataProvider>) {
        stepperDataList = list
        buildSteps()
    }
}
