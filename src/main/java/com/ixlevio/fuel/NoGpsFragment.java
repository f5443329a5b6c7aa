/*
 * Shows a placeholder on a map-tile background and sets its visibility from whether the current
 * vehicle is marked as having no GPS. The vehicle ID comes as LiveData from an activity-scoped
 * NoGpsViewModel, and observing it runs applyVehicleStatus on each change. EventBus messages are
 * received only between onStart and onStop. A "no_gps_fragment" message starts that observation,
 * and any other non-empty message removes it.
 */
package com.ixlevio.fuel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

import com.app.fleet.data.store.VehicleRepository;
import com.app.common.fragment.BaseFragment;
import app.message.MessageEvent;
import com.app.tracking.viewmodel.NoGpsViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoGpsFragment extends BaseFragment {

    @BindView(R.id.ll_placeholder)
    public LinearLayout placeholder;

    public NoGpsViewModel viewModel;
    public LiveData<Long> vehicleId;

    /**
     * Asks the vehicle repository whether this ID is a no-GPS vehicle and writes the answer into
     * the view model's placeholder visibility; true shows the placeholder.
     */
    private void applyVehicleStatus(Long id) {
        boolean isNoGps = VehicleRepository.Companion.getInstance().isNoGpsVehicle(id);
        viewModel.getPlaceholder().setVisible(isNoGps);
    }

    /**
     * The ID is stored in the arguments under "vehicle_id". observeVehicleId runs here before the
     * fragment has an activity, and in that case it returns without observing.
     */
    public static Fragment newInstance(long vehicleId) {
        NoGpsFragment instance = new NoGpsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("vehicle_id", vehicleId);
        instance.setArguments(bundle);
        instance.observeVehicleId();
        return instance;
    }

    public final void initViewModel() {
        // Scoping the view model to the activity means fragments in that activity share one
        // NoGpsViewModel and its vehicle ID. Each of the two fields is filled only while it is
        // still null.
        if (getActivity() != null && viewModel == null) {
            viewModel = new ViewModelProvider(getActivity()).get(NoGpsViewModel.class);
        }
        if (vehicleId == null && viewModel != null)
            vehicleId = viewModel.vehicleIdLiveData();
    }

    public final void observeVehicleId() {
        initViewModel();
        // With no activity yet there is no LiveData, so observation waits for a later call such as
        // the "no_gps_fragment" message.
        if (vehicleId == null) return;
        vehicleId.observe(this, vehicleId -> applyVehicleStatus(vehicleId));
    }

    @Override
    public void bindButterKnife(View view) {
        ButterKnife.bind(this, view);
    }

    @Subscribe
    public void reset(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message)) return;
        if (message.equalsIgnoreCase("no_gps_fragment")) {
            // Re-observes only when the LiveData has no active observer, which stops repeated
            // messages from stacking observers while one is active.
            if (vehicleId == null || !vehicleId.hasActiveObservers())
                observeVehicleId();
            return;
        }
        // Any other non-empty message stops vehicle updates until "no_gps_fragment" arrives again.
        if (vehicleId != null && vehicleId.hasActiveObservers())
            vehicleId.removeObservers(this);
    }

    @Override
    public int setViewId() {
        return R.layout.no_gps_fragment;
    }

    @Override
    public void onFragmentViewInflated() {
        placeholder.setBackgroundResource(R.drawable.bg_map_tiles);
    }

    @Override
    public void setupComponents() {

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Registration pairs with onStart, so messages posted while stopped are not received. The
        // isRegistered check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
