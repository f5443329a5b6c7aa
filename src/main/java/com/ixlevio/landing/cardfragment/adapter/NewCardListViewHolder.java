/*
 * View holder typed to CardConfig whose protected constructor passes null to BaseViewHolder.
 */
package com.ixlevio.landing.cardfragment.adapter;

import com.ixlevio.landing.cardfragment.model.CardConfig;

import com.ixlevio.common.adapter.BaseViewHolder;

public class NewCardListViewHolder extends BaseViewHolder<CardConfig> {

    protected NewCardListViewHolder() {
        super(null);
    }
}
