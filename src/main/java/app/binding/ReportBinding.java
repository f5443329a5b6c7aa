package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;
import com.ixlevio.common.widget.NonSwipableViewPager;

/**
 * Holds the views of R.layout.fragment_report. contentLayout is the root itself, not a separate
 * child.
 */
public final class ReportBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LocoAutoCompleteTextView inputTxt;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator reportTab;

  @NonNull
  public final NonSwipableViewPager reportViewpager;

  private ReportBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView cancelButton,
      @NonNull CardView cardView, @NonNull FrameLayout contentLayout,
      @NonNull LocoAutoCompleteTextView inputTxt, @NonNull LinearLayout placeholder,
      @NonNull LocoTabLayoutPrimaryIndicator reportTab,
      @NonNull NonSwipableViewPager reportViewpager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.inputTxt = inputTxt;
    this.placeholder = placeholder;
    this.reportTab = reportTab;
    this.reportViewpager = reportViewpager;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to the parent only after inflation. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, leaving its id in place for the error below.
    missingId: {
      id = R.id.cancel_button;
      AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast cannot find a missing view. A root of the wrong type throws
      // ClassCastException instead.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.input_txt;
      LocoAutoCompleteTextView inputTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputTxt == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.report_tab;
      LocoTabLayoutPrimaryIndicator reportTab = ViewBindings.findChildViewById(rootView, id);
      if (reportTab == null) {
        break missingId;
      }

      id = R.id.report_viewpager;
      NonSwipableViewPager reportViewpager = ViewBindings.findChildViewById(rootView, id);
      if (reportViewpager == null) {
        break missingId;
      }

      // The root appears twice in this call: as rootView and as contentLayout.
      return new ReportBinding((FrameLayout) rootView, cancelButton, cardView, contentLayout,
          inputTxt, placeholder, reportTab, reportViewpager);
    }
    // Turns the failed id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
