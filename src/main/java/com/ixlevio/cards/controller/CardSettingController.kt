/*
 * Shows a card's settings (the block/unblock switch, the notifying number and the change-number
 * row) and keeps them in step with a card loaded from CardRepository and with later EventBus
 * updates. The init block binds the views, registers for events, tags the views, loads the card
 * and draws it. Turning the switch posts a user-approved CardInternalEvent carrying selectedView.
 * A decline that comes back as a CardDetailEvent sets the switch back without firing the listener
 * again. While a card action is in progress, the listeners are removed and an interactor is
 * published. release() must be called to unbind the views and leave the default EventBus.
 */
package com.ixlevio.cards.controller

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import app.analytics.Analytics
import com.ixlevio.base.bus.provider.EventBusProvider
import com.ixlevio.base.data.repository.CardRepository
import com.ixlevio.common.events.CardManagerNotifierEvent
import com.ixlevio.cards.ActionTagBuilder
import com.ixlevio.cards.CardDetailInteractor
import com.ixlevio.cards.events.CardControllerEvent
import com.ixlevio.cards.events.CardDetailEvent
import com.ixlevio.cards.events.CardInternalEvent
import com.ixlevio.cards.fragment.ChangeMobileFragment
import com.ixlevio.common.widget.LocoSwitchCompat
import com.ixlevio.fuel.widget.BaseDebitCard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardSettingController(view: View) {


    /**
     * ButterKnife.bind fills these views in bindViews during init; they are lateinit, so reading
     * one before that throws.
     */
    @BindView(R.id.left_over_text_view)
    lateinit var notifyingNumberText: TextView
    @BindView(R.id.block_unblock_card_text_view)
    lateinit var blockTv: TextView
    @BindView(R.id.unblock_unblock_card_text_view)
    lateinit var unblockTv: TextView
    @BindView(R.id.change_mobilenumber_layout)
    lateinit var changeNumberButton: LinearLayout
    @BindView(R.id.block_unblock_card_layout)
    lateinit var blockLayout: LinearLayout
    @BindView(R.id.block_unblock_switch)
    lateinit var blockUnblockSwitch: LocoSwitchCompat

    /**
     * Loaded by setupCard and replaced by onCardNotifyEvent; refreshUi dereferences it with !!, so
     * it must be non-null whenever refreshUi runs.
     */
    private var card: BaseDebitCard? = null
    private var cardId: Long? = null
    lateinit var mContext: Context

    /**
     * Non-null means an action is pending: the switch then posts no approval, and the
     * change-number tap shows a toast instead. An "on_going_listener" event may set it back to
     * null.
     */
    private var cardDetailInteractor: CardDetailInteractor? = null

    private var unbinder: Unbinder? = null

    /**
     * The control the user last touched, or one supplied by a "current_selected_view" event; it is
     * sent with approval events and matched against the switch when a decline arrives.
     */
    private var selectedView: View? = null

    /**
     * Null when the context is not a FragmentActivity, and then showChangeNumberDialog does
     * nothing.
     */
    private var fragmentManager: FragmentManager? = null

    private var blocked = false

    /**
     * A checked state (b true) is a block request and unchecked is an unblock request; nothing is
     * posted or logged while an interactor is pending, though the switch itself still moves.
     */
    private val onBlockCheckedListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
            selectedView = compoundButton
            if (cardDetailInteractor == null) {
                if (b) {
                    postBlockApproved()
                    Analytics.logEvent("Card_Screen_Settings_Block")
                } else {
                    postUnblockApproved()
                    Analytics.logEvent("Card_Screen_Settings_Unlock")
                }
            }
        }
    }

    /**
     * The tag read here is the one set in setTags, and showInteractorMessage casts it to
     * CardDetailInteractor.
     */
    private val onChangeNumberClickListener = View.OnClickListener { view ->
        if (cardDetailInteractor == null) {
            selectedView = view
            Analytics.logEvent("Card_Screen_Settings_Notify_Num")
            showChangeNumberDialog()
        } else {
            showInteractorMessage(view.tag)
        }
    }

    /**
     * The order matters: views must be bound before setTags and refreshUi touch them, and
     * setupCard must run before refreshUi dereferences card.
     */
    init {
        mContext = view.context
        fragmentManager = (view.context as? FragmentActivity)?.supportFragmentManager
        EventBus.getDefault().register(this)
        bindViews(view)
        registerEventBus()
        setTags()
        setupCard()
        refreshUi()
    }

    private fun setTags(){
        blockUnblockSwitch.tag = ActionTagBuilder()
                .withTag("change_block_status").withErrorMessage(mContext.getString(R.string.cant_change_card_stae))
                .withProgressMessage(mContext.getString(R.string.state_change_progress))
                .build()
        changeNumberButton.tag = ActionTagBuilder()
                .withTag("change_mobile_number")
                .withErrorMessage(mContext.getString(R.string.cant_change_mn))
                .withProgressMessage(mContext.getString(R.string.mn_progress))
                .build()
    }

    private fun bindViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    private fun registerEventBus() {
        EventBusProvider.getInstance().bus.register(this)
    }

    /**
     * Unbinds the views and unregisters only from the default EventBus; bound views must not be
     * used after this.
     */
    internal fun release() {
        if (unbinder != null) {
            unbinder!!.unbind()
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * If an action is in progress, the listeners stay cleared so the controls are locked, and a
     * block or unblock action publishes the switch tag as the interactor. Otherwise the listeners
     * are cleared before isChecked is set, so that setting it posts no approval: for example,
     * card.isBlocked true checks the switch silently.
     */
    private fun refreshUi() {
        updateBlockLayoutVisibility()
        if (card!!.actionInProgress != null && card!!.actionInProgress.isInProgress) {
            clearListeners()
            if (card!!.actionInProgress.isInProgress) {
                val actionInProgress = card?.actionInProgress
                val action = actionInProgress?.action
                if (action != null) {
                    if(action == BLOCK || action == UNBLOCK) {
                        cardDetailInteractor = blockUnblockSwitch.tag as CardDetailInteractor
                        EventBus.getDefault().post(CardControllerEvent("card_setting_to_detail_view", cardDetailInteractor))
                    }
                }
            }
        } else {
            clearListeners()
            blocked = card?.isBlocked!!
            blockUnblockSwitch.isChecked = blocked
            attachListeners()
        }
        // Falls back to a placeholder string when the card has no notifying number.
        val number = card!!.notifyingNumber ?: mContext.getString(R.string.no_number_set)
        notifyingNumberText.text = number
    }

    /**
     * Only the two single-card success messages trigger a redraw; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardNotifyEvent(pubSubEvent: CardManagerNotifierEvent) {
        if (pubSubEvent.getMessage() == "notify_single_prepaid_card_updated_success"
                || pubSubEvent.getMessage() == "notify_single_fuel_card_updated_success") {
            card = pubSubEvent.`object` as BaseDebitCard
            refreshUi()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardControllerBus(cardControllerEventBus: CardControllerEvent) {
        if (cardControllerEventBus.message == "current_selected_view") {
            selectedView = cardControllerEventBus.`object` as View
        } else if (cardControllerEventBus.message == "on_going_listener") {
            cardDetailInteractor = cardControllerEventBus.`object` as CardDetailInteractor?
        }
    }

    /**
     * A declined block unchecks the switch and a declined unblock checks it again, with the
     * listeners detached so the revert posts nothing. selectedView must be non-null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveSettingDetailEvents(cardDetailEventBus: CardDetailEvent) {
        val message = cardDetailEventBus.message
        if (message == "block_card_declined") {
            if (selectedView!!.id == blockUnblockSwitch.id) {
                clearListeners()
                blockUnblockSwitch.isClickable = true
                blockUnblockSwitch.isChecked = false
                attachListeners()
            }
        } else if (message == "unblock_card_ceclined") {

            if (selectedView!!.id == blockUnblockSwitch.id) {
                clearListeners()
                blockUnblockSwitch.isClickable = true
                blockUnblockSwitch.isChecked = true
                attachListeners()
            }
        }
    }

    /**
     * Pairs with clearListeners; the switch's clickability follows whether its listener is
     * attached.
     */
    fun attachListeners() {
        blockUnblockSwitch.setOnCheckedChangeListener(onBlockCheckedListener)
        blockUnblockSwitch.isClickable = true
        changeNumberButton.setOnClickListener(onChangeNumberClickListener)
    }

    fun clearListeners() {
        blockUnblockSwitch.setOnCheckedChangeListener(null)
        blockUnblockSwitch.isClickable = false
        changeNumberButton.setOnClickListener(null)
    }

    fun postBlockApproved() {
        EventBus.getDefault().post(CardInternalEvent("block_card_user_approved", selectedView))
    }

    fun postUnblockApproved() {
        EventBus.getDefault().post(CardInternalEvent("unblock_card_user_approved", selectedView))
    }

    /**
     * Needs both a FragmentManager and a selected view, and returns silently without either.
     */
    fun showChangeNumberDialog() {
        if (fragmentManager == null || selectedView == null) {
            return
        }
        val changeMobileFragment = ChangeMobileFragment.newInstance(selectedView!!)
        changeMobileFragment.show(fragmentManager!!, "change_mobile_number")
    }

    /**
     * The toast joins the pending interactor's name with the label of the tapped view's tag, so
     * both must be CardDetailInteractor instances.
     */
    private fun showInteractorMessage(o: Any) {
        Toast.makeText(mContext, cardDetailInteractor!!.getName() + (o as CardDetailInteractor).getLabel(), Toast.LENGTH_SHORT).show()
    }

    private fun updateBlockLayoutVisibility() {
        // The block row is shown only for prepaid cards; card must be set.
        blockLayout.visibility = if (card?.isPrepaidCard!!) View.VISIBLE else View.GONE
    }

    private fun setupCard() {
        card = CardRepository.getInstance().getCard(cardId)
    }

    companion object {
        /**
         * Compared against actionInProgress.action in refreshUi to decide whether to publish the
         * switch interactor.
         */
        private const val BLOCK = "block"
        private const val UNBLOCK = "unblock"
    }

}
