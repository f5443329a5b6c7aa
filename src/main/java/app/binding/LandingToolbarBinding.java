/*
 * Holds the views of an app bar: a branding block, a primary tab strip, a notification icon with a
 * count label, a separator, and a custom toolbar with its icon. bind requires the root to be an
 * AppBarLayout and all ten listed descendants to exist; it checks them one by one and throws at
 * the first absent one. None of the public fields aliases the root, so getRoot is the only way to
 * reach the AppBarLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class LandingToolbarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ConstraintLayout brandingCl;

  @NonNull
  public final LocoImageView brandingIv;

  @NonNull
  public final LocoTextView brandingTv;

  /**
   * Found under landing_primary_tab_layout, not under an id named after the field, so renaming
   * that id in the layout means changing the lookup in bind too.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat primaryTabLayoutLl;

  @NonNull
  public final LocoTextView notificationCountTv;

  @NonNull
  public final LocoImageView notificationIv;

  /**
   * Typed as plain View, so any widget carrying the separator id satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LocoCustomToolbar toolbar;

  @NonNull
  public final LocoImageView toolbarIcon;

  private LandingToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ConstraintLayout brandingCl, @NonNull LocoImageView brandingIv,
      @NonNull LocoTextView brandingTv, @NonNull TabLayout tabLayout,
      @NonNull LinearLayoutCompat primaryTabLayoutLl, @NonNull LocoTextView notificationCountTv,
      @NonNull LocoImageView notificationIv, @NonNull View separator,
      @NonNull LocoCustomToolbar toolbar, @NonNull LocoImageView toolbarIcon) {
    this.rootView = rootView;
    this.brandingCl = brandingCl;
    this.brandingIv = brandingIv;
    this.brandingTv = brandingTv;
    this.tabLayout = tabLayout;
    this.primaryTabLayoutLl = primaryTabLayoutLl;
    this.notificationCountTv = notificationCountTv;
    this.notificationIv = notificationIv;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
  }

  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Each step writes id before searching, so at break time id names exactly the child whose
    // lookup returned null. A child that is found but has the wrong class fails earlier, with
    // ClassCastException at its cast.
    missingId: {
      id = R.id.branding_cl;
      ConstraintLayout brandingCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandingCl == null) {
        break missingId;
      }

      id = R.id.branding_iv;
      LocoImageView brandingIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandingIv == null) {
        break missingId;
      }

      id = R.id.branding_tv;
      LocoTextView brandingTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (brandingTv == null) {
        break missingId;
      }

      id = R.id.landing_primary_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.landing_primary_tab_layout_ll;
      LinearLayoutCompat primaryTabLayoutLl =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (primaryTabLayoutLl == null) {
        break missingId;
      }

      id = R.id.notification_count_tv;
      LocoTextView notificationCountTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationCountTv == null) {
        break missingId;
      }

      id = R.id.notification_iv;
      LocoImageView notificationIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LocoCustomToolbar toolbar = (LocoCustomToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      LocoImageView toolbarIcon = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The AppBarLayout cast happens only after every child was found. A root of another type
      // that does contain all ten children still fails here with ClassCastException.
      return new LandingToolbarBinding((AppBarLayout) rootView, brandingCl, brandingIv, brandingTv,
          tabLayout, primaryTabLayoutLl, notificationCountTv, notificationIv, separator, toolbar,
          toolbarIcon);
    }
    // Turns the numeric id kept from the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
