/*
 * Drives a single performance card view. The constructor binds the card's views, injects
 * dependencies, makes the whole card clickable and fills it from a PerformanceDataSet. bindCard
 * can be called again with new data: it keeps the same RecyclerView adapter and only refreshes its
 * contents, then resets the title, the unit label and the view-more visibility. A click logs the
 * card's type and posts an OpenPrefDetailEvent carrying the current card.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.landing.dashboard.adapter.PerformanceDataAdapter;

import app.di2.AppComponent;
import app.analytics.Analytics;
import app.main.dashboard.analytics.DashboardTracking;
import app.main.dashboard.cards.model.performance.PerformanceDataSet;
import app.main.dashboard.cards.model.performance.PerformanceUnitItem;
import app.main.dashboard.navigation.events.OpenPrefDetailEvent;

import org.greenrobot.eventbus.EventBus;

public class PerformanceDynamicController {

    public Context context;
    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.unit)
    public TextView unit;

    @BindView(R.id.view_more_layout)
    public LinearLayout viewMoreLayout;

    @BindView(R.id.data_recycler)
    public RecyclerView recyclerView;
    public Unbinder unbinder;

    public PerformanceDataAdapter adapter;

    /**
     * The lambda reads the card field when the click happens, so it reports whatever data was
     * bound most recently.
     */
    public View.OnClickListener clickListener = view -> onCardClicked(view);
    public PerformanceDataSet card;

    public PerformanceDynamicController(View itemView, PerformanceDataSet card) {

        this.card = card;
        unbinder = ButterKnife.bind(this, itemView);
        AppComponent.getInstance().getComponent().injectDynamicController(this);
        itemView.setOnClickListener(clickListener);
        bindCard(card);
    }

    private void onCardClicked(View view) {

        // Type 0 logs a primary click and type 1 a secondary click. Other types log nothing but
        // still track the opening and post the detail event.
        switch (card.getType()) {
            case 0:
                DashboardTracking.INSTANCE.analytics.logPrimaryCardClick("Dashboard");
                break;
            case 1:
                DashboardTracking.INSTANCE.analytics.logSecondaryCardClick("Dashboard");
                break;

        }
        Analytics.trackCardOpened(card);
        EventBus.getDefault().post(new OpenPrefDetailEvent("open_dashboard_pref_detail_fragment", card));
    }


    public final void updateAdapter(PerformanceDataSet card) {
        this.card = card;
        // The layout manager and adapter are created only on the first bind. Later binds pass the
        // new data to the existing adapter, so the RecyclerView keeps the same adapter instance.
        if (this.adapter == null) {
            adapter = new PerformanceDataAdapter(card.getType(), card);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(card);
        }
    }

    public void bindCard(PerformanceDataSet paramCard) {
        updateAdapter(paramCard);
        final String titlText = paramCard.getTitle();
        // toUpperCase uses the default locale, and a null title throws here.
        title.setText(titlText.toUpperCase());
        String unitText = "";
        // If several units match the selected unit, the last one wins. If none match, the label
        // stays empty.
        for (PerformanceUnitItem item : paramCard.getUnits()) {
            if (item.getKey().equals(paramCard.getSelectedUnit())) {
                unitText = item.getLabel();
            }
        }
        unit.setText(unitText);
        viewMoreLayout.setVisibility(paramCard.getViewMoreVisible()?View.VISIBLE:View.GONE);
    }
}
