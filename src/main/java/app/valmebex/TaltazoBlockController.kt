/*
 * Drives the block switch, the block message and the limit card of a taltazo detail layout. The
 * constructor loads the tag and its vehicle number from singletons. register() then subscribes to
 * EventBus, injects the HTTP service, dispatcher and navigator, and starts updateTaltazoDetails,
 * which redraws everything on the main dispatcher. Toggling the switch opens BlockUnblockDialog,
 * and the dialog's answer comes back as a TaltazoManagerNotifier message that triggers a block or
 * unblock request. A success then fetches fresh details, whose update message redraws the view.
 * register() must run before refresh() or any event, because those paths use the lateinit injected
 * fields.
 */
package app.valmebex

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.FragmentTaltazoDetailBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.taltazo.limit.LimitEvent
import app.taltazo.limit.LimitingTaltazoDescription
import app.helpers.TimeUtils
import app.helpers.ToastUtils
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.google.gson.Gson
import com.ixlevio.R
import accesscontrol.PermissionsManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Owns the taltazo block/unblock UI section (switch, limiting card).
 *
 * [taltazoId] — id of the taltazo shown, used with TaltaZoDataManager / TaltazoHttpApiService.
 * [binding] — the layout whose taltazo block/limit elements are driven here.
 * [fragmentManager] — forwarded to block/unblock dialogs.
 */
