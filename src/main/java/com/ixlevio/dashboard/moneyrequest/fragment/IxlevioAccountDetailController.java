package com.ixlevio.dashboard.moneyrequest.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.dashboard.model.IxlevioDetails;

import app.analytics.Analytics;
import pairs.ResponseCallback;
import app.di2.AppComponent;
import app.helpers.ClipboardUtils;
import app.core.common.util.StringUtils;
import app.helpers.ToastUtils;
import dashboard.service.DashboardHttpService;
import app.core.dashboard.data.event.DashboardEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the account details loaded through the dashboard service, with copy-one, copy-all and
 * share actions.
 */
public class IxlevioAccountDetailController {
    @BindView(R.id.account_name)
    public TextView accountName;
    @BindView(R.id.accountDetailsLl)
    public LinearLayout accountDetailLayout;
    @BindView(R.id.account_name_title)
    public TextView accountNameTitle;
    @BindView(R.id.copyAccountNameIv)
    public ImageView accountNameLink;
    @BindView(R.id.account_number)
    public TextView accountNumber;
    @BindView(R.id.copyAccountNumberIv)
    public ImageView accountNumberLink;
    @BindView(R.id.account_number_title)
    public TextView accountNumberTitle;
    @BindView(R.id.account_type)
    public TextView accountType;
    @BindView(R.id.copyAccountTypeIv)
    public ImageView accountTypeLink;
    @BindView(R.id.account_type_title)
    public TextView accountTypeTitle;
    @BindView(R.id.bank_name)
    public TextView bankName;
    @BindView(R.id.bank_name_title)
    public TextView bank_nameTitle;
    @BindView(R.id.copyBankNameIv)
    public ImageView bankNameLink;
    @BindView(R.id.fuel_progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.form)
    public ConstraintLayout form;
    @BindView(R.id.button_layout)
    public LinearLayout buttonLayout;
    @BindView(R.id.info)
    public LinearLayout info;
    @BindView(R.id.ifsc_code)
    public TextView ifscCode;
    @BindView(R.id.bank_ifsc_code_title)
    public TextView ifscCodeTitle;
    @BindView(R.id.copyIfscCodeIv)
    public ImageView ifscCodeLink;
    @BindView(R.id.shareTv)
    public TextView shareButton;
    @BindView(R.id.button_add_money_ll)
    public LinearLayout copyAllLayout;
    @BindView(R.id.copyAllTv)
    public TextView copyAllTv;
    @BindView(R.id.progressLoader)
    public ProgressBar progressLoader;
    @BindView(R.id.button_cancel_ll)
    public LinearLayout cancelButtonLayout;
    public Handler handler;
    public DashboardHttpService dashboardHttpService;
    public LoadMoneyRequestFragment loadMoneyRequestFragment = new LoadMoneyRequestFragment();
    public ResponseCallback<String> callback;
    public Context context;
    public int type;
    /**
     * Built up by the show methods, one "title : value" line per non-empty field.
     */
    public String copyText = "";
    public IxlevioDetails details;
    public View.OnClickListener itemClickListener = v -> onCopyItemClicked(v);
    public View.OnClickListener copyAllListener = v -> onCopyAllClicked(v);
    public View.OnClickListener shareListener = v -> onShareClicked(v);


    /**
     * Registration happens before the fetch so the reply event cannot be missed; the caller must
     * call destroy to unregister.
     */
    public IxlevioAccountDetailController(View view, ResponseCallback<String> callback, int type) {
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        this.callback = callback;
        this.type = type;
        this.context = view.getContext();
        // Injection must come before loadDetails, which uses dashboardHttpService.
        AppComponent.getInstance().getComponent().inject(this);
        // Only type 0 starts a fetch; for other types the loader stays showing because no fetch is
        // started here.
        loadDetails();
        showLoading();
    }

    private void onCopyItemClicked(View view) {
        ToastUtils.show(R.string.text_copied);
        // Each copy icon carries its value as a tag, set in setupLinks; an icon with no tag copies
        // an empty string.
        String text = view.getTag() == null ? "" : view.getTag().toString();
        ClipboardUtils.copyToClipboard(this.context, text);
        Analytics.logClick(view.getId());
    }

    private void onCopyAllClicked(View view) {
        Analytics.logEvent("Fuel_Load_Money_Acc_Copy_All");
        ToastUtils.show(R.string.all_text_copied);
        ClipboardUtils.copyToClipboard(this.context, getCopyText());
    }

    private void onShareClicked(View view) {
        Analytics.logEvent("Fuel_Load_Money_Acc_Share");
        // Passes the assembled text to the caller, which decides how to share it.
        this.callback.onResponse(getCopyText());
    }

    public final void setupLinks() {
        this.accountNameLink.setTag(this.details.getAccountName());
        this.accountTypeLink.setTag(this.details.getAccountType());
        this.bankNameLink.setTag(this.details.getBankName());
        this.ifscCodeLink.setTag(this.details.getIfscCode());
        this.accountNumberLink.setTag(this.details.getAccountNumber());
        // The copy-all view's tag is not read by its listener; that listener copies copyText
        // instead.
        this.copyAllTv.setTag("All details");
        this.accountNameLink.setOnClickListener(this.itemClickListener);
        this.accountTypeLink.setOnClickListener(this.itemClickListener);
        this.bankNameLink.setOnClickListener(this.itemClickListener);
        this.ifscCodeLink.setOnClickListener(this.itemClickListener);
        this.accountNumberLink.setOnClickListener(this.itemClickListener);
        this.copyAllTv.setOnClickListener(this.copyAllListener);
        this.shareButton.setOnClickListener(this.shareListener);
    }

