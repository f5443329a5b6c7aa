/*
 * Hosts one of many screens in the frame R.id.wallet_frame_layout and picks which one from the
 * launching intent or its deep link URI. onViewReady first binds each screen tag to a lambda that
 * builds the fragment from intent extras, then handleDeeplink picks a tab, records its tag and
 * shows it. currentFragmentTag is the state the rest of the class shares: back presses, the search
 * menu and permission results all use it to find the fragment on screen. While the activity is
 * resumed it listens on EventBus, and events can switch the screen, close the activity, or add
 * extras to the intent and run handleDeeplink again.
 */
package com.ixlevio.dashboard.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import app.dashboard.events.DashboardEventMessage;
import app.taltazo.limit.CreateLimitFragment;
import app.taltazo.limit.LimitDetailFragment;
import app.valmebex.InstallationCertificateFragment;
import app.helpers.InstallPermissionHelper;
import app.landing3.FragmentNavigator;
import app.login.otp.VerifyPhoneFragment;
import app.dashboard.performance.DashboardPerformanceFragment;
import app.drivers.DriversFragment;
import app.drivers.edit.EditDriverFragment;
import app.moneyrequest.PgCheckStatusParser;
import app.ui.tint.ExtensionsKt;
import app.wallet.WalletPassbookFragment;
import app.vehicle3.VehicleNameListFragment;
import com.ixlevio.R;
import com.ixlevio.common.base.BaseFragment2;
import com.ixlevio.common.eventbus.BaseEvent;
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentActivity;
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.SelectPaymentModeFragment;
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;

import deeplink.DeeplinkEvent;
import deeplink.DeeplinkLauncher;
import deeplink.DeeplinkRouter;

import app.deeplink.ActivityNavigator;

import helpdesk.HelpdeskFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mapfragment.NearestAssetLocatorFragment;

import minbalance.faq.MabMmbFaqFragment;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the menu expand listener so that opening and closing the search action view can be
 * forwarded to whichever fragment currentFragmentTag points at.
 */
public class DashboardActivity extends UploadAttachmentActivity implements MenuItem.OnActionExpandListener {

    /**
     * Compared with the int extra "active_breached_limit_fragment" in getToolbarTitle. A value of
     * 0 selects the active-limit title.
     */
    public static final Integer ACTIVE_LIMIT_TYPE = 0;
    /**
     * A value of 2 selects the breached-limit title. Any other value, including the -1 used when
     * the extra is missing, gives the deactivated-limit title.
     */
    public static final Integer BREACHED_LIMIT_TYPE = 2;

    /**
     * Null until registerFragments runs from onViewReady, which is why onBackPressed checks it
     * before use.
     */
    private FragmentNavigator fragmentNavigator;
    /**
     * Starts equal to the navigator's default tag. It is overwritten each time a tab is shown, so
     * it must match a tag used when a fragment is shown for the lookups by tag to find it.
     */
    private String currentFragmentTag = "performance_fragment";

    public void hideToolbar() {
        findViewById(R.id.tool).setVisibility(View.GONE);
    }

