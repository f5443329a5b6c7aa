/*
 * Builds a binding for fragment_taltazo_detail from twenty-two id-bearing views, all stored as
 * plain views with no nested bindings. Most are platform TextView, ImageView, LinearLayout and
 * RelativeLayout widgets; the others are a LocoSwitchCompat, a LoadingIndicatorView, a
 * RecyclerView and three untyped View fields. inflate creates the tree and passes it to bind. bind
 * looks each view up once, in field order, and then either returns the filled binding or throws
 * with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoSwitchCompat;

/**
 * Holds the views of fragment_taltazo_detail that have ids, so callers use typed fields instead of
 * calling findViewById. Every field is looked up once in bind and is never null afterwards.
 */
public final class FragmentTaltazoDetailBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeSinceTitleTv;

  @NonNull
  public final TextView activeSinceTv;

  @NonNull
  public final LinearLayout blockSwitchLayout;

  @NonNull
  public final LocoSwitchCompat blockUnblockSwitch;

  @NonNull
  public final View blockUnderline;

  @NonNull
  public final ImageView createLimitArrowIv;

  @NonNull
  public final RelativeLayout createNewLimitRl;

  /**
   * Bound to the view with id get_taltazo_certricate; the field name does not match that id, so
   * look the view up in the layout by the id, not by the field name.
   */
  @NonNull
  public final RelativeLayout getTaltazoCertificateLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrowBlack;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final LinearLayout limitingLinearLayout;

  @NonNull
  public final TextView mainLine;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView usedTillNowTv;

  /**
   * Typed only as View, as is view4, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view4;

  /**
   * Private so that bind is the only way in; arguments arrive in field order and are stored as
   * given, since bind has already rejected every missing view.
   */
  private FragmentTaltazoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeSinceTitleTv, @NonNull TextView activeSinceTv,
      @NonNull LinearLayout blockSwitchLayout, @NonNull LocoSwitchCompat blockUnblockSwitch,
      @NonNull View blockUnderline, @NonNull ImageView createLimitArrowIv,
      @NonNull RelativeLayout createNewLimitRl,
      @NonNull RelativeLayout getTaltazoCertificateLayout, @NonNull ImageView imageView2,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivRightArrowBlack,
      @NonNull TextView limitTv, @NonNull LinearLayout limitingLinearLayout,
      @NonNull TextView mainLine, @NonNull LoadingIndicatorView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView10, @NonNull TextView tvBlock,
      @NonNull TextView tvVehicleNumber, @NonNull TextView usedTillNowTv, @NonNull View view1,
      @NonNull View view4) {
    this.rootView = rootView;
    this.activeSinceTitleTv = activeSinceTitleTv;
    this.activeSinceTv = activeSinceTv;
    this.blockSwitchLayout = blockSwitchLayout;
    this.blockUnblockSwitch = blockUnblockSwitch;
    this.blockUnderline = blockUnderline;
    this.createLimitArrowIv = createLimitArrowIv;
    this.createNewLimitRl = createNewLimitRl;
    this.getTaltazoCertificateLayout = getTaltazoCertificateLayout;
    this.imageView2 = imageView2;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrowBlack = ivRightArrowBlack;
    this.limitTv = limitTv;
    this.limitingLinearLayout = limitingLinearLayout;
    this.mainLine = mainLine;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView10 = textView10;
    this.tvBlock = tvBlock;
    this.tvVehicleNumber = tvVehicleNumber;
    this.usedTillNowTv = usedTillNowTv;
    this.view1 = view1;
    this.view4 = view4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams and the
   * root is returned unattached.
   */
  @NonNull
  public static FragmentTaltazoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaltazoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, while false makes inflate
    // return the root instead of parent; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_taltazo_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaltazoDetailBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of this block, so the reported id
    // is the first absent one in this sequence, not necessarily the first in the layout file.
    // Example: activeSinceTitleTv through blockUnderline are all found but create_limit_arrow_iv
    // is not; id is R.id.create_limit_arrow_iv at the break and the message ends in
    // id/create_limit_arrow_iv.
    missingId: {
      // Ids here mix camelCase entries such as activeSinceTitleTv with snake_case ones such as
      // block_switch_layout; each R.id name must match the layout's android:id exactly, so
      // renaming an id in the layout means renaming it here too.
      id = R.id.activeSinceTitleTv;
      TextView activeSinceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activeSinceTitleTv == null) {
        break missingId;
      }

      id = R.id.activeSinceTv;
      TextView activeSinceTv = ViewBindings.findChildViewById(rootView, id);
      if (activeSinceTv == null) {
        break missingId;
      }

      id = R.id.block_switch_layout;
      LinearLayout blockSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockSwitchLayout == null) {
        break missingId;
      }

      id = R.id.block_unblock_switch;
      LocoSwitchCompat blockUnblockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blockUnblockSwitch == null) {
        break missingId;
      }

      id = R.id.blockUnderline;
      View blockUnderline = ViewBindings.findChildViewById(rootView, id);
      if (blockUnderline == null) {
        break missingId;
      }

      id = R.id.create_limit_arrow_iv;
      ImageView createLimitArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (createLimitArrowIv == null) {
        break missingId;
      }

      id = R.id.createNewLimitRl;
      RelativeLayout createNewLimitRl = ViewBindings.findChildViewById(rootView, id);
      if (createNewLimitRl == null) {
        break missingId;
      }

      id = R.id.get_taltazo_certricate;
      RelativeLayout getTaltazoCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (getTaltazoCertificateLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_black;
      ImageView ivRightArrowBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowBlack == null) {
        break missingId;
      }

      id = R.id.limitTv;
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }

      id = R.id.limitingLinearLayout;
      LinearLayout limitingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitingLinearLayout == null) {
        break missingId;
      }

      id = R.id.main_line;
      TextView mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on assignment, so a view under
      // progress_bar that is not a LoadingIndicatorView fails with ClassCastException here; the
      // same holds for every typed lookup in this method.
      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.usedTillNowTv;
      TextView usedTillNowTv = ViewBindings.findChildViewById(rootView, id);
      if (usedTillNowTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentTaltazoDetailBinding((ConstraintLayout) rootView, activeSinceTitleTv,
          activeSinceTv, blockSwitchLayout, blockUnblockSwitch, blockUnderline, createLimitArrowIv,
          createNewLimitRl, getTaltazoCertificateLayout, imageView2, ivRightArrow, ivRightArrowBlack,
          limitTv, limitingLinearLayout, mainLine, progressBar, recyclerView, textView10, tvBlock,
          tvVehicleNumber, usedTillNowTv, view1, view4);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
