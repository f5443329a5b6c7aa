/*
 * Prepaid card update event: one of the type strings below, with or without a payload object, is
 * passed to the CardManagerNotifierEvent base.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.events.CardManagerNotifierEvent;

public class PrepaidCardManagerNotifier extends CardManagerNotifierEvent {
    public static final String UPDATE_PREPAID_CARD_UI = "update_prepaid_card_ui";
    /**
     * Success and failure pairs cover batch and single-card updates, and each value contains
     * "prepaid" to keep it apart from the other two notifiers.
     */
    public static final String NOTIFY_PREPAID_CARD_BATCH_UPDATED_SUCCESS = "notify_prepaid_card_batch_updated_success";
    public static final String NOTIFY_PREPAID_CARD_BATCH_UPDATED_FAILURE = "notify_prepaid_card_batch_updated_failure";
    public static final String NOTIFY_SINGLE_PREPAID_CARD_UPDATED_SUCCESS = "notify_single_prepaid_card_updated_success";
    public static final String NOTIFY_SINGLE_PREPAID_CARD_UPDATED_FAILURE = "notify_single_prepaid_card_updated_failure";

    public PrepaidCardManagerNotifier(String type, Object object) {
        super(type, object);
    }

    public PrepaidCardManagerNotifier(String type) {
        super(type);
    }
}
