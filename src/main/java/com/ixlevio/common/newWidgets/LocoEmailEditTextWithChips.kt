/*
 * Lets the user enter email addresses and turns each valid one into a removable chip in a flexbox.
 * Typing a trailing comma or pressing the keyboard's Done action passes the field text to
 * addEmailFromInput. That method rejects repeats with a toast, shows the red invalid state for
 * malformed input, or adds a chip and clears the field. Two maps keyed by each chip's cancel
 * button hold the chip root and its address, so one click removes the view and forgets the
 * address. getAllEmails collects the chip addresses plus any valid pending field text.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.EmailEditTextWithChipsBinding
import app.binding.ItemEmailChipBinding
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import com.ixlevio.R

class LocoEmailEditTextWithChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout root is already a child of this view.
     */
    private val binding: EmailEditTextWithChipsBinding = EmailEditTextWithChipsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Both maps share the cancel button as key, and removeChip must clear both to keep them in
     * step.
     */
    private val chipViews = hashMapOf<View, View>()
    private val chipEmails = hashMapOf<View, String>()

    /**
     * styleEmailField has to come first, because resetState runs on every text change and casts
     * the field background to GradientDrawable.
     */
    init {
        styleEmailField()
        setupListeners()
    }

    private fun setupListeners() {
        binding.emailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit drops a shown invalid message, including the clear that follows a
                // committed chip.
                resetState()
                s?.let { editable ->
                    // A trailing comma commits the typed address as a chip
                    if (editable.isNotEmpty() && editable.last().toString() == ",") {
                        val email = editable.subSequence(0, editable.length - 1).toString()
                        addEmailFromInput(email)
                    }
                }
            }
        })

        binding.emailEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val email = v?.text?.toString()
                addEmailFromInput(email)
                true
            } else false
        }
    }

    private fun styleEmailField() {
        binding.emailInputLayout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_border_rounded_08dp_filled_grey_06)
        binding.emailEt.textDirection = View.TEXT_DIRECTION_LOCALE
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_12_dp)
        binding.emailInputLayout.setPaddingRelative(padding, padding, padding, padding)
        binding.emailEt.hint = resources.getString(R.string.please_enter_email_ids_here)
    }

    private fun addEmailFromInput(email: String?) {
        // Empty or null input, such as Done on an empty field, is ignored without any message.
        if (email.isNullOrEmpty()) return
        // Repeats are matched by exact string, so a difference in letter case makes two addresses
        // distinct.
        if (isAlreadyAdded(email)) {
            ToastUtils.showToast(getAppString(R.string.repetitive_email_error))
            binding.emailEt.setText("")
            return
        }
        if (EmailValidator.isValid(email)) {
            addChip(email)
            binding.emailEt.setText("")
        } else {
            showInvalidState()
        }

    }

    private fun isAlreadyAdded(email: String): Boolean {
        val allChipEmails = getAllEmailsFromChips()
        return allChipEmails.contains(email)
    }

    private fun showInvalidState() {
        binding.supportTv.text = binding.supportTv.resources.getString(R.string.invalid_email)
        binding.supportTv.setTextColor(ContextCompat.getColor(binding.supportTv.context, R.color.red_01))
        setStrokeColor(ContextCompat.getColor(context, R.color.red_01))
    }

    private fun resetState() {
        binding.supportTv.text =
            binding.supportTv.resources.getString(R.string.enter_multiple_email_sub_description)
        binding.supportTv.setTextColor(ContextCompat.getColor(binding.supportTv.context, R.color.grey_02))
        setStrokeColor(ContextCompat.getColor(context, R.color.grey_05))
    }

    private fun setStrokeColor(color: Int) {
        // mutate keeps the stroke change off other views that share the same drawable resource
        // state.
        val grDrawable = binding.emailInputLayout.background.mutate() as GradientDrawable
        grDrawable.setStroke(
            resources.getDimension(R.dimen.dimen_01_dp).toInt(),
            color
        )
    }


    private fun addChip(email: String) {
        val chipBinding = ItemEmailChipBinding.inflate(LayoutInflater.from(context))
        chipBinding.emailText.text = email
        chipBinding.viewContainer.background =
            ContextCompat.getDrawable(context, R.drawable.bg_white_rounded_28dp_border_grey_04)
        chipBinding.cancelChip.also {
            chipViews[it] = chipBinding.root
            chipEmails[it] = email
            it.setOnClickListener { view ->
                removeChip(view)
            }
        }
        binding.flexboxLayout.addView(chipBinding.root)
    }

    private fun removeChip(view: View) {
        binding.flexboxLayout.removeView(chipViews[view])
        chipViews.remove(view)
        chipEmails.remove(view)
    }

    /**
     * Returns null only when the field holds text that fails validation, after showing the invalid
     * state. Otherwise it returns the chip addresses, plus the field text when that is valid and
     * not already a chip.
     */
    fun getAllEmails(): ArrayList<String>? {
        var chipEmails: ArrayList<String>? = null
        var inputEmail = binding.emailEt.text.toString()
        resetState()
        if (inputEmail.isNotEmpty()) {
            if (EmailValidator.isValid(inputEmail)) {
                chipEmails = getAllEmailsFromChips()
                // The field text is added only when it does not repeat a chip address.
                if (!chipEmails.contains(inputEmail)) chipEmails.add(inputEmail)
            } else
                showInvalidState()
        } else
            chipEmails = getAllEmailsFromChips()
        return chipEmails

    }

    /**
     * Values come from a HashMap, so the order follows its iteration, not the order in which chips
     * were added. The list is new on each call, so getAllEmails can add to it.
     */
    private fun getAllEmailsFromChips(): ArrayList<String> {
        val chipEmailsList = arrayListOf<String>()
        if (!(chipEmails.isNullOrEmpty()))
            chipEmailsList.addAll(chipEmails.values)
        return chipEmailsList
    }

}
