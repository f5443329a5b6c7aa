/*
 * Shows a numeric text field with increase and decrease buttons, a title, a subtitle and an error
 * line, all configured from XML attributes. The constructor reads the attributes into nullable
 * fields, inflates the binding and fills the views. After that, each text change goes through one
 * watcher: it clears the error, then re-checks the value against minValue and maxValue and enables
 * or disables each button. The click listeners only rewrite the text, so the watcher does all
 * range checking. Callers read the result through hasError and getValue, which both depend on
 * whether the error line is visible.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.IncrementDecrementBinding
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import com.ixlevio.R

class LocoIncrementDecrementView : LinearLayoutCompat {
    /**
     * Each of these stays null when its attribute is missing; a null minValue or maxValue turns
     * off range-based button updates.
     */
    private var minValue: Int? = null
    private var maxValue: Int? = null
    private var maxLength: Int? = null
    private var titleText: String? = null
    private var subtitleText: String? = null
    private var initialValue: Int? = null
    private lateinit var binding: IncrementDecrementBinding

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        // Must run before addView because it assigns the lateinit binding. The listener properties
        // are initialized before this body runs, so setupViews can attach them.
        setupFromAttributes(context, attrs)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    private fun setupFromAttributes(context: Context, attrs: AttributeSet?) {
        binding = IncrementDecrementBinding.inflate(
            LayoutInflater.from(context),
        )
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LocoIncrementDecrementView,
        )

        // -1 marks an absent attribute for each read below, so an attribute given as -1 is treated
        // as absent.
        typedArray.getInteger(R.styleable.LocoIncrementDecrementView_incDecMinValue, -1).takeIf { it != -1 }
            ?.let { minValue = it }
        typedArray.getInteger(R.styleable.LocoIncrementDecrementView_incDecMaxValue, -1).takeIf { it != -1 }
            ?.let { maxValue = it }
        typedArray.getInteger(R.styleable.LocoIncrementDecrementView_incDecMaxLength, -1).takeIf { it != -1 }
            ?.let { maxLength = it }
        // Title and subtitle are read as string resource ids and resolved here, not taken as
        // literal text.
        typedArray.getResourceId(R.styleable.LocoIncrementDecrementView_incDecTitleText, -1).takeIf { it != -1 }
            ?.let { titleText = context.getString(it) }
        typedArray.getResourceId(R.styleable.LocoIncrementDecrementView_incDecSubtitleText, -1).takeIf { it != -1 }
            ?.let { subtitleText = context.getString(it) }
        typedArray.getInteger(R.styleable.LocoIncrementDecrementView_incDecInitialValue, -1).takeIf { it != -1 }
            ?.let { initialValue = it }
        typedArray.recycle()
        setupViews()
    }

    private fun setupViews() {
        maxLength?.let { binding.editText.filters = arrayOf(InputFilter.LengthFilter(it)) }
        binding.titleText.text = titleText
        binding.subtitleText.text = subtitleText
        // The initial text is set before the watcher is attached, so it is not range-checked and
        // button states are not updated until the text next changes.
        binding.editText.setText(initialValue?.toString())

        binding.increaseButton.setOnClickListener(increaseClickListener)
        binding.decreaseButton.setOnClickListener(decreaseClickListener)

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing first re-enables both buttons, so each branch below only has to disable
                // what it must. For example, the below-minimum case never touches the increase
                // button and relies on this reset.
                resetError()
                if (s.isNullOrEmpty()) {
                    // Empty text shows the zero_int hint. It counts as out of range, so getValue
                    // returns null, and it disables only the decrease button.
                    binding.editText.hint = context.getString(R.string.zero_int)
                    showRangeError()
                    setEnabledWithListener(binding.decreaseButton, false, null)
                } else {
                    // The field's number input type lets in digits alone, with no sign; a number
                    // beyond Int range shows the range error and disables both buttons.
                    val value = s.toString().toIntOrNull()
                    if (value == null) {
                        showRangeError()
                        setEnabledWithListener(binding.increaseButton, false, null)
                        setEnabledWithListener(binding.decreaseButton, false, null)
                    } else {
                        updateButtonStates(value)
                    }
                }
            }
        })
    }

    // Enables or disables the buttons depending on where the value lies in the allowed range
    private fun updateButtonStates(value: Int) {
        // Without both bounds the buttons keep the state resetError left them in: both enabled.
        val min = minValue ?: return
        val max = maxValue ?: return
        // Branches are checked in order. With min 1 and max 10: 0 shows the error and disables
        // decrease; 1 disables decrease without an error; 10 disables increase without an error;
        // 12 shows the error; 5 enables both. If min is not below max, the first branch wins.
        when {
            value <= min -> {
                if (value != min) showRangeError()
                setEnabledWithListener(
                    binding.decreaseButton,
                    enabled = false,
                    clickListener = null
                )
            }

            value >= max -> {
                setEnabledWithListener(
                    binding.decreaseButton,
                    enabled = true,
                    clickListener = decreaseClickListener,
                )
                if (value != max) showRangeError()
                setEnabledWithListener(
                    binding.increaseButton,
                    enabled = false,
                    clickListener = null
                )
            }

            else -> {
                setEnabledWithListener(
                    binding.increaseButton,
                    enabled = true,
                    clickListener = increaseClickListener,
                )
                setEnabledWithListener(
                    binding.decreaseButton,
                    true,
                    clickListener = decreaseClickListener,
                )
            }
        }
    }

    /**
     * True while the error line is visible: empty text, text that doesn't parse as an Int, or a
     * value outside minValue..maxValue when both are set.
     */
    fun hasError(): Boolean {
        return binding.errorText.isVisible
    }

    fun getValue(): Int? {
        return if (binding.errorText.isVisible) null else binding.editText.text?.toString()
            ?.toInt()
    }

    /**
     * Empty text becomes the _1 string resource; otherwise the current number plus one. Setting
     * the text fires the watcher, which re-checks the range.
     */
    private val increaseClickListener = OnClickListener { view ->
        val current: String = binding.editText.text.toString()
        val value =
            if (current == "") context.getString(R.string._1) else current.toInt() + 1
        binding.editText.setText(value.toString())
    }

    /**
     * Writes the current number minus one; the watcher then updates the buttons and error for the
     * new value.
     */
    private val decreaseClickListener = OnClickListener { view ->
        val current = binding.editText.text.toString().toInt()
        binding.editText.setText((current - 1).toString())
    }

    /**
     * Hides the error line, restores the grey stroke when the background is a GradientDrawable,
     * and enables both buttons with their listeners.
     */
    private fun resetError() {
        binding.errorText.hide()
        (binding.editText.background as? GradientDrawable)?.setStroke(
            resources.getDimension(R.dimen.dimen_01_dp).toInt(),
            ContextCompat.getColor(context, R.color.grey_05),
        )
        setEnabledWithListener(
            binding.increaseButton,
            enabled = true,
            clickListener = increaseClickListener
        )
        setEnabledWithListener(
            binding.decreaseButton,
            enabled = true,
            clickListener = decreaseClickListener
        )
    }

    /**
     * Marks the field with a red stroke and fills the message with minValue and maxValue as format
     * arguments.
     */
    private fun showRangeError() {
        binding.errorText.show()
        (binding.editText.background as? GradientDrawable)?.setStroke(
            resources.getDimension(R.dimen.dimen_01_dp).toInt(),
            ContextCompat.getColor(context, R.color.red_01),
        )
        binding.errorText.text = context.getString(
            R.string.number_range_validation,
            minValue,
            maxValue
        )
    }
}
