/*
 * Holds typed references to the views of a layout whose root is a swipe-to-refresh container with
 * a two-tab strip and a ViewPager2 inside it. inflate creates the layout and passes its root to
 * bind, and callers with an already inflated root can call bind directly. bind looks up each
 * required child by id and throws, naming the id, if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoTabLayout.LocoTwoTabLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class AlertsSubscriptionBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child, so
   * this field and getRoot() return one instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LocoTwoTabLinearLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private AlertsSubscriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LocoTwoTabLinearLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind receives that root. When attachToParent is true the root is added by
    // hand, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alerts_and_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The root must itself be a SwipeRefreshLayout. Any other root type throws
      // ClassCastException here, before any child lookup.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.alerts_subscription_tab;
      LocoTwoTabLinearLayout tabLayout = (LocoTwoTabLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.alerts_subscription_viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AlertsSubscriptionBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout,
          tabLayout, viewPager);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, a missing view pager leaves id at alerts_subscription_viewpager, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
