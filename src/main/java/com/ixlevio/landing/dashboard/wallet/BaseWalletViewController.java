/*
 * Binds one wallet to a wallet card layout. It fills in the balance, the minimum balance line, the
 * warning banner, the title and the icon, and routes the card and add-money clicks to subclass
 * hooks. Subclasses supply the title, icon, add-money flag, click handling and data loading. The
 * controller listens on the event bus between its owner's create and destroy events. A refresh
 * success message reloads the wallet by unique id from the shared wallet manager and redraws the
 * card, with a toast only if refresh() started it.
 */
package com.ixlevio.landing.dashboard.wallet;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.dashboard.events.DashboardEventMessage;

import com.ixlevio.R;
import com.ixlevio.common.manager.data.WalletDataManager;
import com.ixlevio.initlializer.notify.WalletManagerNotifier;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.landing.dashboard.model.wallet.WalletMeta;

import app.binding.WalletItemBinding;

import minbalance.faq.WalletFreeFlowChecker;

import app.di2.AppComponent;

import app.ui.tint.ExtensionsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helpers.TextFormatter;
import app.helpers.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWalletViewController implements LifecycleObserver {

    private final WalletItemBinding binding;
    private final Context context;
    /**
     * Set by refresh() and cleared on the next refresh success event, so only refreshes started
     * through refresh() produce the toast.
     */
    private boolean refreshPending;
    private Wallet wallet;

    private final int stateActive = 1;
    private final int stateWarning = 2;
    private final int stateNone = 0;
    private final int stateBlocked = 4;
    private final int stateCritical = 3;


    /**
     * Runs injection, then listeners, then updateUi. setupClickListeners calls the abstract
     * isAddMoneyEnabled here, before the subclass constructor body has run, so the answer must not
     * depend on subclass fields.
     */
    public BaseWalletViewController(WalletItemBinding binding, Wallet wallet) {
        this.binding = binding;
        this.wallet = wallet;
        // Taken from the binding root before anything else, because every string and drawable
        // lookup below uses it.
        context = binding.getRoot().getContext();

        injectDependencies();
        setupClickListeners();
        updateUi();
    }

    /**
     * With no metadata, the value becomes the rupee string paired with the no-data string,
     * whatever the free-flow check would say.
     */
    private String getBalanceText() {
        if (wallet.getWalletMeta() == null) {
            return String.format(context.getString(R.string.s_colon_s_str_str),
                    context.getString(R.string.rupee),
                    context.getString(R.string.hyphen_no_data));
        }

        // Free-flow wallets show the minimum mandatory balance, the others the minimum account balance.
        if (WalletFreeFlowChecker.INSTANCE.isFreeFlow(wallet)) {
            return formatAmount(wallet.getWalletMeta().getMmbAmount());
        }

        return formatAmount(wallet.getWalletMeta().getMab());
    }

    /**
     * A null amount gives the same no-data text as missing metadata. Otherwise the raw amount goes
     * into the second placeholder, without TextFormatter.
     */
    private String formatAmount(Long amount) {
        if (amount != null) {
            return String.format(context.getString(R.string.s_colon_s_str_str),
                    context.getString(R.string.rupee), amount);
        }

        return String.format(context.getString(R.string.s_colon_s_str_str),
                context.getString(R.string.rupee),
                context.getString(R.string.hyphen_no_data));
    }

    /**
     * Makes the same free-flow choice as getBalanceText so the label always names the amount shown
     * beside it.
     */
    private String getBalanceLabel() {
        if (WalletFreeFlowChecker.INSTANCE.isFreeFlow(wallet)) {
            return context.getString(R.string.minimum_mandatory_balance);
        }

        return context.getString(R.string.minimum_account_balance);
    }

    /**
     * Exactly one of the add-money button and the right arrow is visible. The card root always
     * gets the card click.
     */
    private void setupClickListeners() {
        binding.getRoot().setOnClickListener(this::onRootClick);
        if (isAddMoneyEnabled()) {
            ExtensionsKt.show(binding.loadMoneyButton);
            ExtensionsKt.hide(binding.rightArrowIv);
            binding.loadMoneyButton.setText(ExtensionsKt.getAppString(this, R.string.add_money));
            binding.loadMoneyButton.setOnClickListener(this::onAddMoneyClicked);
        } else {
            ExtensionsKt.show(binding.rightArrowIv);
            ExtensionsKt.hide(binding.loadMoneyButton);
        }
    }


    abstract boolean isAddMoneyEnabled();

    private void injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this);
    }


    private void onRootClick(View view) {
        onCardClick();
    }

    public abstract void onCardClick();

    private void onAddMoneyClicked(View view) {
        onAddMoneyClick();
    }

    public abstract void onAddMoneyClick();


    /**
     * Redraws every field from the current wallet, and a null wallet leaves the views untouched.
     * Each redraw, including the one from the constructor, posts an update_cards_balance message
     * on the default bus.
     */
    private void updateUi() {

        if (wallet == null) {
            return;
        }

        WalletMeta walletMeta = wallet.getWalletMeta();

        // Status 1 and 3 show the yellow critical text, 2 shows the red MAB block text, and 4
        // shows the red MMB block text. Status 0, any other value, a null status or null metadata
        // hide the banner.
        if (walletMeta != null && walletMeta.getBalanceStatus() != null) {
            switch (walletMeta.getBalanceStatus()) {

                case 1:
                    showWarning(R.string.mab_critical_warning, R.drawable.bg_yellow03_rounded_top_16,
                            R.drawable.ic_warning_yellow_whitebg);
                    break;
                case 2:
                    showWarning(R.string.mab_block_warning, R.drawable.bg_red03_rounded_top_16,
                            R.drawable.ic_danger_red_whitebg);
                    break;
                case 3:
                    showWarning(R.string.mab_critical_warning, R.drawable.bg_yellow03_rounded_top_16,
                            R.drawable.ic_warning_yellow_whitebg);
                    break;
                case 4:
                    showWarning(R.string.mmb_block_warning, R.drawable.bg_red03_rounded_top_16,
                            R.drawable.ic_danger_red_whitebg);
                    break;
                case 0:
                default:
                    ExtensionsKt.hide(binding.warningTv);
                    break;
            }
        } else {
            ExtensionsKt.hide(binding.warningTv);
        }

        binding.mabOrMmbValueTv.setText(getBalanceText());
        binding.mabOrMmbTv.setText(getBalanceLabel());
        // The balance is formatted by TextFormatter first, then placed into the price_format
        // string.
        binding.tvBalance.setText(String.format(context.getString(R.string.price_format),
                TextFormatter.formatAmount(wallet.getBalance())));
        binding.walletName.setText(getTitle());
        binding.walletIv.setImageResource(getIconResId());

        // Posted only after all views are set, so listeners see a finished card.
        EventBus.getDefault().post(new DashboardEventMessage("update_cards_balance"));
    }

    public abstract int getIconResId();

    public abstract String getTitle();

    /**
     * All three arguments are resource ids, and the icon is placed at the start edge of the text.
     */
    private void showWarning(int warningText, int background, int icon) {
        ExtensionsKt.show(binding.warningTv);
        binding.warningTv.setText(getContext().getString(warningText));
        binding.warningTv.setBackground(ContextCompat.getDrawable(getContext(), background));
        binding.warningTv.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    }

    public Context getContext() {
        return context;
    }

    public Wallet getWallet() {
        return wallet;
    }

    /**
     * Pairs with the ON_CREATE registration. Both fire only if this controller has been added as
     * an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        ExtensionsKt.unregisterFromBus(this);
    }

    /**
     * Delivered on the main thread because it touches views. Messages other than the refresh
     * success are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(WalletManagerNotifier notifier) {

        if (notifier.getMessage().equals("wallet_ui_refresh_success")) {
            WalletDataManager walletManager = WalletDataManager.getInstance();
            // Swaps in the manager's copy matched by unique id. If no match is found, wallet
            // becomes null, updateUi then returns without changing the views, and later events
            // keep it null.
            wallet = wallet == null ? null : walletManager.getByUniqueIdOrNull(wallet.getUniqueId());
            if (refreshPending) {
                // The toast text is the title followed by the refreshed-successfully string.
                ToastUtils.showToast(getTitle() + context.getString(R.string.refreshed_successfully));
            }
            refreshPending = false;

            updateUi();
        }

    }

    /**
     * The flag is set before loadData so it is already true when the success event arrives.
     */
    public void refresh() {
        refreshPending = true;
        loadData();
    }

    public abstract void loadData();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void whenParentCreated() {
        ExtensionsKt.registerToBus(this);
    }
}
