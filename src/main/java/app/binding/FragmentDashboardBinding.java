/*
 * Gives typed access to the views of the fragment_dashboard layout. inflate builds the view tree
 * and hands its root to bind, which looks up every required child by id in a fixed order, wraps
 * each loader view in a ShimmerDashboardCardsBinding, and only then calls the private constructor
 * to store the results in final public fields. The first lookup that returns null ends the search
 * with a NullPointerException naming that id, so a binding object exists only when every view was
 * found. The root is cast to FrameLayout at construction, so a layout with another root type fails
 * there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * One final reference per bound view, set once by the constructor, so a field read at any later
 * time still refers to the view that bind found.
 */
public final class FragmentDashboardBinding {
  /**
   * Private and reached through getRoot; it is the same object that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView bannerCard;

  /**
   * Found under R.id.banner_Iv and also stored in bannerIv by the constructor from the same
   * argument, so the two fields can never hold different views.
   */
  @NonNull
  public final AppCompatImageView bannerImage;

  /** The same view under its id's name. */
  public final AppCompatImageView bannerIv;

  @NonNull
  public final LinearLayoutCompat benefitCardLayout;

  /**
   * Holds the wrapper that ShimmerDashboardCardsBinding.bind returned for the view with id
   * benefit_card_loader, not the view itself; every field typed ShimmerDashboardCardsBinding is
   * filled this way.
   */
  @NonNull
  public final ShimmerDashboardCardsBinding benefitCardLoader;

  @NonNull
  public final LinearLayout dashboardCards;

  @NonNull
  public final NestedScrollView dashboardCardsScroll;

  @NonNull
  public final LinearLayoutCompat distanceCardLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding distanceCardLoader;

  /**
   * This field, the two other MarketPlaceCard fields and requestNowCta drop the _ll ending of
   * their ids, so match them to the layout by their id stems rather than by field name.
   */
  @NonNull
  public final LinearLayoutCompat taltazoMarketPlaceCard;

  @NonNull
  public final LinearLayoutCompat fleetWidgetLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding fleetWidgetLoader;

  @NonNull
  public final LinearLayoutCompat gpsMarketPlaceCard;

  @NonNull
  public final LinearLayoutCompat marketCardsLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding marketCardsLoader;

  @NonNull
  public final LinearLayoutCompat nalAndVerifyDriverLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding nalAndVerifyDriverLoader;

  @NonNull
  public final LinearLayoutCompat requestNowCta;

  @NonNull
  public final LinearLayoutCompat subscriptionBannerLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding subscriptionBannerLoader;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayoutCompat vahanMarketPlaceCard;

  @NonNull
  public final LinearLayoutCompat walletLayout;

  @NonNull
  public final ShimmerDashboardCardsBinding walletLoader;

