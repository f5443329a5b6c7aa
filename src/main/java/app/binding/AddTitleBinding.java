/*
 * Wraps an already-inflated view whose root is a LinearLayoutCompat and looks up its two text
 * views by id once, so callers use typed fields instead of repeated findViewById calls. Only bind
 * is offered, so the caller inflates the layout itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class AddTitleBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView addTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private AddTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView addTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.addTv = addTv;
    this.titleTv = titleTv;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTitleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as rootLayout. A root of any other type throws ClassCastException
      // here, before either child lookup runs.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.add_tv;
      AppCompatTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot() and the rootLayout field refer to the same view.
      return new AddTitleBinding(rootLayout, rootLayout, addTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
