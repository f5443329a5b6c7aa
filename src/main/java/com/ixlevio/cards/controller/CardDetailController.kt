/*
 * Drives the detail screen for one fuel or prepaid card. It binds the views, reads the card from
 * CardRepository, shows its balance, vehicle and last use, and turns button taps into dialogs.
 * User confirmations arrive back over EventBus and are sent on to CardsHttpApiService. The
 * interactor field marks an operation as pending: while it is set, taps show a status toast
 * instead of opening a dialog. Approved and declined results, and card-update notices, come in
 * through the @Subscribe handlers. Those handlers refresh the views, clear the pending banner and
 * post the current interactor as ON_GOING_LISTENER.
 */
package com.ixlevio.cards.controller

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.R2
import com.ixlevio.accesscontrol.repository.PermissionsRepository
import com.ixlevio.cards.ActionTagBuilder
import com.ixlevio.cards.CardDetailInteractor
import com.ixlevio.cards.adapter.CardPagerAdapter
import com.ixlevio.cards.events.CardControllerEvent
import com.ixlevio.cards.events.CardDetailEvent
import com.ixlevio.cards.events.CardInternalEvent
import com.ixlevio.cards.factory.MoneyFragmentFactory
import com.ixlevio.cards.factory.TruckChangeFragmentFactory
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.cards.network.CardsHttpApiService
import app.analytics.Analytics
import com.ixlevio.common.card.CardSdk
import com.ixlevio.common.card.repository.CardRepository
import format.DateFormats
import app.di2.AppComponent
import com.ixlevio.common.events.CardManagerNotifierEvent
import app.dialog.ConfirmDialog
import com.ixlevio.common.ui.dialog.ConfirmListener
import app.helpers.ColorUtils
import com.ixlevio.common.utils.CurrencyFormatter
import com.ixlevio.common.utils.DateFormatter
import app.helpers.ToastUtils
import app.helpers.ViewUtils
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.fuel.widget.BaseDebitCard
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle.data.repository.VehicleRepository
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardDetailController(
        val context: Context,
        view: View
) : SwipeRefreshBaseViewHolder(view) {
    /**
     * Set by bindViews and released in onDestroy.
     */
    private var unbinder: Unbinder? = null
    @BindView(R2.id.img_card)
    lateinit var imgCard: ImageView

    @BindView(R2.id.last_txn_ts)
    lateinit var lastTxnTs: TextView

    @BindView(R2.id.vehicle_number)
    lateinit var vehicleNumber: TextView

    @BindView(R2.id.action_remove_money)
    lateinit var removeMoneyLayout: LinearLayout

    @BindView(R2.id.action_add_money)
    lateinit var addMoneyLayout: LinearLayout

    @BindView(R2.id.action_change_truck_layout)
    lateinit var truckChangeLayout: LinearLayout

    @BindView(R2.id.vehcile_image)
    lateinit var vehicleImage: ImageView

    @BindView(R2.id.balance)
    lateinit var balance: TextView

    @BindView(R2.id.alert_text)
    lateinit var alertTextView: TextView

    @BindView(R2.id.error_layout)
    lateinit var errorLL: LinearLayout

    @BindView(R2.id.card_type)
    lateinit var cardType: TextView

    @BindView(R2.id.view_pager)
    lateinit var viewPager: ViewPager

    @BindView(R2.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R2.id.vehicle_state)
    lateinit var vehicleState: TextView

    @BindView(R2.id.txt_change_veh)
    lateinit var changeVehicleAction: TextView

    @BindView(R2.id.txt_remove_veh)
    lateinit var removeVehicleAction: TextView

    /**
     * Injected by initDependencies and applied to every Glide load in updateCardViews, so
     * initDependencies must run before the first refresh.
     */
    @Inject
    lateinit var requestOptions: RequestOptions
    /**
     * Card id passed to every repository lookup and API call. refreshCard converts it with
     * toString because getAndFetch takes a string key.
     */
    private var cardId: Long? = 0L
    /**
     * Current card snapshot. It is replaced by loadCard, refreshCard and the
     * CardManagerNotifierEvent handler, and read by updateCardViews and isActionAllowed.
     */
    private var card: BaseDebitCard? = null
    /**
     * Null when context is not a FragmentActivity. In that case handleActionClick opens nothing,
     * and setupViewPager throws on its !! check.
     */
    private var fragmentManager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
    @Inject
    lateinit var cardsHttpApiService: CardsHttpApiService
    /**
     * Copied from the card in updateCardViews. Whether it is null decides if the remove-vehicle
     * action removes a vehicle or opens the picker.
     */
    private var vehicleIds: Long? = null
    /**
     * Non-null while a request is pending. onClickListener then shows a status toast instead of
     * opening a dialog. It is set from a button's tag when a request starts or a credit/debit is
     * already in progress, set by getTagFromSetting, and cleared by hideError.
     */
    private var interactor: CardDetailInteractor? = null
    /**
     * View of the last accepted tap. Most branches of onReceiveCardInternalBus read its tag to
     * record the pending interactor, so a tap must come before the matching confirmation event.
     */
    private var selectedView: View? = null
    /**
     * Set by updatePermissions. updateCardViews reads it to decide whether the change-vehicle
     * action may be shown.
     */
    private var writable:Boolean = false

    /**
     * Shared by all four action buttons. A tap first passes isActionAllowed. With nothing pending
     * it remembers the view, opens the matching dialog and announces the view over EventBus. With
     * a request pending it only shows the pending message.
     */
    private val onClickListener = View.OnClickListener { selectedChildView ->
        if (isActionAllowed(selectedChildView.id)) {
            if (interactor == null) {
                selectedView = selectedChildView
                handleActionClick(selectedChildView.id)
                EventBus.getDefault().post(CardControllerEvent(CARD_CURRENT_SELECTED_VIEW, selectedChildView))
            } else {
                // The tag is the ActionTagBuilder result attached in setupClickListeners.
                showTagMessage(selectedChildView.tag)
            }
        }
    }

    /**
     * Only the remove-money button is gated: a balance of 0 gives a toast and false, while a
     * balance of 250 gives true. Every other id returns true. removeMoneyLayout.id is read as a
     * runtime value, so the views must already be bound.
     */
    fun isActionAllowed(id: Int) = when (id) {
        removeMoneyLayout.id -> {
            if (card?.balance!! > 0) {
                true
            } else {
                ToastUtils.showToast(R.string.zero_balance_text)
                false
            }
        }
        else -> true
    }

    /**
     * Maps a button id to its flow. Add and remove money open a MoneyFragmentFactory dialog, using
     * the message constant as both the type and the fragment tag. Change vehicle opens the truck
     * picker. Remove vehicle asks for confirmation first. Nothing happens when fragmentManager is
     * null.
     */
    fun handleActionClick(id: Int) {
        fragmentManager?.let {
            if (id == addMoneyLayout.id) {
                Analytics.logEvent("Card_Screen_Add_Money")
                val addMoney = MoneyFragmentFactory.create(ADD_MONEY_MESSAGE)
                addMoney.show(it, ADD_MONEY_MESSAGE)
            } else if (id == removeMoneyLayout.id) {
                Analytics.logEvent("Card_Screen_Remove_Money")
                val removeMoney = MoneyFragmentFactory.create(REMOVE_MONEY_MESSAGE)
                removeMoney.show(it, REMOVE_MONEY_MESSAGE)
            } else if (id == changeVehicleAction.id || (id == removeVehicleAction.id && vehicleIds == null)) {
                // With no vehicle assigned, the remove action opens the vehicle picker instead
                Analytics.logEvent("Card_Screen_Change_Veh")
                val truckChanger = TruckChangeFragmentFactory.create()
                truckChanger.show(it, TRUCK_CHANGED_MESSAGE)
            } else if (id == removeVehicleAction.id && vehicleIds != null) {
                Analytics.logEvent("Card_Screen_Remove_Veh")
                // On confirm, the vehicle id is posted as REMOVE_VEHICLE_USER_APPROVED. This
                // class's onReceiveCardInternalBus receives it and calls removeVehicle.
                ConfirmDialog(
                        context,
                        context.getString(R.string.remove_vehicle),
                        context.getString(R.string.remove_vehicle_message),
                        context.getString(R.string.ok_text),
                        context.getString(R.string.cancel_text),
                        object : ConfirmListener {
                            override fun onConfirm() {
                                EventBus.getDefault().post(CardInternalEvent(REMOVE_VEHICLE_USER_APPROVED, vehicleIds))
                            }

                            override fun onCancel() {}
                        })
            }
        }
    }

    /**
     * Synchronous lookup by id, used by init to decide whether the first refresh should run.
     */
    fun loadCard(): BaseDebitCard {
        return CardRepository.getInstance().getItemFromId(cardId)
    }

    fun initDependencies() {
        // Fills the @Inject fields, requestOptions and cardsHttpApiService.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Pull-to-refresh callback. It sets the swipe container up again, then reloads the card
     * through refreshCard.
     */
    override fun onRefresh() {
        setupSwipeRefresh()
        refreshCard()
    }

    /**
     * Each button gets the shared listener and a tag. The tag holds the action name plus the
     * blocked and in-progress texts. showTagMessage and the interactor assignments read that tag
     * back as a CardDetailInteractor, so changing what build returns breaks those casts.
     */
    fun setupClickListeners() {
        removeMoneyLayout.setOnClickListener(onClickListener)
        removeMoneyLayout.tag = ActionTagBuilder()
                .setAction("remove_money")
                .setBlockedMessage(context.getString(R.string.cant_withdraw_money))
                .setInProgressMessage(context.getString(R.string.money_debit_in_progress))
                .build()
        addMoneyLayout.setOnClickListener(onClickListener)
        addMoneyLayout.tag = ActionTagBuilder()
                .setAction("add_money")
                .setBlockedMessage(context.getString(R.string.cant_add_monet))
                .setInProgressMessage(context.getString(R.string.money_credit_in_progress))
                .build()
        changeVehicleAction.setOnClickListener(onClickListener)
        changeVehicleAction.tag = ActionTagBuilder()
                .setAction("truck_change")
                .setBlockedMessage(context.getString(R.string.cant_change_truck))
                .setInProgressMessage(context.getString(R.string.truck_change_in_progress))
                .build()
        removeVehicleAction.setOnClickListener(onClickListener)
        removeVehicleAction.tag = ActionTagBuilder()
                .setAction("reomve_truck")
                .setBlockedMessage(context.getString(R.string.cant_remove_truck))
                .setInProgressMessage(context.getString(R.string.truck_removal_in_progress))
                .build()
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    /**
     * getAndFetch returns the cached card under that key. When it returns null, the views and the
     * refresh state are left untouched.
     */
    fun refreshCard() {
        card = CardRepository.getInstance().getAndFetch(cardId.toString())
        if (card != null) {
            updateCardViews()
            notifyRefresh()
        }
    }

    /**
     * writable is true only when a permissions object exists and reports isWritable true. A
     * missing object therefore disables all four actions.
     */
    fun updatePermissions() {
        val permission = PermissionsRepository.getPermissions()
        writable = permission?.isWritable == true
        ViewUtils.setEnabled(removeMoneyLayout, writable)
        ViewUtils.setEnabled(addMoneyLayout, writable)
        ViewUtils.setEnabled(changeVehicleAction, writable)
        ViewUtils.setEnabled(removeVehicleAction, writable)
    }

    /**
     * Rebuilds every card view from the current snapshot and requires card to be non-null, since
     * isPrepaidCard, lastTxnTs, balance and isBlocked are force-unwrapped. It runs in this order:
     * vehicle section, card image and balance, block state, then the pending-action banner.
     */
    fun updateCardViews() {
        this.vehicleIds = card?.vehicleId
        val isPrepaid = card?.isPrepaidCard!!
        val imgDrawable = if (isPrepaid) R.drawable.ic_prepaid_detail else R.drawable.ic_fuel_detail
        val cardType = context.getString(if (isPrepaid) R.string.prepaid_Card_balance else R.string.fuel_card_balance)
        // A timestamp of 0 or less means the card was never used and shows the no-transactions
        // text. Otherwise the text is the last-used label, the timestamp format, then
        // DateFormatter's date.
        val lastused = if (card?.lastTxnTs!! > 0L) {
            "${context.getString(R.string.last_used)} ${DateFormats.getTimestampFormat().format(Date(card?.lastTxnTs!!))}, ${DateFormatter.formatDate(card?.lastTxnTs)}"
        } else {
            context.getString(R.string.no_transactions)
        }
        // The vehicle lookup runs only when the card has a vehicle id. With none, the vehicle
        // number text falls back to an empty string.
        val vehicle = card?.vehicleId?.let { VehicleRepository.get().getVehicleInfo(vehicleIds) }
        val vehicleNumberText = vehicle?.vehicleNumber ?: ""
        // A state of 1 draws the unassigned layout: the remove action reads as assign, and
        // change-vehicle is hidden. Any other state shows the vehicle and the remove and change
        // texts. The change action is only shown there when writable is true.
        if (card?.state != 1) {
            vehicleState.visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.ic_vehicle_1_black).apply(requestOptions).into(vehicleImage)
            vehicleNumber.text = vehicleNumberText
            removeVehicleAction.setText(R.string.remove_text)
            if (writable){
                ViewUtils.show(changeVehicleAction)
            }
            changeVehicleAction.setText(R.string.change_text)
        } else {
            vehicleState.visibility = View.GONE
            Glide.with(context).load(R.drawable.ic_vehicle_1_unassigned).apply(requestOptions).into(vehicleImage)
            vehicleNumber.setText(R.string.no_vehicle)
            removeVehicleAction.setText(R.string.assign_vehicle)
            ViewUtils.hide(changeVehicleAction)
        }
        Glide.with(context).load(imgDrawable).apply(requestOptions).into(imgCard)
        this.cardType.text = cardType
        // The rupee format string receives the CurrencyFormatter output, so a balance of 1500
        // fills %s with the formatted amount.
        balance.text = String.format(context.getString(R.string.rupee_s_str), CurrencyFormatter.format(card?.balance!!))
        lastTxnTs.text = lastused
        // A blocked card posts show_block_status and shows the block wait banner. The
        // pending-action check below decides the final banner: a pending action replaces the text,
        // and otherwise hideError hides the banner and clears interactor.
        if (card?.isBlocked!!) {
            EventBus.getDefault().post(CardInternalEvent("show_block_status"))
            val blockMessage = context.getString(R.string.card_block_wait)
            showLoadingMessage(blockMessage)
        }

        // Page 1 of the pager is shown for a blocked card and page 0 otherwise.
        if (card?.isBlocked!!) {
            viewPager.setCurrentItem(1)
        } else {
            viewPager.setCurrentItem(0)
        }

        // Only a credit or debit in progress sets interactor, from the add or remove button's tag.
        // Further money taps then show that button's in-progress message. Block, unblock and other
        // actions only change the banner text.
        if (card?.actionInProgress != null && card?.actionInProgress?.isInProgress!!) {
            when (card?.actionInProgress?.action!!) {
                "credit" -> {
                    val creditMessage = context.getString(R.string.creadit_req_wait)
                    showLoadingMessage(creditMessage)
                    interactor = addMoneyLayout.getTag() as CardDetailInteractor
                }
                "debit" -> {
                    val debitMessage = context.getString(R.string.debit_req_wait)
                    showLoadingMessage(debitMessage)
                    interactor = removeMoneyLayout.getTag() as CardDetailInteractor
                }
                "block" -> {
                    val blockMessage = context.getString(R.string.block_request_wait)
                    showLoadingMessage(blockMessage)
                }
                "unblock" -> {
                    val blockMessage = context.getString(R.string.unblock_req_wait)
                    showLoadingMessage(blockMessage)
                }
                else -> {
                    val reqMessage = context.getString(R.string.req_wait)
                    showLoadingMessage(reqMessage)
                }
            }
        } else {
            hideError()
        }

    }

    /**
     * Handles request results on the main thread. Declined results toast the event's string, or a
     * fallback text when it is null. The vehicle and mobile-number declines cast the object
     * straight to String, so they need a non-null message. Approved results reload the card. After
     * any message, the current interactor is posted as ON_GOING_LISTENER and the refresh is
     * completed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardDetailEvents(cardDetailEventBus: CardDetailEvent) {
        when(cardDetailEventBus.message){
            // showInteractorMessage force-unwraps interactor, so this relies on
            // BLOCK_CARD_USER_APPROVED having stored one earlier. refreshCard then runs
            // updateCardViews, which can replace the banner.
            BLOCK_CARD_APPROVED -> {
                showInteractorMessage()
                refreshCard()
            }
            BLOCK_CARD_DECLINED -> {
                cardDetailEventBus.`object`?.let {
                    ToastUtils.showToastMessage(it as String)
                } ?: let {
                    ToastUtils.showToast(R.string.unable_to_block_card)
                }
                hideError()
            }
            UNBLOCK_CARD_APPROVED -> {
                showInteractorMessage()
                refreshCard()
            }
            UNBLOCK_CARD_DECLINED -> {
                cardDetailEventBus.`object`?.let {
                    ToastUtils.showToastMessage(it as String)
                } ?: let {
                    ToastUtils.showToast(R.string.unable_to_block_card)
                }
                hideError()
            }
            VEHICLE_UPDATION_APPROVED -> {
                refreshCard()
                hideError()
            }
            VEHICLE_UPDATION_DECLINED -> {
                ToastUtils.showToastMessage(cardDetailEventBus.`object` as String)
                hideError()
            }
            VEHICLE_DELETION_APPROVED -> {
                refreshCard()
                hideError()
            }
            VEHICLE_DELETION_DECLINED -> {
                ToastUtils.showToastMessage(cardDetailEventBus.`object` as String)
                hideError()
            }
            CHANGE_MOBILE_NUMBER_APPROVED -> {
                ToastUtils.showToast(R.string.number_changed_successfully)
                refreshCard()
                hideError()
            }
            CHANGE_MOBILE_NUMBER_DECLINED -> {
                ToastUtils.showToastMessage(cardDetailEventBus.`object` as String)
                hideError()
            }
            ADD_MONEY_APPROVED -> {
                hideError()
                refreshCard()
            }
            ADD_MONEY_DECLINED -> {
                cardDetailEventBus.`object`?.let {
                    ToastUtils.showToastMessage(it as String)
                } ?: let {
                    ToastUtils.showToast(R.string.cant_add_monet)
                }
                hideError()
            }
            REMOVE_MONEY_APPROVED -> {
                hideError()
                refreshCard()
            }
            REMOVE_MONEY_DECLINED -> {
                cardDetailEventBus.`object`?.let {
                    ToastUtils.showToastMessage(it as String)
                } ?: let {
                    ToastUtils.showToast(R.string.unable_to_block_card)
                }
                hideError()
            }
        }
        // This runs for every CardDetailEvent, including unmatched messages. After a hideError
        // branch it posts a null interactor, which marks that no request is pending.
        EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
        notifyRefresh()
    }

    /**
     * Lets another component hand over its pending interactor through CARD_SETTING_TO_DETAIL_VIEW,
     * so taps here show that pending message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTagFromSetting(cardControllerEventBus: CardControllerEvent) {
        if (cardControllerEventBus.message == CARD_SETTING_TO_DETAIL_VIEW) {
            interactor = cardControllerEventBus.`object` as CardDetailInteractor
        }
    }

    /**
     * Handles user confirmations: it shows the requesting banner, records the pending interactor
     * from a view's tag and calls the matching API method. The money and vehicle branches take the
     * view from selectedView. Block and unblock take it from the event object, and the mobile
     * change takes it from the request's currentSelectedView. hideError in the result handler
     * clears the interactor again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardInternalBus(cardInternalEventBus: CardInternalEvent) {
        when (cardInternalEventBus.message) {
            ADD_MONEY_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = selectedView!!.tag as CardDetailInteractor
                cardsHttpApiService.addMoney(cardId, cardInternalEventBus.`object` as CardTransactionRequest)
            }
            REMOVE_MONEY_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = selectedView!!.tag as CardDetailInteractor
                cardsHttpApiService.removeMoney(cardId, cardInternalEventBus.`object` as CardTransactionRequest)
            }
            // Changing and adding a vehicle both call assignVehicle, with the chosen Vehicle's
            // uniqueId converted to Long.
            CHANGE_VEHICLE_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = selectedView!!.tag as CardDetailInteractor
                cardsHttpApiService.assignVehicle(cardId, (cardInternalEventBus.`object` as Vehicle).uniqueId.toLong())
            }
            ADD_VEHICLE_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = selectedView!!.tag as CardDetailInteractor
                cardsHttpApiService.assignVehicle(cardId, (cardInternalEventBus.`object` as Vehicle).uniqueId.toLong())
            }
            REMOVE_VEHICLE_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = selectedView!!.tag as CardDetailInteractor
                cardsHttpApiService.removeVehicle(cardId, (cardInternalEventBus.`object` as Long))
            }
            BLOCK_CARD_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = (cardInternalEventBus.`object` as View).tag as CardDetailInteractor
                cardsHttpApiService.blockCard(cardId)
            }
            UNBLOCK_CARD_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                interactor = (cardInternalEventBus.`object` as View).tag as CardDetailInteractor
                cardsHttpApiService.unblockCard(cardId)
            }
            CHANGE_MOBILE_NUNMBER_USER_APPROVED -> {
                showLoadingMessage(context.getString(R.string.requesting))
                val mobileChangeRequest = cardInternalEventBus.`object` as MobileNumberChangeRequest
                interactor = mobileChangeRequest.currentSelectedView?.tag as CardDetailInteractor
                cardsHttpApiService.changeMobileNumber(cardId, mobileChangeRequest)
            }

        }
        // Every confirmation, matched or not, ends by posting the current interactor so listeners
        // know what is pending.
        EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
    }

    /**
     * The toast text is the pending interactor's title followed by the tapped view's subtitle.
     * Both must be CardDetailInteractor values, and interactor must be non-null.
     */
    fun showTagMessage(`object`: Any) {
        val blockedMessage = interactor!!.title
        val messageResponse = `object` as CardDetailInteractor
        val messageToshow = blockedMessage + messageResponse.subtitle
        ToastUtils.showToastMessage(messageToshow)
    }

    /**
     * The banner is errorLL with alertTextView. It is VISIBLE while a message shows and INVISIBLE
     * after hideError, so the layout keeps its space.
     */
    fun showLoadingMessage(message: String) {
        errorLL.visibility = View.VISIBLE
        alertTextView.text = message
    }

    fun showInteractorMessage() {
        errorLL.visibility = View.VISIBLE
        alertTextView.text = interactor!!.title
    }

    /**
     * Hiding the banner also clears the pending interactor, which lets onClickListener open
     * dialogs again.
     */
    fun hideError() {
        errorLL.visibility = View.INVISIBLE
        interactor = null
    }

    fun bindViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    /**
     * Requires a FragmentActivity context, because the pager adapter is built from fragmentManager
     * with !!. The tabs mirror the pager pages.
     */
    fun setupViewPager() {
        viewPager.adapter = CardPagerAdapter(fragmentManager!!)
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * Stops event delivery first, so no subscriber touches views after ButterKnife releases them.
     */
    fun onDestroy() {
        unregisterEventBus()
        unbinder?.unbind()
    }

    /**
     * Both money buttons get the text-link blue made opaque by ColorUtils.toOpaque.
     */
    fun applyBackgroundColors() {
        removeMoneyLayout.setBackgroundColor(ColorUtils.toOpaque(ContextCompat.getColor(context, R.color.textlink_blue)))
        addMoneyLayout.setBackgroundColor(ColorUtils.toOpaque(ContextCompat.getColor(context, R.color.textlink_blue)))
    }

    /**
     * Card-update notices. On success the card comes from the event object. On failure it is
     * reloaded from the repository, so the views show the stored state again. Either way the views
     * are rebuilt, the pending interactor is reposted and the refresh is completed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardNotifyevents(cardManagerNotifier: CardManagerNotifierEvent){
        when(cardManagerNotifier.message){
            CARD_PREPAID_UPDATED_SUCCESS -> {
                card = cardManagerNotifier.`object` as BaseDebitCard
                updateCardViews()
                EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
                notifyRefresh()
            }
            CARD_FUEL_UPDATED_SUCCESS -> {
                card = cardManagerNotifier.`object` as BaseDebitCard
                updateCardViews()
                EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
                notifyRefresh()
            }
            CARD_PREPAID_UPDATED_FAILURE -> {
                card = CardRepository.getInstance().getItemFromId(cardId)
                updateCardViews()
                EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
                notifyRefresh()
            }
            CARD_FUEL_UPDATED_FAILURE -> {
                card = CardRepository.getInstance().getItemFromId(cardId)
                updateCardViews()
                EventBus.getDefault().post(CardControllerEvent(ON_GOING_LISTENER, interactor))
                notifyRefresh()
            }
        }
    }

    /**
     * Setup only runs when CardSdk is initialised; otherwise the views stay unbound and no
     * subscriber is registered. The order matters. Views are bound before listeners and the pager
     * are attached. Injection comes before any Glide load. updatePermissions runs before the first
     * updateCardViews so writable is already known.
     */
    init {
        if(CardSdk.getInstance().isInitialised){
            registerEventBus()
            bindViews(view)
            initDependencies()
            setupClickListeners()
            setupViewPager()
            updatePermissions()
            applyBackgroundColors()
            setupSwipeRefresh()
            // Touches on the pager pause pull-to-refresh so horizontal swipes do not trigger it.
            viewPager.setOnTouchListener { view, event ->
               handleSwipeEvent(view, event)
            }
            // The first refresh runs only when the synchronous lookup finds a card.
            card = loadCard()
            if (card != null){
                refreshCard()
            }
        }
    }

    /**
     * Swipe refresh is disabled on every touch event and re-enabled on ACTION_UP. Returning false
     * leaves the event for the ViewPager to handle.
     */
    fun handleSwipeEvent(v: View, event: MotionEvent): Boolean {
        swipeContainer.isEnabled = false
        if (event.action == MotionEvent.ACTION_UP) {
            swipeContainer.isEnabled = true
        }
        return false
    }

    companion object {
        /**
         * These strings are matched against the message field of EventBus events. A posting side
         * must use the same text for a handler branch to run.
         */
        private const val CARD_CURRENT_SELECTED_VIEW = "current_selected_view"
        private const val CARD_SETTING_TO_DETAIL_VIEW = "card_setting_to_detail_view"
        private const val ON_GOING_LISTENER = "on_going_listener"

        private const val ADD_MONEY_MESSAGE = "add_money"
        private const val REMOVE_MONEY_MESSAGE = "remove_money"
        private const val TRUCK_CHANGED_MESSAGE = "truck_change"

        /**
         * Confirmation messages handled by onReceiveCardInternalBus. Of these, only
         * REMOVE_VEHICLE_USER_APPROVED is posted from this class.
         */
        private const val ADD_MONEY_USER_APPROVED = "add_money_user_approved"
        private const val REMOVE_MONEY_USER_APPROVED = "remove_money_user_approved"
        private const val CHANGE_VEHICLE_USER_APPROVED = "change_vehicle_user_approved"
        private const val ADD_VEHICLE_USER_APPROVED = "add_vehicle_user_approved"
        private const val REMOVE_VEHICLE_USER_APPROVED = "remove_vehicle_user_approved"
        private const val BLOCK_CARD_USER_APPROVED = "block_card_user_approved"
        private const val UNBLOCK_CARD_USER_APPROVED = "unblock_card_user_approved"
        private const val CHANGE_MOBILE_NUNMBER_USER_APPROVED = "change_mobile_nunmber_user_approved"

        /**
         * Result messages handled by onReceiveCardDetailEvents.
         */
        private const val BLOCK_CARD_APPROVED = "block_card_approved"
        private const val BLOCK_CARD_DECLINED = "block_card_declined"
        private const val UNBLOCK_CARD_APPROVED = "unblock_card_approved"
        private const val UNBLOCK_CARD_DECLINED = "unblock_card_ceclined"
        private const val VEHICLE_UPDATION_APPROVED = "vehicle_updation_approved"
        private const val VEHICLE_UPDATION_DECLINED = "vehicle_updation_declined"
        private const val VEHICLE_DELETION_APPROVED = "vehicle_deletion_approved"
        private const val VEHICLE_DELETION_DECLINED = "vehicle_deletion_declined"
        private const val CHANGE_MOBILE_NUMBER_APPROVED = "change_mobile_number_approved"
        private const val CHANGE_MOBILE_NUMBER_DECLINED = "change_mobile_number_declined"
        private const val ADD_MONEY_APPROVED = "add_money_approved"
        private const val ADD_MONEY_DECLINED = "add_money_declined"
        private const val REMOVE_MONEY_APPROVED = "remove_money_approved"
        private const val REMOVE_MONEY_DECLINED = "remove_money_declined"

        /**
         * CardManagerNotifierEvent messages handled by onCardNotifyevents.
         */
        private const val CARD_PREPAID_UPDATED_SUCCESS = "notify_single_prepaid_card_updated_success"
        private const val CARD_PREPAID_UPDATED_FAILURE = "notify_single_prepaid_card_updated_failure"
        private const val CARD_FUEL_UPDATED_SUCCESS = "notify_single_fuel_card_updated_success"
        private const val CARD_FUEL_UPDATED_FAILURE = "notify_single_fuel_card_updated_failure"
    }
}