  /**
   * Private, so instances come only from bind in this class, which has already null-checked and
   * typed every argument; the constructor itself checks nothing.
   */
  private FragmentDashboardBinding(@NonNull FrameLayout rootView, @NonNull CardView bannerCard,
      @NonNull AppCompatImageView bannerImage, @NonNull LinearLayoutCompat benefitCardLayout,
      @NonNull ShimmerDashboardCardsBinding benefitCardLoader,
      @NonNull LinearLayout dashboardCards, @NonNull NestedScrollView dashboardCardsScroll,
      @NonNull LinearLayoutCompat distanceCardLayout,
      @NonNull ShimmerDashboardCardsBinding distanceCardLoader,
      @NonNull LinearLayoutCompat taltazoMarketPlaceCard,
      @NonNull LinearLayoutCompat fleetWidgetLayout,
      @NonNull ShimmerDashboardCardsBinding fleetWidgetLoader,
      @NonNull LinearLayoutCompat gpsMarketPlaceCard,
      @NonNull LinearLayoutCompat marketCardsLayout,
      @NonNull ShimmerDashboardCardsBinding marketCardsLoader,
      @NonNull LinearLayoutCompat nalAndVerifyDriverLayout,
      @NonNull ShimmerDashboardCardsBinding nalAndVerifyDriverLoader,
      @NonNull LinearLayoutCompat requestNowCta,
      @NonNull LinearLayoutCompat subscriptionBannerLayout,
      @NonNull ShimmerDashboardCardsBinding subscriptionBannerLoader,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayoutCompat vahanMarketPlaceCard,
      @NonNull LinearLayoutCompat walletLayout,
      @NonNull ShimmerDashboardCardsBinding walletLoader) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    // Takes the bannerImage argument again instead of doing a second lookup, so no extra id has to
    // exist in the layout for the alias.
    this.bannerIv = bannerImage;
    this.benefitCardLayout = benefitCardLayout;
    this.benefitCardLoader = benefitCardLoader;
    this.dashboardCards = dashboardCards;
    this.dashboardCardsScroll = dashboardCardsScroll;
    this.distanceCardLayout = distanceCardLayout;
    this.distanceCardLoader = distanceCardLoader;
    this.taltazoMarketPlaceCard = taltazoMarketPlaceCard;
    this.fleetWidgetLayout = fleetWidgetLayout;
    this.fleetWidgetLoader = fleetWidgetLoader;
    this.gpsMarketPlaceCard = gpsMarketPlaceCard;
    this.marketCardsLayout = marketCardsLayout;
    this.marketCardsLoader = marketCardsLoader;
    this.nalAndVerifyDriverLayout = nalAndVerifyDriverLayout;
    this.nalAndVerifyDriverLoader = nalAndVerifyDriverLoader;
    this.requestNowCta = requestNowCta;
    this.subscriptionBannerLayout = subscriptionBannerLayout;
    this.subscriptionBannerLoader = subscriptionBannerLoader;
    this.swipeContainer = swipeContainer;
    this.vahanMarketPlaceCard = vahanMarketPlaceCard;
    this.walletLayout = walletLayout;
    this.walletLoader = walletLoader;
  }

  @NonNull
  public FrameLayout getRoot() {
    // Returns the view bind received; unless inflate attached it, adding it to a container is up
    // to the caller.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than parent, which is what bind
    // needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source; it must hold every id looked up below and have a FrameLayout
   * root, or this throws.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id of the lookup
    // that failed.
    int id;
    // The block always ends in return, so control reaches the throw only through a break. Worked
    // case: a layout lacking both dashboard_cards_nsv and wallet_ll stops at dashboard_cards_nsv,
    // the earlier lookup, and the message names only that id.
    missingId: {
      // id is updated before each lookup so it names the view being sought at the moment a break
      // fires.
      id = R.id.bannerCV;
      // findChildViewById is generic and the declared type picks the cast, so a view of another
      // class under this id throws ClassCastException here instead of the missing-view error.
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.banner_Iv;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.benefit_card_ll;
      LinearLayoutCompat benefitCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitCardLayout == null) {
        break missingId;
      }

      id = R.id.benefit_card_loader;
      // Looked up as a plain View because it is only handed on to the nested binding's bind.
      View benefitCardLoader = ViewBindings.findChildViewById(rootView, id);
      if (benefitCardLoader == null) {
        break missingId;
      }
      // Exceptions from the nested bind leave this method unchanged; only null lookups in this
      // method turn into the missing-view message.
      ShimmerDashboardCardsBinding benefitCardLoaderBinding = ShimmerDashboardCardsBinding.bind(benefitCardLoader);

      id = R.id.dashboard_cards;
      LinearLayout dashboardCards = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCards == null) {
        break missingId;
      }

      id = R.id.dashboard_cards_nsv;
      NestedScrollView dashboardCardsScroll = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardsScroll == null) {
        break missingId;
      }

      id = R.id.distance_card_ll;
      LinearLayoutCompat distanceCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceCardLayout == null) {
        break missingId;
      }

      id = R.id.distance_card_loader;
      View distanceCardLoader = ViewBindings.findChildViewById(rootView, id);
      if (distanceCardLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding distanceCardLoaderBinding = ShimmerDashboardCardsBinding.bind(distanceCardLoader);

      id = R.id.taltazo_market_place_card_ll;
      LinearLayoutCompat taltazoMarketPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (taltazoMarketPlaceCard == null) {
        break missingId;
      }

      id = R.id.fleet_widget_ll;
      LinearLayoutCompat fleetWidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (fleetWidgetLayout == null) {
        break missingId;
      }

      id = R.id.fleet_widget_loader;
      View fleetWidgetLoader = ViewBindings.findChildViewById(rootView, id);
      if (fleetWidgetLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding fleetWidgetLoaderBinding = ShimmerDashboardCardsBinding.bind(fleetWidgetLoader);

      id = R.id.gps_market_place_card_ll;
      LinearLayoutCompat gpsMarketPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (gpsMarketPlaceCard == null) {
        break missingId;
      }

      id = R.id.market_cards_ll;
      LinearLayoutCompat marketCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketCardsLayout == null) {
        break missingId;
      }

      id = R.id.market_cards_loader;
      View marketCardsLoader = ViewBindings.findChildViewById(rootView, id);
      if (marketCardsLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding marketCardsLoaderBinding = ShimmerDashboardCardsBinding.bind(marketCardsLoader);

      id = R.id.nal_and_verify_driver_ll;
      LinearLayoutCompat nalAndVerifyDriverLayout = ViewBindings.findChildViewById(rootView, id);
      if (nalAndVerifyDriverLayout == null) {
        break missingId;
      }

      id = R.id.nal_and_verify_driver_loader;
      View nalAndVerifyDriverLoader = ViewBindings.findChildViewById(rootView, id);
      if (nalAndVerifyDriverLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding nalAndVerifyDriverLoaderBinding = ShimmerDashboardCardsBinding.bind(nalAndVerifyDriverLoader);

      id = R.id.request_now_cta_ll;
      LinearLayoutCompat requestNowCta = ViewBindings.findChildViewById(rootView, id);
      if (requestNowCta == null) {
        break missingId;
      }

      id = R.id.subscription_banner_ll;
      LinearLayoutCompat subscriptionBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerLayout == null) {
        break missingId;
      }

      id = R.id.subscription_banner_loader;
      View subscriptionBannerLoader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding subscriptionBannerLoaderBinding = ShimmerDashboardCardsBinding.bind(subscriptionBannerLoader);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.vahan_market_place_card_ll;
      LinearLayoutCompat vahanMarketPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (vahanMarketPlaceCard == null) {
        break missingId;
      }

      id = R.id.wallet_ll;
      LinearLayoutCompat walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // Last lookup of the chain; once it passes, every required id is known to be present.
      id = R.id.wallet_loader;
      View walletLoader = ViewBindings.findChildViewById(rootView, id);
      if (walletLoader == null) {
        break missingId;
      }
      ShimmerDashboardCardsBinding walletLoaderBinding = ShimmerDashboardCardsBinding.bind(walletLoader);

      // Reached only when every lookup succeeded; the FrameLayout cast runs last, so a root of the
      // wrong type is reported by ClassCastException rather than the missing-view message.
      return new FragmentDashboardBinding((FrameLayout) rootView, bannerCard, bannerImage,
          benefitCardLayout, benefitCardLoaderBinding, dashboardCards, dashboardCardsScroll,
          distanceCardLayout, distanceCardLoaderBinding, taltazoMarketPlaceCard, fleetWidgetLayout,
          fleetWidgetLoaderBinding, gpsMarketPlaceCard, marketCardsLayout, marketCardsLoaderBinding,
          nalAndVerifyDriverLayout, nalAndVerifyDriverLoaderBinding, requestNowCta,
          subscriptionBannerLayout, subscriptionBannerLoaderBinding, swipeContainer,
          vahanMarketPlaceCard, walletLayout, walletLoaderBinding);
    }
    // getResourceName turns the numeric id into its full resource name, a package-qualified form
    // ending in id/ and the entry name such as wallet_loader, so the message shows which layout
    // entry is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
