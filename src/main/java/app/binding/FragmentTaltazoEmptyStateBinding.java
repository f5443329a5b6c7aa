/*
 * Gives typed access to the views of an empty-state layout: inflate builds the tree from its
 * layout resource and hands the root to bind, which looks up each required id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Three views are exposed
 * twice, each alias field taking the same constructor argument as its partner, so a pair can never
 * differ.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * Binding for the TaltaZo empty-state layout. All six views are required, and the root must be a
 * NestedScrollView.
 */
public final class FragmentTaltazoEmptyStateBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /** The same view under its id's name. */
  public final AppCompatImageView bannerIv;

  /**
   * Found under cards_ll and copied into cardsLl; stepsLayout below is found under ll_steps, a
   * different id despite the similar name.
   */
  @NonNull
  public final LinearLayoutCompat cardsLayout;

  /** The same view under its id's name. */
  public final LinearLayoutCompat cardsLl;

  @NonNull
  public final LinearLayoutCompat stepsLayout;

  /**
   * Stored as a plain LinearLayoutCompat found under loading_shimmer_ll; no nested binding wraps
   * it.
   */
  @NonNull
  public final LinearLayoutCompat loadingShimmerLayout;

  /**
   * Found under steps_cl and also held by stepsCl; stepsHeadingText comes from tv_steps_heading.
   */
  @NonNull
  public final LocoConstraintLayoutCard stepsCard;

  /** The same view under its id's name. */
  public final LocoConstraintLayoutCard stepsCl;

  @NonNull
  public final LocoTextView stepsHeadingText;

  /**
   * Private, and called only by bind after every lookup succeeded; it stores the arguments and
   * checks nothing.
   */
  private FragmentTaltazoEmptyStateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull LinearLayoutCompat cardsLayout,
      @NonNull LinearLayoutCompat stepsLayout, @NonNull LinearLayoutCompat loadingShimmerLayout,
      @NonNull LocoConstraintLayoutCard stepsCard, @NonNull LocoTextView stepsHeadingText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerIv = bannerImage;
    this.cardsLayout = cardsLayout;
    this.cardsLl = cardsLayout;
    this.stepsLayout = stepsLayout;
    this.loadingShimmerLayout = loadingShimmerLayout;
    this.stepsCard = stepsCard;
    this.stepsCl = stepsCard;
    this.stepsHeadingText = stepsHeadingText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaltazoEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than parent, which bind needs; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_taltazo_empty_state, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaltazoEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a break fires it names the view that was missing;
      // the declared type of each result picks the cast, so a wrong widget class throws
      // ClassCastException instead.
      id = R.id.banner_iv;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.cards_ll;
      LinearLayoutCompat cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayoutCompat stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.loading_shimmer_ll;
      LinearLayoutCompat loadingShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerLayout == null) {
        break missingId;
      }

      id = R.id.steps_cl;
      LocoConstraintLayoutCard stepsCard = ViewBindings.findChildViewById(rootView, id);
      if (stepsCard == null) {
        break missingId;
      }

      id = R.id.tv_steps_heading;
      LocoTextView stepsHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (stepsHeadingText == null) {
        break missingId;
      }

      // The root cast happens only after all six children are found, so a root that is not a
      // NestedScrollView throws ClassCastException here rather than the missing-view message.
      return new FragmentTaltazoEmptyStateBinding((NestedScrollView) rootView, bannerImage,
          cardsLayout, stepsLayout, loadingShimmerLayout, stepsCard, stepsHeadingText);
    }
    // getResourceName gives the id's package-qualified name, such as one ending in id/ll_steps,
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