class TaltazoBlockController(
    private val binding: FragmentTaltazoDetailBinding,
    private val taltazoId: String?,
    private val fragmentManager: FragmentManager
) {

    // ── Dependencies ─────────────────────────────────────────────────────────

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    /**
     * The update coroutine writes views, so it runs on this main dispatcher.
     */
    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    /**
     * Used by both limit clicks to open the create or set limit screens.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    // ── Runtime state ─────────────────────────────────────────────────────────

    private var selectedTag: TaltaZo? = null
    /**
     * Set only when parsed limit attributes exist. It keeps its last value when a later update
     * finds none.
     */
    private var limitDetails: LimitingTaltazoDescription? = null
    /**
     * Filled by loadTag, or "" when no vehicle number is found, and passed to the block and
     * unblock dialogs.
     */
    private var vehicleNumber: String = ""
    /**
     * Each new update cancels the previous job, so only the latest redraw writes the views.
     */
    private var updateJob: Job? = null
    /**
     * These values are captured from the layout at construction, so each update can undo what the
     * admin-blocked branch changed.
     */
    private val defaultBlockText: CharSequence = binding.tvBlock.text
    private val defaultSwitchAlpha: Float = binding.blockSwitchLayout.alpha
    private val defaultSwitchEnabled: Boolean = binding.blockUnblockSwitch.isEnabled

    // ── Click / change listeners ──────────────────────────────────────────────

    private val createLimitClickListener = View.OnClickListener { onCreateLimitClick(it) }
    /**
     * These listeners are kept as fields so the same instances can be re-attached after a
     * temporary detach.
     */
    private val setLimitClickListener = View.OnClickListener { onSetLimitClick(it) }
    private val switchChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(buttonView, isChecked)
        }

    // ── Init ──────────────────────────────────────────────────────────────────

    init {
        // Runs before register() injects anything, so loadTag uses only singleton managers.
        loadTag(taltazoId)
    }

    // ── Switch state helpers ──────────────────────────────────────────────────

    private fun setSwitchOff() {
        // Detaching first stops this programmatic change from reaching onSwitchChanged and opening
        // a dialog.
        binding.blockUnblockSwitch.setOnCheckedChangeListener(null)
        binding.blockUnblockSwitch.isChecked = false
        binding.blockUnblockSwitch.setOnCheckedChangeListener(switchChangeListener)
    }

    /**
     * This is the same detach, set and re-attach pattern. It restores the checked state after an
     * unblock fails or is cancelled.
     */
    private fun setSwitchOn() {
        binding.blockUnblockSwitch.setOnCheckedChangeListener(null)
        binding.blockUnblockSwitch.isChecked = true
        binding.blockUnblockSwitch.setOnCheckedChangeListener(switchChangeListener)
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private fun updateTaltazoDetails() {
        // A redraw still in flight is dropped in favour of this one.
        updateJob?.cancel()
        // A fresh scope is created on each call, and updateJob is the only handle used to cancel
        // it.
        updateJob = CoroutineScope(mainCoroutineDispatcher).launch {
            // The listener stays off for the whole update, so setting isChecked below opens no
            // dialog. setupListeners at the end re-attaches it.
            clearSwitchListener()
            // Reads the item with getItemFromId, not the getAndFetch used by loadTag.
            selectedTag = taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) }
            val userVehicle =
                VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(selectedTag?.assignedTo).await()
            // Only the view is updated here. vehicleNumber, which the dialogs use, changes only in
            // loadTag.
            binding.tvVehicleNumber.text = userVehicle?.vehicleNumber

            // Block / unblock switch
            binding.blockSwitchLayout.applyVisibility(
                PermissionsManager.fastagsPermissions?.block == true, hideOnDisallowed = true
            )
            // Only the admin-blocked branch changes the message and disables the switch; the
            // original message, alpha and enabled state are restored first on every update.
            binding.tvBlock.text = defaultBlockText
            binding.blockSwitchLayout.alpha = defaultSwitchAlpha
            binding.blockUnblockSwitch.isEnabled = defaultSwitchEnabled
            // The user-blocked case is tested first. A tag that is both user- and admin-blocked
            // therefore keeps the default message and an enabled switch.
            when {
                selectedTag?.isUserBlocked == true -> {
                    binding.tvBlock.show()
                }
                selectedTag?.isAdminBlocked == true -> {
                    binding.tvBlock.setText(R.string.add_money_to_yes_wallet_to_unblock_taltazo)
                    binding.blockSwitchLayout.alpha = 0.3F
                    binding.blockUnblockSwitch.isEnabled = false
                    binding.tvBlock.show()
                }
                else -> {
                    binding.tvBlock.hide()
                }
            }
            // The switch is checked when either flag is true. For example, an admin-only block
            // gives a checked, disabled and faded switch.
            binding.blockUnblockSwitch.isChecked =
                selectedTag?.isAdminBlocked == true || selectedTag?.isUserBlocked == true

            // Limiting card
            if (selectedTag?.limitingReqAtributes == null || selectedTag?.limitingReqAtributes?.isJsonNull() == true) {
                // No attributes, a JSON null or a null tag: the limit card is hidden, and the
                // create row follows the createLimit permission.
                updateLimitingVisibility(false)
                updateCreateLimitVisibility(true)
            } else {
                // Gson maps the attribute JSON onto LimitingTaltazoDescription.
                limitDetails = Gson().fromJson(
                    selectedTag?.limitingReqAtributes,
                    LimitingTaltazoDescription::class.java
                )
                val amount = limitDetails?.amount
                // An amount of -1 means no limit is set
                val isRemoved = amount == null || amount.toInt() == -1
                if (!isRemoved && limitDetails != null) {
                    binding.limitTv.text = limitDetails?.amount.toString()
                    binding.usedTillNowTv.text = limitDetails?.amountSpent.toString()
                    // ACTIVE shows the activeSince time in green, and BREACHED shows breachedAt in
                    // red. Any other type, including null, shows deactivatedAt in grey.
                    when (limitDetails?.limitingType) {
                        DashboardActivity.ACTIVE_LIMIT_TYPE ->
                            showLimitStatus(
                                R.string.active_since, limitDetails?.activeSince,
                                R.color.successtext_green
                            )
                        DashboardActivity.BREACHED_LIMIT_TYPE ->
                            showLimitStatus(R.string.breached_at, limitDetails?.breachedAt, R.color.red)
                        else ->
                            showLimitStatus(
                                R.string.deactivated_at, limitDetails?.deactivatedAt,
                                R.color.smalltext_lightgrey
                            )
                    }
                    updateLimitingVisibility(true)
                } else {
                    updateLimitingVisibility(false)
                }
                // Whenever attributes exist, the create row is hidden. With amount -1 this means
                // both the limit card and the create row are hidden.
                updateCreateLimitVisibility(false)
            }
            // Re-attaches the switch listener that was removed at the start of this update.
            setupListeners()
        }
    }

    private fun showLimitStatus(stringId: Int, epochMilli: Long?, colorId: Int) {
        binding.activeSinceTitleTv.text = binding.root.context.getString(stringId)
        // A null time becomes the text "null" before formatting.
        binding.activeSinceTv.text = TimeUtils.formatDateTimeString(epochMilli.toString())
        binding.activeSinceTv.setTextColor(
            ContextCompat.getColor(binding.root.context, colorId)
        )
    }

    /**
     * Showing the row also needs the createLimit permission, and hiding it always applies.
     */
    private fun updateCreateLimitVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.createNewLimitRl.applyVisibility(
                PermissionsManager.fastagsPermissions?.createLimit == true, hideOnDisallowed = true
            )
        } else {
            binding.createNewLimitRl.hide()
        }
    }

    /**
     * Showing the card needs read or createLimit permission.
     */
    private fun updateLimitingVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.limitingLinearLayout.applyVisibility(
                PermissionsManager.fastagsPermissions?.isReadable == true
                        || PermissionsManager.fastagsPermissions?.createLimit == true, hideOnDisallowed = true
            )
        } else {
            binding.limitingLinearLayout.hide()
        }
    }

    // ── Listeners ─────────────────────────────────────────────────────────────

    private fun setupListeners() {
        // Called from register() and at the end of every update. Re-setting the same listener
        // instances replaces them rather than adding more.
        binding.blockUnblockSwitch.setOnCheckedChangeListener(switchChangeListener)
        binding.createNewLimitRl.setOnClickListener(createLimitClickListener)
        // The arrow and the card click are set only with createLimit permission.
        if (PermissionsManager.fastagsPermissions?.createLimit == true) {
            binding.createLimitArrowIv.show()
            binding.limitingLinearLayout.setOnClickListener(setLimitClickListener)
        } else {
            binding.createLimitArrowIv.hide()
        }
    }

    private fun onCreateLimitClick(view: View) {
        // The id must be non-empty and all digits. isEmpty catches null first, and a value such as
        // "12a" makes the click do nothing.
        if (!TextUtils.isEmpty(taltazoId) && TextUtils.isDigitsOnly(taltazoId)) {
            val taltaZo =
                taltazoId?.let { TaltaZoDataManager.getInstance().getItemFromId(it) }
            // For a blocked tag, a LimitEvent is posted instead of opening the create-limit
            // screen.
            if (taltaZo?.isAdminBlocked == true || taltaZo?.isUserBlocked == true) {
                EventBus.getDefault().post(
                    LimitEvent("CREATE_LIMIT_DIALOG")
                )
            } else {
                activityNavigator.openCreateLimit(binding.root.context, taltazoId)
            }
        }
    }

    private fun clearSwitchListener() {
        binding.blockUnblockSwitch.setOnCheckedChangeListener(null)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun loadTag(id: String?) {
        // The result may be null. In that case vehicleNumber keeps its previous value.
        selectedTag = id?.let { TaltaZoDataManager.getInstance().getAndFetch(it) }
        selectedTag?.let {
            vehicleNumber = VehicleFragmentDataManager.getInstance()
                .getVehicleNumber(it.assignedTo) ?: ""
        }
    }

    private fun onSetLimitClick(view: View) {
        // Also needs limitDetails, which is set only after updateTaltazoDetails has parsed limit
        // attributes.
        if (!TextUtils.isEmpty(taltazoId) && TextUtils.isDigitsOnly(taltazoId)
            && limitDetails != null
        ) {
            // The blocked flag comes from selectedTag as last loaded, and is true for either kind
            // of block.
            activityNavigator.openSetLimit(
                binding.root.context,
                limitDetails?.limitingType,
                taltazoId,
                limitDetails,
                (selectedTag?.isUserBlocked == true || selectedTag?.isAdminBlocked == true)
            )
        }
    }

    /**
     * Checked asks to block (dialog mode 0), unchecked asks to unblock (mode 1); the actual
     * request is sent only when the dialog answers with "block_taltazo" or "unblock_taltazo".
     */
    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch already shows the new state while the dialog is open. The cancel and failure
        // messages flip it back.
        if (isChecked) {
            BlockUnblockDialog.newInstance(0, vehicleNumber)
                .show(fragmentManager, "block_taltazo_dialog")
        } else {
            BlockUnblockDialog.newInstance(1, vehicleNumber)
                .show(fragmentManager, "unblock_taltazo_dialog")
        }
    }

    // ── EventBus ──────────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaltazoDataReceived(event: TaltazoManagerNotifier) {
        // A typical block goes like this: "block_taltazo" sends blockTaltazo,
        // "taltazo_block_success" requests details, and "notify_single_taltazo_updated_success"
        // redraws the view. Any message not listed is ignored.
        when (event.message) {
            "notify_single_taltazo_updated_success" ->
                updateTaltazoDetails()
            "taltazo_block_success" -> {
                ToastUtils.showToast(R.string.taltazo_blocked_successfully)
                // On success the switch is left as the user set it and fresh details are
                // requested; the resulting "notify_single_taltazo_updated_success" redraws from
                // server data.
                taltazoId?.let { taltazoHttpApiService.getTaltazoInfoDetail(it) }
            }
            "taltazo_block_failure" -> {
                // The event's object must be a String, otherwise this cast throws.
                ToastUtils.showErrorToast(event.`object` as String)
                // Reverts the optimistic check without reopening the dialog.
                setSwitchOff()
            }
            "block_taltazo" ->
                taltazoId?.let { taltazoHttpApiService.blockTaltazo(it) }
            "block_cancel" -> setSwitchOff()
            "taltazo_unblock_success" -> {
                ToastUtils.showToast(R.string.taltazo_unblocked_successfully)
                // As with blocking, the redraw waits for the refreshed details to arrive.
                taltazoId?.let { taltazoHttpApiService.getTaltazoInfoDetail(it) }
            }
            "taltazo_unblock_failure" -> {
                ToastUtils.showErrorToast(event.`object` as String)
                // Re-checks the switch after a failed unblock.
                setSwitchOn()
            }
            "unblock_taltazo" ->
                taltazoId?.let { taltazoHttpApiService.unblockTaltazo(it) }
            "unblock_cancel" -> setSwitchOn()
            else -> {}
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    fun register() {
        // Registering comes first, but the injection on the next line must also precede
        // updateTaltazoDetails, which needs the dispatcher.
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
        // Attaches the click listeners right away. The update then detaches the switch listener
        // and re-attaches it when done.
        setupListeners()
        updateTaltazoDetails()
    }

    fun unregister() {
        // After this, no bus messages arrive and no pending redraw writes to the views. The
        // listeners set on the views remain in place.
        unregisterFromBus(this)
        updateJob?.cancel()
    }

    fun refresh() {
        // Reloads the tag and vehicle number before redrawing, so the dialogs get the current
        // number.
        loadTag(taltazoId)
        updateTaltazoDetails()
    }

    companion object {
    }
}
