/*
 * Shows the dashboard's performance cards. The constructor starts a loading indicator, subscribes
 * to the EventBus, binds views, injects dependencies and asks cardManager to load cards. The data
 * returns as a DashboardCardEvent on the main thread. A received message makes renderAssetCards
 * inflate one card view per data set into dashboardCards, each driven by its own
 * PerformanceDynamicController, while a declined message shows the event's text as a Toast. Later
 * received events reuse the existing controllers by position. onDestroy undoes the subscription
 * and view binding and recycles the banner bitmap.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.RequestOptions;

import app.main.common.base.BaseController;
import app.di2.AppComponent;
import app.main.common.events.InitialisableEvent;
import app.main.common.tracking.Tracker;
import app.main.common.utils.AppEnvironment;
import app.main.common.utils.LoadingHelper;
import app.main.dashboard.cards.events.DashboardCardEvent;
import app.main.dashboard.cards.manager.CardManager;
import app.main.dashboard.cards.model.performance.PerformanceDataSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceAssetController extends BaseController {

    @BindView(R.id.dashboard_cards)
    public LinearLayout dashboardCards;

    public FragmentManager host;
    @Inject
    public CardManager cardManager;
    public Context context;
    @Inject
    public RequestOptions imageLoader;
    @Inject
    public Tracker preferences;
    public LayoutInflater layoutInflater;
    public PerformanceDynamicController dynamicController;
    /**
     * Holds one controller per inflated card, in the order the cards were added. Index i therefore
     * matches the i-th data set on later renders.
     */
    private final List<PerformanceDynamicController> dynamicControllers = new ArrayList<>();
    public LoadingHelper loadingHelper;
    public Bitmap bannerBitmap;
    public String bannerImageName = "banner_image.jpg";
    /**
     * Set to true after the first render. Together with dynamicController, it chooses between
     * rebinding existing cards and inflating new ones.
     */
    public boolean cardsInflated = false;
    public Unbinder unbinder;


    public PerformanceAssetController(View itemView, FragmentManager host, LayoutInflater layoutInflater) {

        loadingHelper = new LoadingHelper(AppEnvironment.INSTANCE.getLoadingConfig());
        loadingHelper.start();
        // Subscribing before initialiseCards means a card event produced by the load has a
        // subscriber to reach.
        EventBus.getDefault().register(this);
        // Fills dashboardCards from itemView. This must happen before any render, because
        // renderAssetCards adds card views to that layout.
        unbinder = ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        // dependency injection for the annotated fields
        AppComponent.getInstance().getComponent().injectAssetController(this);
        this.host = host;
        this.layoutInflater = layoutInflater;
        // This runs last because the cards are loaded through cardManager, which the injection
        // above sets.
        initialiseCards();

    }

    @Override
    public void onDestroy() {
        AppComponent.getInstance().resetNetworkService();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls dashboardCards, so no render may follow onDestroy.
        unbinder.unbind();
        if (bannerBitmap != null) {
            // recycle frees the bitmap's pixel memory, and the bitmap must not be drawn after
            // this.
            bannerBitmap.recycle();
        }
    }

    /**
     * The first call inflates a view for each data set and adds it to dashboardCards. Later calls
     * rebind the dynamic controller created for the same position in the list.
     */
    public final void renderAssetCards(DashboardDynamicCardsModel dashboardCardsModel) {

        int index = 0;
        for (PerformanceDataSet assetCardModel : dashboardCardsModel.getAssetModelList()) {
            // A position is rebound only if a controller already exists for it. With three
            // controllers and five data sets, indices 0 to 2 are rebound and 3 to 4 get new cards.
            // With fewer data sets than controllers, the extra cards are left as they were.
            if (dynamicController != null && cardsInflated && index < dynamicControllers.size()) {
               //updateCard
                dynamicControllers.get(index).bindCard(assetCardModel);
            } else {
                // Inflated with no parent; the layout params are supplied later in addView.
                View dynamicContentCard = layoutInflater.inflate(R.layout.item_performace_list, null);

                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                mParams.gravity = Gravity.CENTER;
                // setMargins takes left, top, right, bottom, so the dimension named vertical fills
                // left and right and the one named horizontal fills top and bottom. getDimension
                // returns pixels as a float, which the int cast truncates.
                mParams.setMargins(
                        (int) context.getResources().getDimension(R.dimen.dashboard_card_vertical_padding),
                        (int) context.getResources().getDimension(R.dimen.dashboard_card_horizontal_padding),
                        (int) context.getResources().getDimension(R.dimen.dashboard_card_vertical_padding),
                        (int) context.getResources().getDimension(R.dimen.dashboard_card_horizontal_padding));

                // The newest controller also stays in dynamicController, whose non-null value is
                // part of the rebind test above.
                dynamicController = new PerformanceDynamicController(dynamicContentCard, assetCardModel);
                dynamicControllers.add(dynamicController);
                dashboardCards.addView(dynamicContentCard, mParams);
            }
            index++;
        }
        // Set even when the list is empty. In that case a later render still inflates, since no
        // controllers exist to rebind.
        cardsInflated = true;
        // The loading indicator is stopped on every render, not only the first.
        loadingHelper.stop();
    }

    public final void initialiseCards() {
        cardManager.loadCards();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitialisableEvent(InitialisableEvent event) {
        String message = event.getMessage();
        // A switch on a String throws NullPointerException if the message is null.
        switch (message) {
            case "internet_available": {
                // nothing to do when the connection comes back
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedDashboardEvent(DashboardCardEvent event) {
        String eventName = event.getMessage();

        switch (eventName) {
            case "dashboard_performance_card_received":
                // For this message, the event's object must be a DashboardDynamicCardsModel; any
                // other type throws ClassCastException here.
                DashboardDynamicCardsModel cardsModel = (DashboardDynamicCardsModel) event.getObject();
                renderAssetCards(cardsModel);
                break;
            case "dashboard_performance_card_rdeclined":
                // For the declined message, the event's object is cast to String and shown as the
                // Toast text.
                Toast.makeText(context, (String) event.getObject(), Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