    public final String getCopyText() {
        return this.copyText;
    }

    public final void showLoading() {
        this.progressLoader.setVisibility(View.VISIBLE);
        this.accountDetailLayout.setVisibility(View.GONE);
        this.form.setVisibility(View.GONE);
    }

    public final void loadDetails() {
        if (this.type == 0) {
            this.dashboardHttpService.fetchAccountDetail(0);
        }
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    public final void showDetails() {
        this.progressLoader.setVisibility(View.GONE);
        this.accountDetailLayout.setVisibility(View.VISIBLE);
        this.form.setVisibility(View.VISIBLE);
    }

    /**
     * An empty value hides the title and copy icon and adds no line to copyText; the value text
     * itself is left as it was.
     */
    public final void showAccountName(String str) {
        if (StringUtils.isEmpty(str)) {
            this.accountNameLink.setVisibility(View.GONE);
            this.accountNameTitle.setVisibility(View.GONE);
            return;
        }
        this.accountNameLink.setVisibility(View.VISIBLE);
        this.accountNameTitle.setVisibility(View.VISIBLE);
        this.accountName.setText(str);
        // Appends, never replaces, so each call adds another line; a second event would duplicate
        // every line.
        StringBuilder sb = new StringBuilder();
        sb.append(this.copyText);
        sb.append(this.accountNameTitle.getText().toString());
        sb.append(" : ");
        sb.append(str);
        sb.append("\n");
        this.copyText = sb.toString();
    }

    public final void showAccountNumber(String str) {
        if (StringUtils.isEmpty(str)) {
            this.accountNumberLink.setVisibility(View.GONE);
            this.accountNumberTitle.setVisibility(View.GONE);
            return;
        }
        this.accountNumberLink.setVisibility(View.VISIBLE);
        this.accountNumberTitle.setVisibility(View.VISIBLE);
        this.accountNumber.setText(str);
        StringBuilder sb = new StringBuilder();
        sb.append(this.copyText);
        sb.append(this.accountNumberTitle.getText().toString());
        sb.append(" : ");
        sb.append(str);
        sb.append("\n");
        this.copyText = sb.toString();
    }

    public final void showAccountType(String str) {
        if (StringUtils.isEmpty(str)) {
            this.accountTypeLink.setVisibility(View.GONE);
            this.accountTypeTitle.setVisibility(View.GONE);
            return;
        }
        this.accountTypeLink.setVisibility(View.VISIBLE);
        this.accountTypeTitle.setVisibility(View.VISIBLE);
        this.accountType.setText(str);
        StringBuilder sb = new StringBuilder();
        sb.append(this.copyText);
        sb.append(this.accountTypeTitle.getText().toString());
        sb.append(" : ");
        sb.append(str);
        sb.append("\n");
        this.copyText = sb.toString();
    }

    public final void showBankName(String str) {
        if (StringUtils.isEmpty(str)) {
            this.bankNameLink.setVisibility(View.GONE);
            this.bank_nameTitle.setVisibility(View.GONE);
            return;
        }
        this.bankNameLink.setVisibility(View.VISIBLE);
        this.bank_nameTitle.setVisibility(View.VISIBLE);
        this.bankName.setText(str);
        StringBuilder sb = new StringBuilder();
        sb.append(this.copyText);
        sb.append(this.bank_nameTitle.getText().toString());
        sb.append(" : ");
        sb.append(str);
        sb.append("\n");
        this.copyText = sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailRecevied(DashboardEvent event) {
        if (event.getMessage().equals("get_ixlevio_account_detail_received")) {
            // The event object is assumed to be IxlevioDetails; any other type throws
            // ClassCastException.
            this.details = (IxlevioDetails) event.getObject();
            showDetails();
            // Must run before setupLinks, which reads details; the order of the show calls below
            // sets the line order of the copied text.
            populateDetails();
            setupLinks();
        }
    }

    public final void populateDetails() {
        this.shareButton.setText(this.context.getString(R.string.share_all_caps));
        this.shareButton.setTextColor(this.context.getResources().getColor(R.color.textlink_blue));
        this.copyAllTv.setText(this.context.getString(R.string.copy_all_caps));
        this.copyAllTv.setTextColor(this.context.getResources().getColor(R.color.textlink_blue));
        this.buttonLayout.setBackgroundColor(this.context.getResources().getColor(R.color.greybg));
        // Line order in copyText is name, type, number, bank, IFSC.
        showAccountName(this.details.getAccountName());
        showAccountType(this.details.getAccountType());
        showAccountNumber(this.details.getAccountNumber());
        showBankName(this.details.getBankName());
        showIfscCode(this.details.getIfscCode());
    }

    public final void showIfscCode(String str) {
        if (StringUtils.isEmpty(str)) {
            this.ifscCodeLink.setVisibility(View.GONE);
            this.ifscCodeTitle.setVisibility(View.GONE);
            return;
        }
        this.ifscCodeLink.setVisibility(View.VISIBLE);
        this.ifscCodeTitle.setVisibility(View.VISIBLE);
        this.ifscCode.setText(str);
        StringBuilder sb = new StringBuilder();
        sb.append(this.copyText);
        sb.append(this.ifscCodeTitle.getText().toString());
        sb.append(" : ");
        sb.append(str);
        String str2 = "\n";
        sb.append(str2);
        this.copyText = sb.toString();
    }
}