    /**
     * Each registration pairs a tag with a number (1 or a string resource) and a lambda that
     * captures the intent. The extras are read only when the lambda runs, not when it is
     * registered. handleDeeplink may register a tag again with a different lambda.
     */
    private void registerFragments(Intent intent) {
        fragmentNavigator = new FragmentNavigator(
                getSupportFragmentManager(),
                "performance_fragment");

        fragmentNavigator.registerFragment("verify_phone",
                1,
                DashboardActivity::createVerifyPhoneFragment);

        fragmentNavigator.registerFragment("performance_fragment",
                1,
                () -> createPerformanceFragment(intent));

        // If "wallet_type" is missing, this default factory passes -1. The deep link versions
        // registered in handleDeeplink fall back to 2 instead.
        fragmentNavigator.registerFragment("load_money_request_page",
                1, () -> createLoadMoneyRequestFragmentDefaultWallet(intent));

        fragmentNavigator.registerFragment("SELECT_PAYMENT_MODE_FRAGMENT",
                R.string.select_payment_mode,
                () -> createSelectPaymentModeFragment(intent));

        // If "wallet_passbook" is missing, this factory falls back to 0. The deep link versions
        // fall back to 2.
        fragmentNavigator.registerFragment("wallet_passbook",
                1,
                () -> createWalletPassbookFragmentDefault(intent));

        fragmentNavigator.registerFragment("asset_locator_fragment",
                1,
                () -> createAssetLocatorFragment());

        fragmentNavigator.registerFragment("driver_fragment",
                1,
                () -> createDriverFragment(intent));

        fragmentNavigator.registerFragment("vehicle_name_list_fragment",
                1,
                () -> createVehicleNameListFragment(intent));

        fragmentNavigator.registerFragment("driver_edit_fragment",
                1,
                () -> createDriverEditFragment(intent));

        fragmentNavigator.registerFragment("install_taltazo_certi",
                R.string.apply_for_taltazo_certi,
                () -> createTaltazoCertificateFragment());

        fragmentNavigator.registerFragment("create_new_limit_fragment",
                R.string.create_new_limit,
                () -> createNewLimitFragment(intent));

        fragmentNavigator.registerFragment("mab_or_mmb_faq_fragment",
                R.string.minimum_account_balance,
                () -> createMabOrMmbFaqFragment(intent));

        fragmentNavigator.registerFragment("TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT",
                R.string.checking_taltazo_payment,
                () -> createTaltazoCheckPaymentFragment(intent));

        fragmentNavigator.registerFragment("PG_CHECK_STATUS_FRAGMENT",
                R.string.checking_payment_status,
                () -> createPgCheckStatusFragment(intent));

        fragmentNavigator.registerFragment("active_breached_limit_fragment",
                R.string.create_new_limit,
                () -> createActiveBreachedLimitFragment(intent));

        fragmentNavigator.registerFragment("support_fragment",
            R.string.helpdesk_title,
            () -> createSupportFragment());
    }

