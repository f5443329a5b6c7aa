package com.ixlevio.fuel;


import app.di2.AppComponent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

import app.helpers.ToastUtils;
import app.analytics.Analytics;
import app.core.common.base.BaseFragment;
import app.core.features.FeatureItem;
import app.core.features.GpsAppliedEvent;
import app.core.features.GpsPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for entering a quantity and applying it through the presenter, with a fixed list of
 * features below, each shown with two icons.
 */
public class ApplyGpsFragment extends BaseFragment {

  @BindView(R.id.et_quantity)
  public LocoTextInputEditText etQuantity;

  @BindView(R.id.button_apply)
  public Button buttonApply;

  @BindView(R.id.rv_features)
  public RecyclerView rvFeatures;

  @BindView(R.id.progress_bar)
  public ProgressBar progressBar;

  public Unbinder unbinder;

  @Inject
  public GpsPresenter presenter;

  /**
   * Set once applyGps has been called and cleared only by a success or failure event. While it is
   * set, taps on Apply are still logged but otherwise ignored.
   */
  public boolean applyInProgress;

  @Override public int setViewId() {
    return R.layout.fragment_apply_gps;
  }

  /**
   * Analytics is logged on every tap, including ignored ones. Empty text and text that is not an
   * int (such as "1.5", "12a" or "3000000000", which overflows) get the same error. "0" and "-3"
   * parse and are passed on.
   */
  private void onApplyClicked(View view) {
    Analytics.logEvent("Frag_GPS_Apply");
    if (!applyInProgress) {
      if (!TextUtils.isEmpty(etQuantity.getText())) {
        try {
          int quantity = Integer.parseInt(etQuantity.getText().toString());
          // The flag and spinner are set only after applyGps returns without throwing.
          presenter.applyGps(quantity);
          applyInProgress = true;
          progressBar.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
          showErrorMessage(getString(R.string.please_enter_valid_quantity));
        }
      } else {
        showErrorMessage(getString(R.string.please_enter_valid_quantity));
      }
    }
  }

  public static ApplyGpsFragment newInstance() {
    return new ApplyGpsFragment();
  }

  @Override public void bindButterKnife(View rootView) {
    unbinder = ButterKnife.bind(this, rootView);
  }

  /**
   * unbinder comes from bindButterKnife, and a second unbind throws IllegalStateException, so each
   * bind must have exactly one matching call here.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onFragmentViewInflated() {
    setupFeaturesList();
    // The listener is set only after the views are bound and the list is built.
    buttonApply.setOnClickListener(view -> onApplyClicked(view));
  }

  @Override public String getScreenName() {
    return "Apply_Gps_Fragment";
  }

  @Override public void setupComponents() {
    AppComponent.getInstance().getComponent().inject(this);
  }

  @Override public void onStart() {
    super.onStart();
    // Paired with the call in onStop, so this stays registered only while the fragment is started.
    org.greenrobot.eventbus.EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    super.onStop();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
  }

  /**
   * The handler touches views, hence the MAIN thread mode. Any other message is ignored and leaves
   * applyInProgress set. On failure, the payload is cast to String and shown both as an error and
   * as a toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(GpsAppliedEvent event) {
    switch (event.getMessage()) {
      case "gps_applied_success":
        applyInProgress = false;
        progressBar.setVisibility(View.GONE);
        getAppCompatActivity().finish();
        break;
      case "gps_applied_failure":
        applyInProgress = false;
        progressBar.setVisibility(View.GONE);
        showErrorMessage((String) event.getObject());
        ToastUtils.showToast((String)event.getObject());
        break;
    }
  }

  public final void setupFeaturesList() {
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    rvFeatures.setLayoutManager(layoutManager);
    FeaturesInfoAdapter adapter = new FeaturesInfoAdapter(buildFeatures());
    rvFeatures.setAdapter(adapter);
  }

  /**
   * The order here is the display order. The first icon is always a tick. The second is a tick
   * only for over-speeding, idling and temperature monitoring.
   */
  public final List<FeatureItem> buildFeatures() {
    List<FeatureItem> features = new ArrayList<>();
    features.add(new FeatureItem(getString(R.string.real_time_tracking), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.ignition), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.over_speeding_report), R.drawable.ic_green_fill_tick, R.drawable.ic_green_fill_tick));
    features.add(new FeatureItem(getString(R.string.vehicle_lock), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.idling_report), R.drawable.ic_green_fill_tick, R.drawable.ic_green_fill_tick));
    features.add(new FeatureItem(getString(R.string.year_device_warranty), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.sos_button), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.fuel_monitoring), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.temperature_monitoring), R.drawable.ic_green_fill_tick, R.drawable.ic_green_fill_tick));
    features.add(new FeatureItem(getString(R.string.location_history_days), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.geo_fencing), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.geo_tagging), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.nearest_vehicle_locator), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.nearest_fuel_pump_locator), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    features.add(new FeatureItem(getString(R.string.driver_verification), R.drawable.ic_green_fill_tick, R.drawable.ic_red_cross));
    return features;
  }
}
