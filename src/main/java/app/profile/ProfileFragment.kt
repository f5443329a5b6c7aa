/*
 * Shows the signed-in user's profile: alert email, name, login id, phone with its verification
 * state, timezone and KYC state, with rows that open other screens. When the view is created, it
 * asks the view model for timezones and binds the user saved in the session. Each resume, and some
 * bus events, ask the view model for fresh user data; handleUserData rebinds the views, enables
 * the options menu and attaches the row click listeners. The fragment is registered on the event
 * bus from onCreate to onDestroy. A "kyc_form" deep link sets kycFormPending, so the next
 * successful response also opens the KYC dialog or screen.
 */
package app.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ixlevio.R
import accesscontrol.PermissionsManager
import app.auth.dialog.ResetPasswordDialog
import app.binding.UserProfileBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ColorHelper
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.login.otp.BusEvent
import app.sampledialog.KycStatus
import app.ui.menu.ViewVersionRegistry
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.registerToBus
import app.ui.tint.setMenuItemIcon
import extensions.setTextValue
import extensions.setVisibleIf
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.user.session.UserRepository
import app.user.session.UserSession
import app.user.units.UserDataViewModel
import deeplink.DeeplinkEvent
import landing.BaseLandingAnalytics
import storage.prefs.PreferenceStore
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.profile.SelectTimezoneActivity
import viewmodel.MenuItemType
import viewmodel.Resource
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen class, screen name and event name are supplied through the three get overrides for the
 * analytics base class.
 */
class ProfileFragment : BaseLandingAnalytics() {

    companion object {
        fun create() = ProfileFragment()
    }

    /**
     * Assigned in onCreateView and never cleared, so any access before the first onCreateView
     * throws.
     */
    private lateinit var binding: UserProfileBinding

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var userUtil: UserUtil

    /**
     * Wrapped in Lazy, so the store is only resolved on the first get() call in bindUserData.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    private val viewModel: UserDataViewModel by viewModels()
    /**
     * Stays null until handleTimezones receives a non-null list; openTimezoneSelection needs at
     * least two entries here.
     */
    private var timezones: List<String>? = null
    /**
     * Written by showKycStatusView and read when the KYC row is tapped, so the tap replays the
     * last bound status.
     */
    private var kycStatus: Int? = 0
    /**
     * Set by the "kyc_form" deep link and cleared after one successful user-data response has
     * shown the KYC status.
     */
    private var kycFormPending: Boolean = false


    init {
        // Injection runs at construction time, so the lateinit fields are ready before any
        // lifecycle callback uses them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getScreenClass(): String {
        return "Home"
    }

    override fun getScreenName(): String {
        return "App_PROFILE_Mainpage"
    }