    /**
     * Two paths exist. A URI whose host contains the app's deep link host re-registers a wallet
     * screen and picks the tab from the URI. Anything else lets the navigator pick the tab from
     * the intent. The payment callback check reads the activity's own intent, not the intent
     * parameter.
     */
    private void handleDeeplink(Intent intent, FragmentNavigator fragmentNavigator) {
        if (intent.getData() != null
                && intent.getData().getHost().contains(getString(R.string.ixlevio_deeplink_host))) {
            FragmentNavigator.ReportTab reportTab;
            if (intent.getData().getQueryParameter("screen") != null &&
                    intent.getData().getQueryParameter("screen").equals("load_money_request_page")) {
                // The response-carrying factory is used only when txn_id is present and all four
                // callback parameters are present. If parsing returns null, neither branch
                // registers anything new, and the tag keeps whatever lambda it already had.
                if (intent.getData().getQueryParameter("txn_id") != null && (hasPaymentCallbackParams())) {
                    PgCheckStatusResponse checkStatusResponse = parsePgCheckStatusResponse(intent);
                    if (checkStatusResponse != null) {
                        this.fragmentNavigator.registerFragment("load_money_request_page",
                                1, () -> createLoadMoneyRequestFragmentWithResponse(intent,
                                        checkStatusResponse));
                    }
                } else
                    this.fragmentNavigator.registerFragment("load_money_request_page",
                            1,
                            () -> createLoadMoneyRequestFragment(intent));
                // The tag here is the screen parameter itself, so it selects the load-money tab
                // that was just registered.
                reportTab = fragmentNavigator.getTab(intent.getData().getQueryParameter("screen"));
            } else {

                // This applies the same txn_id and callback rule as above, but to the wallet
                // passbook tag. It covers any linked screen other than load money.
                if (intent.getData().getQueryParameter("txn_id") != null && (hasPaymentCallbackParams())) {
                    PgCheckStatusResponse checkStatusResponse = parsePgCheckStatusResponse(intent);
                    if (checkStatusResponse != null) {
                        fragmentNavigator.registerFragment("wallet_passbook",
                                1, () -> createWalletPassbookFragmentWithResponse(intent, checkStatusResponse));
                    }
                } else
                    fragmentNavigator.registerFragment("wallet_passbook",
                            1, () -> createWalletPassbookFragment(intent));

                // A link with no query string cannot name a tab. The method returns without
                // showing anything and without updating currentFragmentTag.
                if (intent.getData().getQuery() == null) {
                    return;
                }
                // The tab is the first query key. For example, "wallet_passbook=1&x=2" splits on
                // "=" to give "wallet_passbook".
                reportTab = fragmentNavigator.getTab(intent.getData().getQuery().split("=")[0]);
            }

            // Only links that the deep link launcher has decoded and routed here are shown. Any
            // other link is handed to ActivityNavigator, which routes it back, and this activity closes.
            if (!intent.getBooleanExtra(DeeplinkLauncher.DECODED_LINK, false)) {
                ActivityNavigator.openDeepLink(this, intent.getData().toString(), true);
                finish();
                return;
            }

            // set the currentFragment tag here , bcoz that is being used when back is pressed
            currentFragmentTag = reportTab.getTag();

            // The URI is cleared only after the tab is shown. Later checks of getData, such as the
            // one in onStart, then treat this intent as having no link.
            reportTab.show(R.id.wallet_frame_layout, false);
            intent.setData(null);
        } else {
            // When there is no matching link, the navigator chooses the tab from the intent. The
            // tag is recorded so that back, menu and permission handling can find that fragment.
            FragmentNavigator.ReportTab reportTab = fragmentNavigator.getTabFromIntent(intent);
            currentFragmentTag = reportTab.getTag();

            reportTab.show(R.id.wallet_frame_layout, false);
        }
    }

    /**
     * Delegates to the shared parser. A null result makes handleDeeplink keep the lambda already
     * registered for that tag.
     */
    private PgCheckStatusResponse parsePgCheckStatusResponse(Intent intent) {

        return PgCheckStatusParser.INSTANCE.parsePaymentResponse(intent);
    }

    /**
     * Extras are checked in a fixed order, and the first one present decides the title. The asset
     * locator and FAQ branches use the extra's own string as the title, while the others use fixed
     * string resources. The limit entry is tested with hasExtra because it is an int. If nothing
     * matches, the title is an empty string.
     */
    private String getToolbarTitle() {
        if (getIntent().getStringExtra("asset_locator_fragment") != null) {
            return getIntent().getStringExtra("asset_locator_fragment");
        } else if (getIntent().getStringExtra("install_taltazo_certi") != null) {
            return getString(R.string.apply_for_taltazo_certi);
        } else if (getIntent().getStringExtra("create_new_limit_fragment") != null) {
            return getString(R.string.create_new_limit);
        } else if (getIntent().getStringExtra("mab_or_mmb_faq_fragment") != null) {
            return getIntent().getStringExtra("mab_or_mmb_faq_fragment");
        } else if (getIntent().getStringExtra("PG_CHECK_STATUS_FRAGMENT") != null) {
            return getString(R.string.checking_payment_status);
        } else if (getIntent().getStringExtra("TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT") != null) {
            return getString(R.string.checking_taltazo_payment);
        } else if (getIntent().getStringExtra("verify_phone") != null) {
                return getString(R.string.verify_your_phone_number);
        } else if (getIntent().hasExtra("active_breached_limit_fragment")) {
            if (getIntent().getIntExtra("active_breached_limit_fragment", -1) == ACTIVE_LIMIT_TYPE) {
                return getString(R.string.active_limit);
            } else if (getIntent().getIntExtra("active_breached_limit_fragment", -1) == BREACHED_LIMIT_TYPE) {
                return getString(R.string.breached_limit);
            } else {
                return getString(R.string.deactivated_limit);
            }
        } else if (getIntent().getStringExtra("support_fragment") != null) {
            return getString(R.string.helpdesk_title);
        } else
            return "";

    }

