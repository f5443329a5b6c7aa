/*
 * Drives a fuel-price card: the constructor injects services, binds views, sets up the state
 * spinner, the fuel-type spinner and a horizontal day-price list, then asks FuelService to load.
 * The result arrives as a FuelEvent on the main thread, and onFuelEvents regroups each state's
 * records into per-fuel-type lists, refills the state list and restores the saved spinner picks. A
 * pick in either spinner copies the matching list into dailyPrices, which the row adapter shares,
 * and refreshes the today header. destroy() unbinds the views and leaves the event bus.
 */
package com.ixlevio.fuel.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.internal.LinkedTreeMap;
import com.ixlevio.R;

import app.main.common.LocationFetcher;
import app.analytics.Analytics;
import app.main.common.analytics.FuelSession;
import app.main.common.analytics.SessionProvider;
import app.di2.AppComponent;
import app.main.common.helper.AnalyticsHelper;
import app.main.common.prefs.AppPreferences;
import app.helpers.ColorUtils;
import app.main.common.util.CurrencyFormatter;
import app.main.features.fuel.FuelConstants;
import app.main.features.fuel.FuelEvent;
import app.main.features.fuel.FuelService;
import app.main.features.fuel.data.FuelDataStore;
import app.main.features.fuel.model.DailyFuelPrice;
import app.main.features.fuel.model.FuelPriceRecord;
import app.main.tracker.events.screens.DashboardTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuelWidgetController {

    @BindView(R.id.spinner_commodities)
    public Spinner spinnerCommodities;
    @BindView(R.id.widget_header)
    public LinearLayout widgetHeader;
    @BindView(R.id.spinner_states)
    public Spinner spinnerStates;
    @BindView(R.id.rv_day_prices)
    public RecyclerView rvDailyFuelPrices;
    @BindView(R.id.tv_today_price)
    public TextView todayPrice;
    @BindView(R.id.card_view)
    public LinearLayout cardView;
    @BindView(R.id.fuel_loader)
    public RelativeLayout fuelLoader;
    @BindView(R.id.tv_today_change)
    public TextView todayChange;

    // arraylist to render in the price history list,
    // filtered on the basis of State and Commodity.
    public List<DailyFuelPrice> dailyPrices = new ArrayList<>();

    /**
     * Backs stateAdapter directly, so it is cleared and refilled in place and then followed by
     * notifyDataSetChanged. Its order comes from the response's key order, and saved state
     * positions index into it.
     */
    public List<String> stateNames = new ArrayList<>(); // arraylist for displaying names in the spinner.

    //Nested hashmap with the key as state name
    //Inner hashmap keyed by commodity name, each entry holding the
    //arraylist to render in the price history list.
    public HashMap<String, HashMap<String, List<DailyFuelPrice>>> pricesByStateAndCommodity =
            new HashMap<>();
    /**
     * Maps the city on the first record of each state's list to that state's key, so a resolved
     * location name can be turned into a state.
     */
    public HashMap<String, String> stateByCity = new HashMap<>();

    /**
     * True from the start of a location lookup until it resolves; while it is set, a price
     * response leaves the loader visible.
     */
    public boolean isLoading = false;
    public Context context;
    public Unbinder viewUnbinder;
    /**
     * Place name from the location lookup, used as a key into stateByCity; it stays null until a
     * lookup returns a non-null name.
     */
    public String currentState;
    public DayFuelPricesAdapter dayPricesAdapter;
    @Inject
    public AnalyticsHelper analyticsHelper;
    @Inject
    public FuelService fuelService;
    @Inject
    public FuelDataStore fuelDataStore;
    @Inject
    public Handler uiHandler;
    public ArrayAdapter stateAdapter;
    public FuelSession fuelSession;
    /**
     * Each flag turns true on its spinner's first selection callback. Until then that callback
     * skips tracking, and the state spinner also skips saving, so only later picks are recorded.
     */
    public boolean stateSpinnerInitialized;
    public boolean commoditySpinnerInitialized;

    public FuelWidgetController(View parentView) {
        this.fuelSession = new FuelSession(SessionProvider.Holder.get());
        // Fills the injected fields above
        AppComponent.getInstance().getComponent().inject(this);
        fuelSession.start();
        context = parentView.getContext();
        bindViews(parentView);
        // A location lookup runs only when no state position has been saved; -1 is the preference
        // default.
        if (getSavedFuelState() == -1) {
            fetchLocation();
        }
        // The bus is registered and both adapters are created before load(), so a response event
        // finds a subscriber and non-null stateAdapter and dayPricesAdapter.
        registerEventBus();
        setupDailyPricesList();
        setupStateSpinner();
        setupCommoditySpinner();
        fuelService.load();
        widgetHeader.setBackgroundColor(ColorUtils.getColor(R.color.ice_blue));


    }

    /**
     * Runs on whatever thread the location fetcher calls back on, so the view work is posted to
     * uiHandler. A null name only ends the loading state, which leaves the state choice to the
     * saved position or the Delhi fallback.
     */
    private void onLocationResolved(String locationName) {
        if (locationName != null) {
            this.currentState = locationName;
            uiHandler.post(() -> restoreSelectedState());
        }
        isLoading = false;
        uiHandler.post(() -> hideFuelLoader());
    }

    /**
     * Checks for null because a posted call can run after destroy() has unbound the views.
     */
    private void hideFuelLoader() {
        if (fuelLoader != null) {
            fuelLoader.setVisibility(View.GONE);
        }
    }

    public final void unregisterFromEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public final void bindViews(View view) {
        viewUnbinder = ButterKnife.bind(this, view);
    }

    public final void fetchLocation() {
        isLoading = true;
        fuelLoader.setVisibility(View.VISIBLE);
        new LocationFetcher().fetch(new LocationFetcher.OnResolveLocation() {
            @Override
            public void onLocationResolved(String placeName) {
                FuelWidgetController.this.onLocationResolved(placeName);
            }
        });
    }

    /**
     * Returns the saved state spinner position, or -1 when none has been stored.
     */
    public final int getSavedFuelState() {
        AppPreferences preferences = AppPreferences.getInstance();
        return preferences.getInt("selected_fuel_state", -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFuelEvents(FuelEvent fuelEvent) {
        // The event is matched by its message string. fuelSession.end() below runs for every
        // event, including ones that neither case matches.
        switch (fuelEvent.getMessage()) {
            case "on_fuel_response_backend_success":
                // While a location lookup is still pending the loader stays up, and
                // onLocationResolved hides it later.
                if (isLoading) {
                    fuelLoader.setVisibility(View.VISIBLE);
                } else {
                    fuelLoader.setVisibility(View.GONE);
                }
                cardView.setVisibility(View.VISIBLE);
                // The success payload maps each state name to that state's records, and its key
                // order becomes the order of stateNames.
                LinkedTreeMap<String, List<FuelPriceRecord>> prices =
                        (LinkedTreeMap<String, List<FuelPriceRecord>>) fuelEvent.getObject();
                pricesByStateAndCommodity.clear();
                stateNames.clear();

                for (String key : prices.keySet()) {
                    HashMap<String, List<DailyFuelPrice>> commodityMap = new HashMap<>();
                    List<DailyFuelPrice> dieselList = new ArrayList<>();
                    List<DailyFuelPrice> petrolList = new ArrayList<>();
                    List<FuelPriceRecord> fuelPrices = prices.get(key);
                    if (fuelPrices != null && !fuelPrices.isEmpty()) {
                        if (!TextUtils.isEmpty(fuelPrices.get(0).getCity())) {
                            stateByCity.put(fuelPrices.get(0).getCity(), key);
                        }
                        // Record i+1 serves as the previous day of record i, so n records give n-1
                        // entries and a single record gives none. For example, primary prices
                        // 101.5, 101.0 and 100.8 give entries 101.5 (+0.5) and 101.0 (about +0.2).
                        for (int i = 0; i < fuelPrices.size() - 1; i++) {
                            FuelPriceRecord today = fuelPrices.get(i);
                            FuelPriceRecord previousDay = fuelPrices.get(i + 1);
                            dieselList.add(new DailyFuelPrice(today.getPrimaryPrice().floatValue(),
                                    today.getPrimaryPrice().floatValue() - previousDay
                                            .getPrimaryPrice().floatValue(), today.getDay()));

                            petrolList.add(new DailyFuelPrice(today.getSecondaryPrice()
                                    .floatValue(), today.getSecondaryPrice().floatValue() -
                                    previousDay.getSecondaryPrice().floatValue(), today.getDay()));
                        }
                    }

                    // Primary prices are filed under the second commodity name and secondary
                    // prices under the first. These names are the commodity spinner's entries, so
                    // the selected item's text finds its list.
                    commodityMap.put(FuelConstants.COMMODITY_NAMES[1], dieselList);
                    commodityMap.put(FuelConstants.COMMODITY_NAMES[0], petrolList);

                    pricesByStateAndCommodity.put(key, commodityMap);
                }
                // stateNames is refilled only after every state's map is built, and the adapter is
                // notified before the selections are restored, so setSelection indexes the new
                // entries.
                stateNames.addAll(prices.keySet());
                stateAdapter.notifyDataSetChanged();
                //check if some Commodity type is previously selected and set it again
                restoreSelectedFuelType();
                //check if some state is previously selected and set it again
                restoreSelectedState();

                break;
            case "on_fuel_response__backend_failure":
                Toast.makeText(context, (String) fuelEvent.getObject(), Toast.LENGTH_LONG).show();
                break;
        }
        fuelSession.end();
    }

    /**
     * Views are unbound before the bus is left. A second call throws from unbind, and location
     * callbacks that were already posted may still run, which the null checks in hideFuelLoader
     * and restoreSelectedState cover.
     */
    public void destroy() {
        viewUnbinder.unbind();
        unregisterFromEventBus();
    }

    public final void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    /**
     * Stores a spinner position, not a state name, so after a later response it points at
     * whichever state sits at that index then.
     */
    public final void saveSelectedFuelState(int itemPosition) {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.putInt("selected_fuel_state", itemPosition);
    }

    public final void setupCommoditySpinner() {
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.spinner_view,
                FuelConstants.COMMODITY_NAMES);

        spinnerCommodities.setAdapter(arrayAdapter);
        spinnerCommodities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Either spinner can fire before the other has an item, for example before the
                // first response fills the state list.
                if (spinnerStates.getSelectedItem() == null || spinnerCommodities.getSelectedItem() == null) {
                    return;
                }
                String selectedState = spinnerStates.getSelectedItem().toString();
                String selectedFuel = spinnerCommodities.getSelectedItem().toString();
                dailyPrices.clear();
                // dailyPrices is refilled in place because the day-price adapter holds this same
                // list; updateTodayPrice then repeats the same fill before it updates the header.
                dailyPrices.addAll(pricesByStateAndCommodity.get(selectedState).get(selectedFuel));
                dayPricesAdapter.notifyDataSetChanged();
                updateTodayPrice();
                Analytics.logEvent("Frag_Dash_Fuel__Fuel_Selected");
                //Save this selected position to preferences to be accessed later.
                AppPreferences.getInstance().putInt("selected_fuel_type", position);


                // The first callback only sets the flag, so it is not tracked. The fuel-type
                // position above is saved on every callback, the first included.
                if (commoditySpinnerInitialized) {
                    DashboardTracker.INSTANCE.trackCommodity("Dashboard", selectedFuel);
                } else {
                    commoditySpinnerInitialized = true;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Hands dailyPrices itself to the adapter, so clear/addAll on that list followed by a notify
     * is what updates the rows.
     */
    public final void setupDailyPricesList() {
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        rvDailyFuelPrices.setLayoutManager(rvLayoutManager);
        dayPricesAdapter = new DayFuelPricesAdapter(context, dailyPrices);
        rvDailyFuelPrices.setAdapter(dayPricesAdapter);
    }

    /**
     * With no saved fuel type, position 1 is selected.
     */
    public final void restoreSelectedFuelType() {
        AppPreferences prefs = AppPreferences.getInstance();
        int selectedCommodity = prefs.getInt("selected_fuel_type", 1);
        spinnerCommodities.setSelection(selectedCommodity);
    }

    /**
     * Picks the state position in this order: the saved position; else the state mapped from the
     * located city; else Delhi. Any result outside stateNames, such as -1 from indexOf, becomes 0;
     * for example, no save, no location and no Delhi entry gives 0.
     */
    public final void restoreSelectedState() {
        int stateIndex = getSavedFuelState();

        // if no saved state, but user location is fetched, try to set to the state index based on the user location.
        if (stateIndex == -1) {
            if (currentState != null && stateByCity.containsKey(currentState)) {
                stateIndex = stateNames.indexOf(stateByCity.get(currentState));
            } else {
                //otherwise default to Delhi
                stateIndex = stateNames.indexOf("Delhi");
            }
        }

        // fall back to the first state when the index is out of range
        if (stateIndex < 0 || stateIndex >= stateNames.size()) {
            stateIndex = 0;
        }

        // Checked after the index work because this can run from a posted location callback after
        // destroy() unbound the views.
        if (spinnerStates == null) {
            return;
        }
        spinnerStates.setSelection(stateIndex);
    }

    public final void setupStateSpinner() {

        stateAdapter = new ArrayAdapter(context, R.layout.spinner_view,
                stateNames);
        spinnerStates.setAdapter(stateAdapter);
        spinnerStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //Both spinners need a selection before the list can be filtered.
                if (spinnerCommodities.getSelectedItem() == null || spinnerStates.getSelectedItem() == null)
                    return;

                String selectedState = spinnerStates.getSelectedItem().toString();
                String selectedFuel = spinnerCommodities.getSelectedItem().toString();

                dailyPrices.clear();
                dailyPrices.addAll(pricesByStateAndCommodity.get(selectedState).get(selectedFuel));
                dayPricesAdapter.notifyDataSetChanged();
                updateTodayPrice();
                Analytics.logEvent("Frag_Dash_Fuel_State_Selected");
                // The first callback neither saves the position nor tracks it; from the second
                // callback on, both happen.
                if (stateSpinnerInitialized) {
                    saveSelectedFuelState(position);
                }

                if (stateSpinnerInitialized) {
                    DashboardTracker.INSTANCE.trackState("Dashboard", selectedState);
                } else {
                    stateSpinnerInitialized = true;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Both spinners must already have a selected item, as both listeners check before calling
     * this. It refills dailyPrices from the map and shows entry 0, the first record of that list,
     * in the header: the price with the rupee sign, and the change's magnitude with a down arrow
     * when negative, otherwise up. With an empty list the header keeps its previous text.
     */
    public final void updateTodayPrice() {
        String state = spinnerStates.getSelectedItem().toString();
        String commodity = spinnerCommodities.getSelectedItem().toString();

        dailyPrices.clear();
        List<DailyFuelPrice> list = pricesByStateAndCommodity.get(state).get(commodity);
        dailyPrices.addAll(list);

        if (!dailyPrices.isEmpty()) {
            todayPrice.setText("\u20b9 " + dailyPrices.get(0).getPrice());

            if (dailyPrices.get(0).getChange() < 0f) {
                todayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0
                        , 0);
            } else {
                todayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_arrow, 0, 0,
                        0);
            }

            todayChange.setText(CurrencyFormatter.format(Math.abs(dailyPrices.get(0).getChange())));
        }
    }
}
