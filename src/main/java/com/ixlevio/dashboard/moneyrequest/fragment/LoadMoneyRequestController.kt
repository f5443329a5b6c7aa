/*
 * Drives the fuel load-money request form. It wires click and focus listeners on the bound views,
 * fills the transaction type spinner, and sends a filled form through DashboardHttpService. It
 * talks to the rest of the app through the default EventBus. A date chosen in the picker dialog
 * arrives as a DatePickerBus event and fills selectedDate and the date field. The server's accept
 * or decline of the form arrives later as a DashboardEventBus message. The constructor registers
 * the instance on the bus, so destroy must be called to unregister it.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import app.analytics.Analytics
import app.di2.AppComponent
import app.core.common.model.PickerSelection
import app.core.common.picker.dialog.SublimePickerDialog
import app.core.common.picker.events.DatePickerBus
import app.core.common.user.data.UserDataProvider
import format.DateFormats
import app.core.dashboard.data.events.DashboardEventBus
import dashboard.service.DashboardHttpService
import app.binding.LoadMoneyRequestBinding
import app.core.utils.dashboard.DashboardUtil
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.ixlevio.R
import com.ixlevio.dashboard.model.FuelTransactionDetails
import com.ixlevio.dashboard.moneyrequest.adapter.TransactionTypeAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class LoadMoneyRequestController(
    val viewBinding: LoadMoneyRequestBinding,
    private val fragmentManager: FragmentManager,
    val layoutInflater: LayoutInflater
) {
    val context: Context = viewBinding.root.context
    /**
     * Read as epoch milliseconds when formatted. It stays null until a date is picked, and
     * clearForm does not reset it.
     */
    var selectedDate: Long? = null
    lateinit var transactionTypeAdapter: TransactionTypeAdapter
    private var transactionDetails: FuelTransactionDetails? = null

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService
    @Inject
    lateinit var dashboardUtil: DashboardUtil

    /**
     * Opens the picker when the field gains focus, in addition to the click listener below.
     */
    val dateFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            showDatePicker()
        }
    }

    val datePickerClickListener = View.OnClickListener { showDatePicker() }

    val openRequestListListener = View.OnClickListener {
        Analytics.trackEvent("Fuel_Load_Money_Load_Req")
        openRequestList()
    }

    val submitListener = View.OnClickListener {
        Analytics.trackEvent("Fuel_Load_Money_Submit")
        submitForm()
    }

    init {
        // Fills the injected services before the form is set up
        AppComponent.getInstance().getComponent().inject(this)
        // From here until destroy, both @Subscribe methods receive posted events.
        EventBus.getDefault().register(this)
        bindListeners()
        // This only ever makes the add-money layout visible and never hides it, so the starting
        // visibility comes from the layout.
        updateAddMoneyVisibility()
        // Reads dashboardUtil, so it must run after the injection above.
        setupAdapter()
    }

    private fun bindListeners() {
        viewBinding.submitLayout.submitButton.setOnClickListener(submitListener)
        viewBinding.loadRequestButton.setOnClickListener(openRequestListListener)
        viewBinding.dateInput.setOnClickListener(datePickerClickListener)
        viewBinding.dateInput.onFocusChangeListener = dateFocusListener
    }

    private fun clearForm() {
        viewBinding.detailsInput.setText("")
        viewBinding.amountInput.setText("")
        viewBinding.dateInput.setText("")
        // Resets the spinner to the first transaction type.
        viewBinding.transactionTypeSpinner.setSelection(0)
    }

    private fun setupAdapter() {
        transactionTypeAdapter = TransactionTypeAdapter(
            context, dashboardUtil.getTransactionTypes(
                context
            ), layoutInflater
        )
        viewBinding.transactionTypeSpinner.adapter = transactionTypeAdapter
    }

    fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    private fun updateAddMoneyVisibility() {
        // "== true" treats a null flag as false. getUser(0) is looked up twice.
        if (UserDataProvider.getInstance().getUser(0) != null && UserDataProvider.getInstance().getUser(0)
                .walletMeta.isShowAddMoneyButton() == true
        ) {
            viewBinding.addMoneyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Checks only for non-empty text, so whitespace counts as filled; the spinner is not part of
     * this check.
     */
    private fun isFormFilled(): Boolean {
        return viewBinding.detailsInput.text.toString()
            .isNotEmpty()
                && viewBinding.amountInput.text.toString()
            .isNotEmpty()
            && viewBinding.dateInput.text.toString()
                .isNotEmpty()
    }

    /**
     * Pairs a true flag with options that show only the date picker and allow picking a date
     * range.
     */
    fun getOptions(): Pair<Boolean, SublimeOptions> {
        var result = true
        val options = SublimeOptions()

        var displayOptions =
            SublimeOptions.ACTIVATE_DATE_PICKER
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
        options.setDisplayOptions(displayOptions)
        options.setCanPickDateRange(true)
        return Pair(result, options)
    }

    fun openRequestList() {
        // Only posts the text. sendForm in this class also receives it and ignores it, so the page
        // change depends on another subscriber matching this exact string.
        EventBus.getDefault()
            .post(DashboardEventBus("open_request_list_page"))

    }

    fun submitForm() {
        if (isFormFilled()) {
            // The amount text is parsed as an Int, for example "250" to 250. The spinner's
            // position index is sent as the type, for example 0 for the first entry.
            transactionDetails =
                FuelTransactionDetails(
                    viewBinding.detailsInput.text.toString(),
                    viewBinding.amountInput.text.toString().toInt(),
                    selectedDate,
                    viewBinding.transactionTypeSpinner.selectedItemPosition
                )
            transactionDetails?.let {
                // Returns before any reply. The outcome comes back as a DashboardEventBus message
                // handled in sendForm.
                dashboardHttpService.sendFuelTransactionForm(0, it)
            }
        } else
            Toast.makeText(context, context.getString(R.string.fill_all_field), Toast.LENGTH_SHORT).show()
    }

    fun showDatePicker() {
        val optionsPair = getOptions()
        // Shows the dialog under the "SUBLIME_PICKER" tag when the flag is true; otherwise it
        // shows the no-picker toast.
        if (optionsPair.first == null || optionsPair.first) {
            val pickerHelper = SublimePickerDialog.newInstance(
                optionsPair.second
            )
            pickerHelper.show(fragmentManager, "SUBLIME_PICKER")
        } else {
            Toast.makeText(context, context.getString(R.string.no_picker), Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatePickerSetListener(datePickerBus: DatePickerBus) {
        when {
            // Only the item-selected message is handled; other DatePickerBus messages are ignored.
            datePickerBus.getMessage() == "item_selected_listener" -> {
                // If the posted object is not a PickerSelection, selectedDate becomes null.
                // Otherwise its selection is taken as a Long; for example, 1700000000000 is shown
                // through displayDateFormat.
                selectedDate =
                    (if (datePickerBus.getObject() is PickerSelection) datePickerBus.getObject() as PickerSelection else null)?.getSelection() as kotlin.Long?
                viewBinding.dateInput.setText(DateFormats.displayDateFormat().format(selectedDate?.let {
                    Date(
                        it
                    )
                }))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendForm(dashboardEventBus: DashboardEventBus) {
        when {
            // On acceptance the inputs are cleared. On decline they are kept so the user can
            // resubmit.
            dashboardEventBus.getMessage() == "send_fuel_transaction_form_accepted" -> {
                clearForm()
                Toast.makeText(context, context.getString(R.string.query_accepted), Toast.LENGTH_SHORT).show()
            }

            dashboardEventBus.getMessage() == "send_fuel_transaction_form_declined" -> {
                Toast.makeText(context, context.getString(R.string.query_rejected), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