    override fun getEventName(): String {
        return "App_SideDraw_ProfileTab_click"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so events can arrive while no view
        // exists; the handlers check view before touching it.
        registerToBus(this@ProfileFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceivedEvent(deepLinkingEventBus: DeeplinkEvent) {
        // Any other message is ignored. If no view exists yet, observeUserData returns early but
        // the flag stays set, so the fetch in onResume still shows the status.
        if (deepLinkingEventBus.message == "kyc_form") {
            kycFormPending = true
            observeUserData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this@ProfileFragment)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is destroyed, not only when the fragment is destroyed.
        AppComponent.getInstance().resetNetworkService()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added earlier, so the menu holds only the user_setting items.
        menu.clear()
        inflater.inflate(R.menu.user_setting, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The edit icon variant depends on whether PROFILE_EDIT_ICON still counts as a new view,
        // which stays true until the first edit tap saves version 1.
        if (isSafe()) {
            val itemEdit = menu.findItem(R.id.action_edit)
            itemEdit?.let {
                it.setMenuItemIcon(
                    MenuItemType.EDIT,
                    requireContext(),
                    ViewVersionRegistry.getOrCreateInstance()
                        .isNewView("PROFILE_EDIT_ICON")
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so changes made in screens opened from here appear on return.
        observeUserData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.heading.setBackgroundColor(ColorHelper.getTranslucentPrimaryColor())
        binding.version.text = String.format(getString(R.string.version_info), "3.8.2")
        observeTimezones()
        // initViews binds the saved session user at once, before any network response arrives.
        initViews()
    }

    /**
     * The first edit tap saves version 1 for PROFILE_EDIT_ICON, so isNewView is false afterwards
     * and the icon is reset to its unselected form. Both branches return the result of super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_edit) {
        activityNavigator.openEditProfile(requireContext())
        if (ViewVersionRegistry.getOrCreateInstance().isNewView("PROFILE_EDIT_ICON")) {
            ViewVersionRegistry.getOrCreateInstance().saveViewVersion("PROFILE_EDIT_ICON", 1)
            item.setMenuItemIcon(MenuItemType.EDIT, requireContext(), isSelected = false)
        }
        super.onOptionsItemSelected(item)
    } else {
        super.onOptionsItemSelected(item)
    }

    private fun observeTimezones() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.fetchTimezone().observe(viewLifecycleOwner, ::handleTimezones)
    }

    private fun handleTimezones(timezoneModel: TimezoneModel?) {
        when {
            // The arrow is shown only for more than one timezone, which matches the size check in
            // openTimezoneSelection. A null model or list hides the arrow and keeps any earlier
            // timezones.
            timezoneModel?.timezones != null -> {
                this.timezones = timezoneModel.timezones
                binding.ivTimezoneArrow.setVisibleIf(timezoneModel.timezones!!.size > 1)
            }
            else -> {
                binding.ivTimezoneArrow.hide()
            }
        }
    }

    private fun observeUserData() {
        // Guards viewLifecycleOwner, which cannot be used without a view. When getUserData returns
        // null, nothing is observed.
        if (view == null) return
        viewModel.getUserData()?.observe(viewLifecycleOwner, ::handleUserData)
    }

    private fun handleUserData(userDataResponse: Resource<UserDataResponse>) {
        // The options menu and the row listeners are enabled only after a response carries data,
        // so the earlier bind from the saved session leaves the menu off.
        userDataResponse.data?.let {
            setHasOptionsMenu(true)
            bindUserData(it)
            setupClickListeners()
            if (kycFormPending) {
                showKycStatus(it.kycStatus)
                kycFormPending = false
            }
        } ?: run {
            requireContext().let {
                ToastUtils.showErrorToast(it.getString(R.string.some_err_occ))
                requireActivity().onBackPressed()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: BusEvent) {
        when {
            // The listeners are detached while the refetch runs, so the rows cannot be tapped
            // until handleUserData attaches them again.
            events.message == "otp_validation_success" -> {
                if (view != null) removeClickListeners()
                observeUserData()
            }
            events.message == "logout_from_other_accounts" -> {
                // commitAllowingStateLoss lets the dialog be added even after the state has been
                // saved, at the cost of losing it if the state is restored.
                childFragmentManager.beginTransaction()
                    .add(ResetPasswordDialog(), "logout_change_password_dialog_tag")
                    .commitAllowingStateLoss()
            }
            else -> {
                /* There is no action required */
            }
        }
    }

    private fun showKycStatus(kycStatus: Int?) {
        // IN_REVIEW and VERIFIED show an in-place dialog, PENDING and REJECTED open the KYC screen
        // with the status, and any other value, including null, does nothing.
        when (kycStatus) {
            KycStatus.IN_REVIEW.statusValue ->
                showKycDialog(
                    R.string.kyc_under_process,
                    R.string.kyc_under_process_desc,
                    R.color.light_orange,
                    R.drawable.ic_kyc_under_process
                )
            KycStatus.VERIFIED.statusValue ->
                showKycDialog(
                    R.string.kyc_verified,
                    R.string.kyc_verified_desc,
                    R.color.running_color,
                    R.drawable.ic_kyc_verified
                )
            KycStatus.PENDING.statusValue,
            KycStatus.REJECTED.statusValue -> activityNavigator.openKyc(requireActivity(), kycStatus)
            else -> {
                /* There is no action required */
            }
        }
    }

    private fun showKycDialog(
        heading: Int,
        description: Int,
        headingColor: Int,
        iconId: Int
    ) {
        KycStatusDialog.newInstance(
            heading,
            description,
            headingColor,
            iconId
        ).show(
            childFragmentManager,
            "kyc_status_dialog_tag"
        )
    }

    /**
     * Clears six of the seven listeners set in setupClickListeners; the selectIconLayout listener
     * is left attached.
     */
    private fun removeClickListeners() {
        binding.logout.setOnClickListener(null)
        binding.selectLanguage.setOnClickListener(null)
        binding.phoneNumberLayout.setOnClickListener(null)
        binding.changePasswordLayout.setOnClickListener(null)
        binding.llChangeTimezone.setOnClickListener(null)
        binding.selectUnitLayout.setOnClickListener(null)
    }

    /**
     * Reveals the four KYC views and stores the status so that the row's click handler can pass it
     * to showKycStatus.
     */
    private fun showKycStatusView(text: Int, color: Int, enum: Int?) {
        binding.kycLine.show()
        binding.updateKycLayout.show()
        binding.verifyStatusKyc.show()
        binding.verifyStatusIv.show()
        this.kycStatus = enum
        binding.verifyStatusKyc.setText(text)
        binding.verifyStatusKyc.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding.updateKycLayout.setOnClickListener { onKycStatusClicked(it) }
    }

    private fun onKycStatusClicked(view: View) {
        showKycStatus(this.kycStatus)
    }

    private fun setPhoneVerifyStatus(text: Int, color: Int) {
        binding.verifyStatus.setText(text)
        binding.verifyStatus.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun showLoader() {
        binding.progressLayout.llLoader.show()
    }

    private fun initViews() {
        // The arrow stays hidden until handleTimezones decides from the list size.
        binding.ivTimezoneArrow.hide()
        "isTransporter: ${UserUtil.isCustomerEntity()}"
        // selectIconLayout is shown only for customer entities; otherwise it keeps the visibility
        // from the layout.
        if (UserUtil.isCustomerEntity()) {
            binding.selectIconLayout.show()
        }
        // Fills the screen from the saved session while the fetch from onResume is still pending.
        bindUserData(UserSession.getSavedUser())
    }

    fun setupClickListeners() {
        // The row is visible only when the reset permission is exactly true; null permissions hide
        // it.
        binding.changePasswordLayout.setVisibleIf(PermissionsManager.passwordPermissions?.reset == true)
        binding.llChangeTimezone.setOnClickListener { openTimezoneSelection(it) }
        binding.logout.setOnClickListener { onLogoutClicked(it) }
        binding.selectLanguage.setOnClickListener { onLanguageClicked(it) }
        binding.selectIconLayout.setOnClickListener { onNotificationsClicked(it) }
        binding.changePasswordLayout.setOnClickListener { onChangePasswordClicked(it) }
        binding.selectUnitLayout.setOnClickListener { onSupportClicked(it) }
        binding.phoneNumberLayout.setOnClickListener { onDeleteAccountClicked(it) }
    }

    fun bindUserData(userDataResponse: UserDataResponse) {
        (
            userDataResponse.alertEmail.takeIf { !it.isNullOrEmpty() }
                ?: getString(R.string.add_contact_email_id)
            ).let(binding.inputUsername::setText)
        binding.tvUserTimezone.setText(userDataResponse.timezone)
        binding.inputName.setTextValue(userDataResponse.name)
        binding.loginId.setTextValue((userDataResponse.loginId))
        binding.companyName.setTextValue((userDataResponse.name))
        // Runs on every bind, including the bind from the saved session, so the stored distance
        // unit follows the last bound user.
        sharedPref.get().putString("distance_unit", userDataResponse.distanceUnit)

        // The red dot stays visible until a tap on the language row saves version 1 for
        // PROFILE_LANGUAGE_ICON.
        if (ViewVersionRegistry.getOrCreateInstance().isNewView("PROFILE_LANGUAGE_ICON")) {
            binding.redDotLanguage.show()
        } else {
            binding.redDotLanguage.invisible()
        }

        // With no phone number, a placeholder is shown and both verification views are hidden.
        userDataResponse.phoneNumber?.let {
            binding.verifyStatus.show()
            binding.verifyStatusPhoneIv.show()
            binding.inputPhone.setTextValue(it.number)
            if (it.otpVerified) {
                setPhoneVerifyStatus(R.string.verified, R.color.running_color)
            } else {
                setPhoneVerifyStatus(R.string.unverified, R.color.errortext_red)
            }
        } ?: run {
            binding.inputPhone.setText(R.string.plz_enter_your_num)
            binding.verifyStatus.hide()
            binding.verifyStatusPhoneIv.hide()
        }

        // Each of the four known statuses shows the row with its own text and color. Any other
        // value, including null, hides all four KYC views, and the stored kycStatus keeps its old
        // value.
        when (userDataResponse.kycStatus) {
            KycStatus.PENDING.statusValue ->
                showKycStatusView(
                    R.string.pending_status,
                    R.color.stopped_color,
                    userDataResponse.kycStatus
                )
            KycStatus.VERIFIED.statusValue ->
                showKycStatusView(
                    R.string.verified,
                    R.color.running_color,
                    userDataResponse.kycStatus
                )
            KycStatus.IN_REVIEW.statusValue ->
                showKycStatusView(
                    R.string.in_review_kyc,
                    R.color.light_orange,
                    userDataResponse.kycStatus
                )
            KycStatus.REJECTED.statusValue ->
                showKycStatusView(
                    R.string.rejected,
                    R.color.cherry_red,
                    userDataResponse.kycStatus
                )
            else -> {
                binding.kycLine.hide()
                binding.updateKycLayout.hide()
                binding.verifyStatusKyc.hide()
                binding.verifyStatusIv.hide()
            }
        }
    }

    private fun onLogoutClicked(view: View) {
        // The loader is shown here but never hidden in this class.
        showLoader()
        userUtil.logout()
    }

    private fun onDeleteAccountClicked(view: View) {
        activityNavigator.openVerifyPhone(requireActivity())
    }

    private fun onSupportClicked(view: View) {
        activityNavigator.openSelectUnit(requireActivity())
    }

    private fun onChangePasswordClicked(view: View) {
        // The bundle tells the reset-password screen that it was opened from the profile.
        Bundle().apply {
            putString("source", "profile")
            activityNavigator.openResetPassword(requireActivity(), "change_password", this)
        }
    }

    private fun onLanguageClicked(view: View) {
        activityNavigator.openSelectLanguage(requireContext(), "profile")
        // Same first-tap rule as the edit icon: the version is saved once and the icon is switched
        // to the blue drawable.
        if (ViewVersionRegistry.getOrCreateInstance().isNewView("PROFILE_LANGUAGE_ICON")) {
            ViewVersionRegistry.getOrCreateInstance().saveViewVersion("PROFILE_LANGUAGE_ICON", 1)
            binding.ivLanguage.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_language_blue)
            )
        }
    }

    private fun onNotificationsClicked(view: View) {
        activityNavigator.openSelectIcon(requireActivity())
    }

    private fun openTimezoneSelection(view: View) {
        // With fewer than two timezones the tap does nothing. The list is copied into an ArrayList
        // because putStringArrayListExtra takes that type.
        if (!timezones.isNullOrEmpty() && timezones!!.size >= 2) {
            requireContext().startActivity(
                Intent(requireContext(), SelectTimezoneActivity::class.java).putStringArrayListExtra(
                    "TIMEZONE_LIST",
                    ArrayList(timezones!!)
                )
            )
        }
    }
}