    /**
     * True only when the amount (keyed by a string resource), pg_support_phone, status and
     * txn_epoch are all present. Missing any one, for example status, gives false. A missing
     * intent or URI also gives false.
     */
    private Boolean hasPaymentCallbackParams() {
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            return !(uri.getQueryParameter(getString(R.string.amount_small_text)) == null
                    || uri.getQueryParameter("pg_support_phone") == null
                    || uri.getQueryParameter("status") == null
                    || uri.getQueryParameter("txn_epoch") == null);
        } else return false;
    }

    private static Fragment createVerifyPhoneFragment() {

        return VerifyPhoneFragment.Companion.newInstance("Verify_Phone_No_Fragment");
    }

    /**
     * The argument is read as a parcelable from the extras bundle under the fragment's own tag.
     */
    private static Fragment createPerformanceFragment(Intent intent) {

        return DashboardPerformanceFragment.Companion.newInstance(
                intent.getExtras().getParcelable("performance_fragment")
        );
    }

    /**
     * Only the "taltazo_id" string extra is passed on. It is null if that extra is absent.
     */
    private static Fragment createNewLimitFragment(Intent intent) {
        return CreateLimitFragment.Factory.newInstance(intent.getStringExtra("taltazo_id"));
    }

    private static Fragment createMabOrMmbFaqFragment(Intent intent) {

        // "free_flow" defaults to false when absent.
        return MabMmbFaqFragment.Factory.newInstance(intent.getStringExtra("mab_or_mmb_amount"),
                intent.getStringExtra("mab_or_mmb_faq_fragment"),
                intent.getBooleanExtra("free_flow", false));
    }

    private static Fragment createTaltazoCheckPaymentFragment(Intent intent) {

        return CheckPaymentLoadingFragment.Companion.newInstance(
                intent.getStringExtra("taltazoInvoiceId"));
    }

    /**
     * "PG_AMOUNT" defaults to -1 when absent. The three string extras are null if missing.
     */
    private static Fragment createPgCheckStatusFragment(Intent intent) {

        return CheckPaymentLoadingFragment.Companion.newInstance(
                intent.getStringExtra("transactionId"),
                intent.getStringExtra("UNIQUE_ID"),
                intent.getIntExtra("PG_AMOUNT", -1),
                intent.getStringExtra("INTENT_RESPONSE"));
    }

    private static Fragment createActiveBreachedLimitFragment(Intent intent) {

        // "IS_BLOCKED" defaults to -1 when absent.
        return LimitDetailFragment.Factory.newInstance(
                intent.getParcelableExtra("limit_obj"),
                intent.getStringExtra("taltazo_id"),
                intent.getIntExtra("IS_BLOCKED", -1));
    }

    /**
     * Passes the full extras bundle of the activity's current intent rather than a captured
     * intent.
     */
    private Fragment createSupportFragment() {
        return HelpdeskFragment.Companion.newInstance(getIntent().getExtras());
    }

    /**
     * Same as createLoadMoneyRequestFragment, but it also passes the parsed payment callback
     * response.
     */
    private static Fragment createLoadMoneyRequestFragmentWithResponse(Intent intent,
                                  PgCheckStatusResponse response) {

        return LoadMoneyRequestFragment.Companion.newInstance(
                intent.getStringExtra("load_money_request_page"),
                intent.getIntExtra("wallet_type", 2), response);
    }

    private static Fragment createLoadMoneyRequestFragment(Intent intent) {

        return LoadMoneyRequestFragment.Companion.newInstance(
                intent.getStringExtra("load_money_request_page"),
                intent.getIntExtra("wallet_type", 2), null);
    }

    /**
     * Differs from the deep link version only in its -1 fallback for "wallet_type".
     */
    private static Fragment createLoadMoneyRequestFragmentDefaultWallet(Intent intent) {

        return LoadMoneyRequestFragment.Companion.newInstance(
                intent.getStringExtra("load_money_request_page"),
                intent.getIntExtra("wallet_type", -1), null);
    }

    private static Fragment createSelectPaymentModeFragment(Intent intent){

        // "data_amount" is read as a long and defaults to -1.
        return SelectPaymentModeFragment.Companion.newInstance(
                intent.getLongExtra("data_amount", -1),
                intent.getStringExtra("KEY_UPI_ADDRESS"));
    }

    private static Fragment createWalletPassbookFragmentWithResponse(Intent intent,
                                   PgCheckStatusResponse response) {

        // Falls back to wallet type 2 and passes the parsed payment response through.
        return WalletPassbookFragment.Factory.newInstance(
                intent.getIntExtra("wallet_passbook", 2), response);
    }

    private static Fragment createWalletPassbookFragment(Intent intent) {

        return WalletPassbookFragment.Factory.newInstance(
                intent.getIntExtra("wallet_passbook", 2), null);
    }

    private static Fragment createWalletPassbookFragmentDefault(Intent intent) {

        return WalletPassbookFragment.Factory.newInstance(
                intent.getIntExtra("wallet_passbook", 0), null);
    }

    private static Fragment createAssetLocatorFragment() {
        return NearestAssetLocatorFragment.Companion.newInstance();
    }

    private static Fragment createDriverFragment(Intent intent) {
        return DriversFragment.newInstance(intent.getStringExtra("driver_fragment"));
    }

    private static Fragment createVehicleNameListFragment(Intent intent) {
        // The id defaults to 0 and "isFirstTimeCreation" defaults to false when absent.
        return VehicleNameListFragment.newInstance(
                intent.getLongExtra("vehicle_name_list_fragment",
                        0),
                intent.getBooleanExtra("isFirstTimeCreation", false));
    }

    private static Fragment createDriverEditFragment(Intent intent) {
        return EditDriverFragment.create(intent.
                getParcelableExtra("driver_edit_fragment"));
    }

    /**
     * Reads the activity's current intent when the lambda runs, not an intent captured at
     * registration.
     */
    private Fragment createTaltazoCertificateFragment() {
                Intent intent = getIntent();
        return InstallationCertificateFragment.Companion.newInstance(intent.getParcelableExtra("taltazo_user_obj"), intent.getStringExtra("taltazo_id"));
    }

    /**
     * registerFragments must run first. handleDeeplink re-registers tags on the navigator and
     * looks up tabs that this method creates.
     */
    @Override
    protected void onViewReady(View view) {
        registerFragments(getIntent());

        handleDeeplink(getIntent(), fragmentNavigator);
    }

    /**
     * Routes through onBackPressed so the payment-check and helpdesk special cases also apply
     * here.
     */
    @Override
    public void navigateBack() {

        onBackPressed();
    }

    /**
     * After the default handling, the result is forwarded to every fragment currently held by the
     * support fragment manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When a payment check is on screen, a back event is posted and the normal back handling still
     * continues. When the helpdesk fragment reports that it can go back, the press is consumed
     * there. If this is the last activity in the task, the landing screen is opened and this
     * activity finishes before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (fragmentNavigator != null && fragmentNavigator.getFragmentManager() != null) {
            if (fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null &&
                    fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof CheckPaymentLoadingFragment) {
                EventBus.getDefault().post(new DashboardEventMessage("CHECK_PG_STATUS_BACK_PRESSED"));
            } else if (fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) != null &&
                    fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag) instanceof HelpdeskFragment) {
                HelpdeskFragment helpdeskFragment = (HelpdeskFragment) fragmentNavigator.getFragmentManager()
                    .findFragmentByTag(currentFragmentTag);
                if (helpdeskFragment.canGoBack()) {
                    return;
                }
            }
        }

        if (isTaskRoot()) {
            ActivityNavigator.openLandingWithRestriction(this);
            this.finish();
        }

        super.onBackPressed();
    }

    /**
     * The theme is applied after super.onCreate and before the content view is set up. The toolbar
     * title comes from the launch extras at creation time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ExtensionsKt.setActivityTheme(this, R.style.LocoColorHighlightMaterialTheme);

        setupContentView(R.layout.activity_dashboard, R.id.parent_coordinator_layout);
        ExtensionsKt.showStatusBar(this);
        setupToolbar(getToolbarTitle(),true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        if (searchMenuItem != null && searchMenuItem.getActionView() instanceof SearchView) {

            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            if (searchView != null) {
                searchMenuItem.setOnActionExpandListener(this);

                // Any exception while casting the current fragment or starting its search is
                // ignored. One example is no fragment having that tag.
                try {
                    ((BaseFragment2) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).initSearch(searchView);
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        ((BaseFragment2) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).onMenuItemActionCollapse();
        return true; // Return true to collapse action view
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        ((BaseFragment2) fragmentNavigator.getFragmentManager().findFragmentByTag(currentFragmentTag)).onMenuItemActionExpand();
        return true; // Return true to expand action view
    }

    /**
     * Pairs with onResume, so EventBus events are delivered only while the activity is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Messages other than the two handled here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onREceivedEvent(BaseEvent event) {
        switch (event.getMessage()) {
            case "open_asset_locator":
                // The tag is updated before the tab is shown, so back and menu handling then
                // target the asset locator.
                currentFragmentTag = "asset_locator_fragment";
                fragmentNavigator.getTab("asset_locator_fragment")
                        .show(R.id.wallet_frame_layout, true);
                break;
            case "taltazo_application_sent_success":
                // The notifier is posted after finish so the taltazo list can open in place of this
                // screen.
                finish();
                EventBus.getDefault().post(new TaltazoManagerNotifier("open_taltazo_list"));
                break;
        }
    }

    /**
     * Both cases read the "wallet_passbook" query parameter as an int, so "?wallet_passbook=1"
     * stores 1. A missing or non-numeric value makes parseInt throw. The value goes into the
     * activity's intent, then handleDeeplink runs again to rebuild and show the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecievingDeeplinkforWallet(DeeplinkEvent event) {
        switch (event.getMessage()) {
            case "wallet_passbook":
                Uri uri = (Uri) event.getObject();
                Integer wallet_passbook = Integer.parseInt(uri.getQueryParameter("wallet_passbook"));
                getIntent().putExtra("wallet_passbook", wallet_passbook);
                handleDeeplink(getIntent(), fragmentNavigator);
                break;
            case "load_money_request":
                Uri uri_wallet = (Uri) event.getObject();
                Integer wallet_type = Integer.parseInt(uri_wallet.getQueryParameter("wallet_passbook"));
                // For a load-money event, the parsed number is stored as "wallet_type", the extra
                // the load-money factories read.
                getIntent().putExtra("wallet_type", wallet_type);
                getIntent().putExtra("load_money_request_page", "load_money_request_page");
                handleDeeplink(getIntent(), fragmentNavigator);
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        // The install permission helper sees the result first. It is then forwarded only to the
        // fragment under currentFragmentTag.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InstallPermissionHelper.handlePermissionsResult(this, permissions);
        getSupportFragmentManager().findFragmentByTag(currentFragmentTag)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check keeps a repeated resume from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only while the intent still carries a URI with a host, and passes it to the router
        // to open the wallet passbook.
        if (getIntent().getData() != null && getIntent().getData().getHost() != null) {
            DeeplinkRouter.INSTANCE.openWalletPassbook(getIntent());
        }
    }
}
