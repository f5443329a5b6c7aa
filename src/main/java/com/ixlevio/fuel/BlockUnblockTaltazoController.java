/*
 * Drives one tag's detail panel. It covers the block/unblock switch, the text for user or admin
 * blocks, and the spending-limit section with its create and edit entries. The constructor loads
 * the tag and its vehicle number. attach then registers for events, binds views, injects services
 * and draws, and detach undoes the event and view binding. Flipping the switch opens a confirm
 * dialog. The result comes back through onTaltazoDataReceived, which calls the block or unblock
 * API or puts the switch back. The view redraws on a single-tag update event. Every programmatic
 * setChecked runs with the switch listener removed, so redraws and reverts never reopen a dialog.
 */
package com.ixlevio.fuel;


import app.di2.AppComponent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixlevio.R;
import com.ixlevio.common.manager.data.TaltaZoDataManager;
import com.ixlevio.dashboard.activity.DashboardActivity;
import com.ixlevio.taltazo.TaltazoHttpApiService;
import com.ixlevio.taltazo.model.TaltaZo;
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import app.core.data.repository.vehicles.DataStore;
import app.core.permissions.access.PermissionsRepository;
import app.core.common.Logs;
import app.core.common.limits.LimitManager;
import app.core.common.utils.DateFormatter;
import app.helpers.ToastUtils;
import app.analytics.Analytics;
import app.core.common.analytics.AnalyticsEvents;
import app.helpers.ViewUtils;
import app.core.vehicle.model.VehicleInfo;
import app.core.fastag.limit.LimitDialogEvent;
import app.core.fastag.limit.LimitInfo;
import app.core.features.FastagActions;
import app.core.features.FastagTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BlockUnblockTaltazoController {
  /**
   * Fragment tags for the block and unblock confirm dialogs shown through fragmentManager.
   */
  public static String blockTaltazoDialogTag = "block_taltazo_dialog";
  public static String unblockTaltazoDialogTag = "unblock_taltazo_dialog";
  public View rootView;

  @BindView public LinearLayout blockSwitchLayout;

  @BindView public TextView tvBlock;

  @BindView public TextView tvVehicleNumber;

  @BindView public TextView limitTv;

  @BindView public TextView usedTillNowTv;

  @BindView public TextView activeSinceTv;

  @BindView public TextView activeSinceTitleTv;

  @BindView public RelativeLayout createLimitRl;

  @BindView public LinearLayout limitingLl;

  @BindView public ImageView createLimitArrowIv;

  @BindView public SwitchCompat blockUnblockSwitch;

  public Unbinder unbinder;

  public FragmentManager fragmentManager;


  @Inject
  public TaltazoHttpApiService apiService;

  public String taltazoId;

  /**
   * Passed to the confirm dialogs. It stays empty if the vehicle lookup fails on the first load,
   * and keeps its old value if a later lookup fails.
   */
  public String vehicleNumber ="";

  @Inject
  public LimitManager limitManager;

  public TaltaZo taltazo;
  /**
   * Parsed only in updateView. Until a limit has been parsed it is null, and tapping the limiting
   * row does nothing.
   */
  public LimitInfo limitInfo;

  /**
   * loadTaltazo runs here, before binding and injection, so it must not touch views or injected
   * fields.
   */
  public BlockUnblockTaltazoController(View view, String taltazoId, FragmentManager fragmentManager) {
    this.rootView = view;
    this.taltazoId = taltazoId;
    this.fragmentManager = fragmentManager;
    loadTaltazo(taltazoId);
  }

  public View.OnClickListener createLimitClickListener = v -> onCreateLimitClicked(v);

  private void onCreateLimitClicked(View v) {
    // Only a non-empty, all-digit id proceeds. For a blocked tag (user or admin) a
    // CREATE_LIMIT_DIALOG event is posted instead of starting the create flow. The create-limit
    // action is tracked in both cases.
    if (!TextUtils.isEmpty(taltazoId) && TextUtils.isDigitsOnly(taltazoId)) {
      TaltaZo taltazo = TaltaZoDataManager.getInstance().getItemFromId(taltazoId);
     if(taltazo.isUserBlocked() || taltazo.isAdminBlocked())
       org.greenrobot.eventbus.EventBus.getDefault().post(new LimitDialogEvent("CREATE_LIMIT_DIALOG"));
      else
      limitManager.createLimit(rootView.getContext(), taltazoId);
      FastagTracker.tracker.trackAction(AnalyticsEvents.instance.getCreateLimitEvent());
    }
  }

  public final View.OnClickListener limitingClickListener = v -> onLimitingClicked(v);

  private void onLimitingClicked(View v) {
    if (!TextUtils.isEmpty(taltazoId)
        && TextUtils.isDigitsOnly(taltazoId)
        && limitInfo != null) {
      // The final argument is 1 when the tag is blocked by user or admin, otherwise 0.
      limitManager.editLimit(rootView.getContext(), limitInfo.getStatus(), taltazoId,
          limitInfo, taltazo.isUserBlocked() || taltazo.isAdminBlocked() ? 1 : 0 );
      FastagTracker.tracker.trackAction(AnalyticsEvents.instance.getLimitingEvent());
    }
  }

  public final void setupListeners() {
    // The create-limit row always gets its click listener. The arrow icon and the limiting-row
    // click depend on the createLimit permission.
    blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener);
    createLimitRl.setOnClickListener(createLimitClickListener);
    if (PermissionsRepository.instance.getPermissions().getCreateLimit()) {
      ViewUtils.show(createLimitArrowIv);
      limitingLl.setOnClickListener(limitingClickListener);
    } else {
      ViewUtils.hide(createLimitArrowIv);
    }
  }

  public final void clearSwitchListener() {
    blockUnblockSwitch.setOnCheckedChangeListener(null);
  }

  public final void loadTaltazo(String taltazoId) {
    // getAndFetch may return null, and then only the id is logged. When the assigned vehicle has
    // no record, the assignedTo value is logged and vehicleNumber is left unchanged.
    taltazo = TaltaZoDataManager.getInstance().getAndFetch(taltazoId);
    if (taltazo != null) {
      VehicleInfo vehicleinfo =
          DataStore.instance.getVehicleRepository().getVehicleInfo(taltazo.getAssignedTo());
      if(vehicleinfo != null){
        vehicleNumber = vehicleinfo.getVehicleNumber();
      }else {
        Logs.logWarning(String.valueOf(taltazo.getAssignedTo()));
      }
    } else {
      Logs.logError(taltazoId);
    }
  }

  /**
   * Order matters. Views must be bound before setupListeners and updateView touch them. Injection
   * must happen before a click or event reaches limitManager or apiService. attach must run before
   * detach, which uses the unbinder created here.
   */
  public void attach() {
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
    unbinder = ButterKnife.bind(this, rootView);
    AppComponent.getInstance().getComponent().inject(this);
    setupListeners();
    updateView();
  }

  public void detach() {
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

  public void refresh() {
    // Reloads vehicleNumber as well as the tag, then redraws.
    loadTaltazo(taltazoId);
    updateView();
  }

  public final void uncheckBlockSwitch() {
    // The listener is removed around setChecked so the programmatic uncheck does not fire the
    // block/unblock dialog again; revertSwitchState does the same when checking.
    blockUnblockSwitch.setOnCheckedChangeListener(null);
    blockUnblockSwitch.setChecked(false);
    blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener);
  }

  /**
   * A success refetches the tag details, and the view redraws on
   * notify_single_taltazo_updated_success. A failed or cancelled block unchecks the switch. A
   * failed or cancelled unblock re-checks it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onTaltazoDataReceived(TaltazoManagerNotifier event) {
    switch (event.getMessage()) {
      case "taltazo_block_success":
        ToastUtils.showToast(R.string.taltazo_blocked_successfully);
        apiService.getTaltazoInfoDetail(taltazoId);
        break;
      case "taltazo_unblock_success":
        ToastUtils.showToast(R.string.taltazo_unblocked_successfully);
        apiService.getTaltazoInfoDetail(taltazoId);
        break;
      case "taltazo_block_failure":
        ToastUtils.showToast((String) event.getObject());
        uncheckBlockSwitch();
        break;
      case "taltazo_unblock_failure":
        ToastUtils.showToast((String) event.getObject());
        revertSwitchState();
        break;
      case "block_taltazo":
        apiService.blockTaltazo(taltazoId);
        break;
      case "block_cancel":
        uncheckBlockSwitch();
        break;
      case "unblock_taltazo":
        apiService.unblockTaltazo(taltazoId);
        break;
      case "unblock_cancel":
        revertSwitchState();
        break;
      case "notify_single_taltazo_updated_success":
        updateView();
        break;
    }
  }

  public final void updateView() {
    // The switch listener stays off for the whole redraw, and setupListeners restores it on both
    // exits. Without this, setChecked below would open a confirm dialog. Data is read from the
    // manager's cache with getItemFromId, not refetched.
    clearSwitchListener();
    taltazo = TaltaZoDataManager.getInstance().getItemFromId(taltazoId);
    if (taltazo == null) {
      setupListeners();
      return;
    }
    if (DataStore.instance.getVehicleRepository().getVehicleInfo(taltazo.getAssignedTo()) != null) {
      tvVehicleNumber.setText(DataStore.instance.getVehicleRepository()
          .getVehicleInfo(taltazo.getAssignedTo())
          .getVehicleNumber());
    }
    // The switch block is shown only when the user has the block permission.
    ViewUtils.setVisible(blockSwitchLayout, PermissionsRepository.instance.getPermissions().getBlock(),true);
    // A user block shows tvBlock with its existing text. An admin block replaces the text, fades
    // the switch block to 30% opacity and disables the switch. In either blocked state the switch
    // is drawn checked.
    if (taltazo.isUserBlocked()) {
      tvBlock.setVisibility(View.VISIBLE);
    } else if (taltazo.isAdminBlocked()) {
      tvBlock.setText(R.string.add_money_to_yes_wallet_to_unblock_taltazo);
      blockSwitchLayout.setAlpha(0.3f);
      blockUnblockSwitch.setEnabled(false);
      tvBlock.setVisibility(View.VISIBLE);
    } else {
      tvBlock.setVisibility(View.GONE);
    }
    if (taltazo.isAdminBlocked() || taltazo.isUserBlocked()) {
      blockUnblockSwitch.setChecked(true);
    } else {
      blockUnblockSwitch.setChecked(false);
    }
    // With no limiting attributes, only the create-limit row can show, subject to permission.
    // Otherwise the JSON is parsed into LimitInfo and the create-limit row is hidden.
    if (taltazo.getLimitingReqAtributes() == null || taltazo.getLimitingReqAtributes().isJsonNull()) {
      setLimitingVisible(false);
      setCreateLimitVisible( true);
    } else {
      Gson gson = new Gson();
      limitInfo = gson.fromJson(taltazo.getLimitingReqAtributes(), LimitInfo.class);
      float limitFloat = limitInfo.getLimit();
      // A limit that truncates to -1 hides the limiting row. For example 500.0 shows "500.0" with
      // its used amount, while -1.0 hides the row. The status picks the title, timestamp and
      // colour: active is green, breached is red, any other status is grey.
      if (limitInfo != null && (int) limitFloat != -1) {
        limitTv.setText(String.valueOf(limitInfo.getLimit()));
        usedTillNowTv.setText(String.valueOf(limitInfo.getUsedTillNow()));
        if (limitInfo.getStatus() == DashboardActivity.ACTIVE_LIMIT_STATUS) {
          showLimitStatus(R.string.active_since, limitInfo.getActiveSince(),
              R.color.successtext_green);
        } else if (limitInfo.getStatus() == DashboardActivity.BREACHED_LIMIT_STATUS) {
          showLimitStatus(R.string.breached_at, limitInfo.getBreachedAt(), R.color.red);
        } else {
          showLimitStatus(R.string.deactivated_at, limitInfo.getDeactivatedAt(),
              R.color.smalltext_lightgrey);
        }
        setLimitingVisible(true);
      } else {
        setLimitingVisible(false);
      }
      setCreateLimitVisible( false);
    }
    setupListeners();
  }

  /**
   * The timestamp is turned into a String before DateFormatter formats it. res and color are
   * string and color resource ids.
   */
  public final void showLimitStatus(Integer res, Long timeStamp, Integer color) {
    activeSinceTitleTv.setText(rootView.getContext().getString(res));
    activeSinceTv.setText(DateFormatter.format(String.valueOf(timeStamp)));
    activeSinceTv.setTextColor(androidx.core.content.ContextCompat.getColor(rootView.getContext(), color));
  }

  /**
   * Used by block unblock taltazo.
   */

  public CompoundButton.OnCheckedChangeListener blockSwitchListener =
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          String taltazoTrackEvent;
          if (b) {
            FastagActions.actions.updateBlockStatus(0, vehicleNumber)
                .show(fragmentManager, blockTaltazoDialogTag);
            Analytics.logEvent("Fatsag_Detail_block");
            taltazoTrackEvent = AnalyticsEvents.instance.getBlockEvent();
          } else {
            FastagActions.actions.updateBlockStatus(1, vehicleNumber)
                .show(fragmentManager, unblockTaltazoDialogTag);
            Analytics.logEvent("Fatsag_Detail_Unblock");
            taltazoTrackEvent = AnalyticsEvents.instance.getUnblockEvent();
          }
          FastagTracker.tracker.track(taltazoTrackEvent);
        }
      };

  /**
   * Puts the switch back to checked after a failed or cancelled unblock, with the listener off so
   * no dialog reopens.
   */
  public final void revertSwitchState() {
    blockUnblockSwitch.setOnCheckedChangeListener(null);
    blockUnblockSwitch.setChecked(true);
    blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener);
  }

  /**
   * true shows the row only if the user may create limits; false always hides it.
   */
  public final void setCreateLimitVisible( Boolean createLimitErrorState) {
    if(createLimitErrorState)
    ViewUtils.setVisible(createLimitRl,PermissionsRepository.instance
        .getPermissions()
        .getCreateLimit(),true);
    else ViewUtils.hide(createLimitRl);
  }

  /**
   * true shows the row if the user may read or create limits; false always hides it.
   */
  public final void setLimitingVisible(Boolean limitingErrorState) {
    if(limitingErrorState)
    ViewUtils.setVisible(limitingLl,
        (PermissionsRepository.instance.getPermissions().isReadable()
            || PermissionsRepository.instance.getPermissions().getCreateLimit()),true);
    else ViewUtils.hide(limitingLl);
  }
}
