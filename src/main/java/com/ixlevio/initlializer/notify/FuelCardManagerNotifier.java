/*
 * Fuel card update event built the same way: a type string from the constants below, with an
 * optional payload object, is passed to the shared event base.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.events.CardManagerNotifierEvent;

public class FuelCardManagerNotifier extends CardManagerNotifierEvent {

    public static final String UPDATE_FUEL_CARD_UI = "update_fuel_card_ui";
    /**
     * Batch and single-card results each have a success and a failure type, and every value
     * carries a fuel prefix.
     */
    public static final String NOTIFY_FUEL_CARD_BATCH_UPDATED_SUCCESS = "notify_fuel_card_batch_updated_success";
    public static final String NOTIFY_FUEL_CARD_BATCH_UPDATED_FAILURE = "notify_fuel_card_batch_updated_failure";
    public static final String NOTIFY_SINGLE_FUEL_CARD_UPDATED_SUCCESS = "notify_single_fuel_card_updated_success";
    public static final String NOTIFY_SINGLE_FUEL_CARD_UPDATED_FAILURE = "notify_single_fuel_card_updated_failure";

    public FuelCardManagerNotifier(String type, Object object) {
        super(type, object);
    }

    public FuelCardManagerNotifier(String type) {
        super(type);
    }
}
