/*
 * A non-cancellable dialog lets the user choose an expiry time, request a location-share link for
 * one vehicle, then copy or share it. newInstance puts the vehicle id in the arguments, and view
 * setup registers on EventBus, reads that id, sets up the service component and shows the
 * cancel-only state. A date-picker result arrives as a "date_selected" event that sets expiryTime,
 * and the generate button asks HistoryRepository for a link. The outcome comes back later as an
 * EventBus event whose message is either success, which switches the buttons to copy and share, or
 * failure, which shows an error.
 */
package sharelocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.binding.ShareLocationDialogBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ClipboardUtils
import app.helpers.ToastUtils
import app.ui.tint.toUpperLocale
import app.vehiclehistory.HistoryRepository
import com.ixlevio.R
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import passbook.exception.PassbookActionException
import ui.dialog.BaseFilterDialog
import format.DateFormats
import java.util.Date
import javax.inject.Inject

class ShareLocationFragment : BaseFilterDialog() {
    lateinit var binding: ShareLocationDialogBinding
    @Inject
    lateinit var cardsHttpApiService: HistoryRepository
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Stays null when no arguments are set and is passed to the service as is.
     */
    private var vehicleId: Long? = null
    /**
     * Set only by the date-picker event, and null until a Long arrives.
     */
    private var expiryTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so binding is ready before any later lifecycle call
        // reads it.
        binding = ShareLocationDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation and registers on EventBus, which onDestroyView undoes.
        setupView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createContentView(): View {
        return binding.root
    }

    private fun setInitialListeners() {
        binding.generateLink.setOnClickListener(generateLinkListener)
        binding.date.setOnClickListener(expiryPickerListener)
        // The left button first closes the dialog, and setLinkListeners later rebinds it to copy.
        binding.dialogButtonLayout.leftLayout.setOnClickListener(closeListener)
    }

    private val closeListener = View.OnClickListener {
        dismiss()
    }
    private val expiryPickerListener = View.OnClickListener {
        showDateTimePicker()
    }
    private val generateLinkListener = View.OnClickListener {
        // A date must be shown and expiryTime must not be zero. Shown text with a null expiryTime,
        // as after a non-Long picker result, falls to the inner toast, while a picked time in
        // milliseconds goes on to generateLink.
        if (binding.date.text.toString().isNotEmpty() && (expiryTime == null || expiryTime != 0L)) {
            expiryTime?.let {
                generateLink(it)
            } ?: kotlin.run {
                ToastUtils.showToast(getString(R.string.set_expiry_time_of_link))
            }
        } else {
            ToastUtils.showToast(getString(R.string.set_expiry_time_of_link))
        }
    }
    /**
     * The toast appears before the copy is made.
     */
    private val copyListener = View.OnClickListener {
        Toast.makeText(context, getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
        val text = binding.linkText.text.toString()
        ClipboardUtils.copyToClipboard(context, text)
    }
    private val shareListener = View.OnClickListener {
        activityNavigator.shareText(requireActivity(), binding.linkText.text.toString(), getString(R.string.share_location_of_truck))
    }

    private fun setupView() {
        EventBus.getDefault().register(this)
        if (null != arguments) {
            vehicleId = arguments?.getLong(VEHICLE_ID)
        }
        // Must follow reading the arguments, because the component is created for vehicleId.
        setupComponent()
        showCancelState()
        setInitialListeners()
    }

    private fun showCancelState() {
        binding.dialogButtonLayout.rightLayout.visibility = View.GONE
        binding.linkLayout.visibility = View.GONE
        binding.dialogButtonLayout.leftButton.setText(getString(R.string.cancel_text).toUpperLocale())
    }

    /**
     * The result arrives through onLinkGeneratedStatus rather than a return value, and that
     * handler hides the progress bar again.
     */
    private fun generateLink(expiryTime: Long) {
        binding.progressBar.visibility = View.VISIBLE
        cardsHttpApiService.createShareLink(vehicleId, expiryTime)
    }

    private fun showLinkGeneratedState() {
        binding.dialogButtonLayout.rightLayout.visibility = View.VISIBLE
        binding.dialogButtonLayout.rightButton.text = getString(R.string.share)
        binding.dialogButtonLayout.leftLayout.visibility = View.VISIBLE
        binding.dialogButtonLayout.leftButton.text = getString(R.string.copy_link_caps)
        binding.linkLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // Lets the user dismiss the dialog once the link is shown, even though isCancellable
        // reports false.
        isCancelable = true
    }

    private fun setLinkListeners() {
        // Drops the close listener so the left button copies instead of dismissing.
        binding.dialogButtonLayout.leftLayout.setOnClickListener(null)
        binding.dialogButtonLayout.leftLayout.setOnClickListener(copyListener)
        binding.dialogButtonLayout.rightLayout.setOnClickListener(shareListener)
        binding.linkLayout.setOnClickListener(copyListener)
    }

    private fun showDateTimePicker() {
        // The minimum is in epoch milliseconds, while the other picker arguments are passed
        // unchanged.
        val minimumDate = Date().time + 900000L // 15 mins from now
        ActivityNavigator.startDateTimePicker(requireActivity(), minimumDate, 1000L, 29030400000L, true)
    }

    private fun showLink(url: String) {
        binding.linkText.setText(url)
    }

    private fun setupComponent() {
        AppComponent.getInstance().getOnService(vehicleId, context).onFilter(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateTimeReceived(event: DateTimePickerEventBus) {
        when (event.message) {
            "date_selected" -> {
                // A payload that is not a Long makes expiryTime null, which leaves the previous
                // date text on screen.
                expiryTime = event.`object` as? Long
                expiryTime?.let {
                    binding.date.setText(DateFormats.ddMMMyyyyHHmmOrdinal().format(Date(it)))
                }
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Undoes both the registration in setupView and the getOnService call in setupComponent.
        AppComponent.getInstance().resetOnService()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkGeneratedStatus(event: PassbookActionException) {
        when (event.message) {
            "link_generation_success" -> {
                showLinkGeneratedState()
                (event.`object` as? ShareLocationResponse)?.let {
                    // A missing URL still shows the generated state, with empty link text.
                    it.url?.let { url -> showLink(url) }
                }
                setLinkListeners()
            }
            "link_generation_failure" -> {
                ToastUtils.showErrorToast(getString(R.string.unable_to_generate_link))
                // The buttons stay in the cancel state, so the user can pick a time and generate
                // again.
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_share_location

    override fun isCancellable(): Boolean = false
    override fun isFullScreen(): Boolean = false

    companion object {
        private const val VEHICLE_ID = "vehicle_id"

        /**
         * The id goes into arguments, so setupView can read it back when the fragment is
         * recreated.
         */
        fun newInstance(vehicleId: Long): ShareLocationFragment {
            val args = Bundle()
            args.putLong(VEHICLE_ID, vehicleId)
            val fragment = ShareLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
