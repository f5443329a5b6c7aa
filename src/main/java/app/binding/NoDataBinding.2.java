/*
 * Binds an existing LinearLayout-rooted empty-state view holding an image and three
 * AppCompatTextViews, offering bind but no inflate. The root is cast and kept twice, once
 * privately behind getRoot and once as the public container field, so both name the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class NoDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionPerform;

  @NonNull
  public final ImageView chartImage;

  @NonNull
  public final AppCompatTextView mainLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView typeOfData;

  private NoDataBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView actionPerform,
      @NonNull ImageView chartImage, @NonNull AppCompatTextView mainLine,
      @NonNull LinearLayout container, @NonNull AppCompatTextView typeOfData) {
    this.rootView = rootView;
    this.actionPerform = actionPerform;
    this.chartImage = chartImage;
    this.mainLine = mainLine;
    this.container = container;
    this.typeOfData = typeOfData;
  }

  /**
   * Returns the LinearLayout stored by the constructor, which bind fills from a non-null view.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_perform;
      AppCompatTextView actionPerform = ViewBindings.findChildViewById(rootView, id);
      if (actionPerform == null) {
        break missingId;
      }

      id = R.id.chart_image;
      ImageView chartImage = ViewBindings.findChildViewById(rootView, id);
      if (chartImage == null) {
        break missingId;
      }

      id = R.id.main_line;
      AppCompatTextView mainLine = ViewBindings.findChildViewById(rootView, id);
      if (mainLine == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after action_perform, chart_image and main_line were found but
      // before type_of_data is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.type_of_data;
      AppCompatTextView typeOfData = ViewBindings.findChildViewById(rootView, id);
      if (typeOfData == null) {
        break missingId;
      }

      return new NoDataBinding((LinearLayout) rootView, actionPerform, chartImage, mainLine,
          container, typeOfData);
    }
    // id names the first absent view, for example main_line when action_perform and chart_image
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
