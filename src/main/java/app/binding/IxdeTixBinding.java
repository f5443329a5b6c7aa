/*
 * Inflates activity_all_vehicle_map and collects its search box, search card, two icons, two
 * fragment containers and a loading indicator. inflate builds the tree without attaching it, adds
 * it to the parent when asked, and passes it to bind. bind fetches seven children by id in a fixed
 * order and stops at the first missing one with a NullPointerException that names it. Three views
 * are exposed under two field names each, and each pair holds the same object. The root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;

public final class IxdeTixBinding {
  private final ConstraintLayout rootView;

  public final LocoAutoCompleteTextView searchNumberInput;

  public final CardView searchArea;

  /** The same view under its id's name. */
  public final CardView cvSearchArea;

  public final ImageView searchIcon;

  /** The same view under its id's name. */
  public final ImageView ivSearch;

  public final ImageView closeIcon;

  /** The same view under its id's name. */
  public final ImageView ivSearchClose;

  public final FragmentContainerView mapConfigContainer;

  public final FragmentContainerView mapFragment;

  public final LoadingIndicatorView progressBar;

  private IxdeTixBinding(ConstraintLayout rootView,
      LocoAutoCompleteTextView searchNumberInput, CardView searchArea, ImageView searchIcon,
      ImageView closeIcon, FragmentContainerView mapConfigContainer,
      FragmentContainerView mapFragment, LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.searchNumberInput = searchNumberInput;
    this.searchArea = searchArea;
    // cvSearchArea, ivSearch and ivSearchClose get the same objects as searchArea, searchIcon and
    // closeIcon; there are no separate views behind them.
    this.cvSearchArea = searchArea;
    this.searchIcon = searchIcon;
    this.ivSearch = searchIcon;
    this.closeIcon = closeIcon;
    this.ivSearchClose = closeIcon;
    this.mapConfigContainer = mapConfigContainer;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IxdeTixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IxdeTixBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the value passed to bind as the layout
    // root. Inflating with true would return the parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_all_vehicle_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxdeTixBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acv_search_number;
      // The generic lookup casts to the declared type at assignment, so a view with this id but an
      // unrelated type throws ClassCastException here rather than breaking out.
      LocoAutoCompleteTextView searchNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (searchNumberInput == null) {
        break missingId;
      }

      id = R.id.cv_search_area;
      CardView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The two FragmentContainerView lookups come after the icons, so a layout missing both an
      // icon and a container reports the icon.
      id = R.id.map_config_container;
      FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all seven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new IxdeTixBinding((ConstraintLayout) rootView, searchNumberInput, searchArea,
          searchIcon, closeIcon, mapConfigContainer, mapFragment, progressBar);
    }
    // id holds whichever lookup broke out. For example, if map_fragment is absent but the five
    // before it exist, the message names map_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
