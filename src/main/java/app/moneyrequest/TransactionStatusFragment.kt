/*
 * Shows a bottom sheet with the result of a payment status check. onCreateView inflates the
 * binding, passes its root to setView and calls initView, which injects dependencies, fills the
 * text and icons for the status code and sets two click handlers. The constructor's response and
 * source are read throughout: response supplies every displayed value, and source picks alternate
 * texts for "buy_taltazo_status_tray" and decides whether onDestroy posts an EventBus notice. The
 * binding has to be inflated before initView runs.
 */
package app.moneyrequest

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.binding.DialogTransactionStatusBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.TimeUtils
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Constructor arguments are not saved to arguments, so a fragment recreated by the system through
 * its no-arg path has no response and closes; the screens that show it from their intent or
 * arguments show it again.
 */
@Keep
class TransactionStatusFragment(
  private val response: PgCheckStatusResponse? = null,
  private val source: String? = null
) : BaseBottomSheetFragment() {

  /**
   * Filled by the inject call in initView and used only by the title click handler.
   */
  @Inject
  lateinit var activityNavigator: ActivityNavigator

  /**
   * Assigned in onCreateView just before initView, so any earlier read throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var transactionStatusBinding: DialogTransactionStatusBinding

  companion object {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    transactionStatusBinding = DialogTransactionStatusBinding.inflate(inflater)
    setView(transactionStatusBinding.root)
    initView()
    return view
  }

  override fun initView() {
    // Injection runs here, so activityNavigator is ready only after the view has been created.
    AppComponent.getInstance().getComponent().inject(this)
    // The single-argument setTextAppearance exists from API 23 on; older devices need the overload
    // that takes a Context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      transactionStatusBinding.timeText.setTextAppearance(R.style.BodySemiBold16sp2sp)
    } else {
      transactionStatusBinding.timeText.setTextAppearance(context, R.style.BodySemiBold16sp2sp)
    }
    // When response or its status is null, nothing is updated and the inflated layout keeps its
    // defaults.
    response?.let { pgCheckStatusResponse ->
      pgCheckStatusResponse.status?.let { status ->
        updateStatusUi(status.toInt())
      }
    }
    transactionStatusBinding.titleText.setOnClickListener {
      // Dials the support number carried in the response, passing null when there is no response.
      activityNavigator.dialNumber(
        requireContext(),
        response?.pgSupportPhone
      )
    }
    transactionStatusBinding.leadingIcon.setOnClickListener {
      dismiss()
      RatingManager.recordRatingScreen("YES_PASSBOOK")
      RatingManager.showRatingDialog(activity, "YES_PASSBOOK")
    }
  }

  private fun updateStatusUi(status: Int) {
    // Codes are matched against TransactionStatus enumValue, and there is no else branch, so an
    // unlisted code leaves the sheet unchanged.
    when (status) {
      // INITIATED and DELAYED share the orange processing look.
      TransactionStatus.INITIATED.enumValue, TransactionStatus.DELAYED.enumValue -> {
        transactionStatusBinding.trailingIcon.setImageResource(R.drawable.ic_processing_orange)
        transactionStatusBinding.timeText.setText(getString(R.string.transaction_processing))
        transactionStatusBinding.messageText.setText(getString(R.string.txn_delayed_amount_txt, response?.amount?.toString()))
        transactionStatusBinding.dateText.setText(TimeUtils.formatDateTimeString(response?.txnEpoch?.toString()))
        // The amount and vehicle number text is used only when source equals
        // "buy_taltazo_status_tray" exactly; any other source, null included, gets the generic
        // processing message.
        transactionStatusBinding.amountText.setText(
          when(source){
            "buy_taltazo_status_tray" -> {
              getString(R.string.taltazo_payment_processing,
                response?.amount?.toString(),
                response?.vehicle_number)
            }
            else-> getString(R.string.txn_proc_msg)
          }
        )
        transactionStatusBinding.statusText.setText(String.format(getString(R.string.txn_id_text), response?.txnId))
        transactionStatusBinding.timeText.setTextColor(resources.getColor(R.color.alerttext_orange))
      }
      TransactionStatus.SUCCEEDED.enumValue -> {
        transactionStatusBinding.trailingIcon.setImageResource(R.drawable.ic_green_fill_tick)
        transactionStatusBinding.timeText.setText(getString(R.string.transaction_success))
        transactionStatusBinding.messageText.setText(
          when(source){
            "buy_taltazo_status_tray" -> {
              getString(R.string.taltazo_payment_success, response?.amount?.toString(), response?.vehicle_number)
            }
            else-> getString(R.string.txn_success_amount_text, response?.amount?.toString())
          }
        )
        transactionStatusBinding.dateText.setText(TimeUtils.formatDateTimeString(response?.txnEpoch?.toString()))
        // On success amountText is hidden rather than filled.
        transactionStatusBinding.amountText.visibility = View.GONE
        transactionStatusBinding.statusText.setText(String.format(getString(R.string.txn_id_text), response?.txnId))
        transactionStatusBinding.timeText.setTextColor(resources.getColor(R.color.successtextgreen))
      }
      TransactionStatus.FAILED.enumValue -> {
        transactionStatusBinding.trailingIcon.setImageResource(R.drawable.ic_failure_large)
        transactionStatusBinding.timeText.setText(getString(R.string.transaction_failed))
        transactionStatusBinding.messageText.setText(when (source) {
          "buy_taltazo_status_tray" -> {
            // Unlike the other tray messages, the failure text takes only the amount and no
            // vehicle number.
            getString(R.string.taltazo_payment_failed, response?.amount?.toString())
          }
          else -> getString(R.string.txn_failed_amt_text, response?.amount?.toString())
        }
                                   )
        transactionStatusBinding.dateText.setText(TimeUtils.formatDateTimeString(response?.txnEpoch?.toString()))
        transactionStatusBinding.amountText.setText(getString(R.string.txn_fail_msg))
        transactionStatusBinding.statusText.setText(String.format(getString(R.string.txn_id_text), response?.txnId))
        transactionStatusBinding.timeText.setTextColor(resources.getColor(R.color.errortext_red))
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A sheet built without a response closes here, and initView then skips the status fill
    // because response stays null.
    if (response == null) dismiss()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Ask the TaltaZo screen to reload its banner and campaign data
    if(source == "buy_taltazo_status_tray") {
      // Because this runs in onDestroy, the notice goes out however the sheet closes, including
      // the dismiss from the leading icon.
      EventBus.getDefault()
        .post(TaltazoManagerNotifier("fetch_taltazo_banner_and_campaign_data"))
    }
  }

  /**
   * Zero is returned because the view comes from the binding in onCreateView, not from a layout
   * id.
   */
  override fun getLayoutId() = 0
}
