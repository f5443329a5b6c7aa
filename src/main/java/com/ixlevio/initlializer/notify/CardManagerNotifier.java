/*
 * Card update event: one of the type strings below, with or without a payload object, is handed to
 * the CardManagerNotifierEvent constructor.
 */
package com.ixlevio.initlializer.notify;

import com.ixlevio.common.events.CardManagerNotifierEvent;

public class CardManagerNotifier extends CardManagerNotifierEvent {
    public static final String UPDATE_CARD_UI = "update_card_ui";
    /**
     * Success and failure come in pairs, for batch updates and for single-card updates. No value
     * here equals one in the fuel or prepaid notifiers.
     */
    public static final String NOTIFY_CARD_BATCH_UPDATED_SUCCESS = "notify_card_batch_updated_success";
    public static final String NOTIFY_CARD_BATCH_UPDATED_FAILURE = "notify_card_batch_updated_failure";
    public static final String NOTIFY_SINGLE_CARD_UPDATED_SUCCESS = "notify_single_card_updated_success";
    public static final String NOTIFY_SINGLE_CARD_UPDATED_FAILURE = "notify_single_card_updated_failure";
    public static final String NOTIFY_CARD_MANAGER_REFRESHED = "notify_card_manager_refreshed";

    public CardManagerNotifier(String type, Object object) {
        super(type, object);
    }

    public CardManagerNotifier(String type) {
        super(type);
    }
}
