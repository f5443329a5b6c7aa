/*
 * Wraps the inflated fragment_recent_generated_reports layout in an object whose public fields
 * hold its seven id-bearing views, one of them wrapped as a ViewLoaderBinding instead of a raw
 * view. Callers either call inflate, which creates the tree and hands it to bind, or pass an
 * existing tree straight to bind. bind looks every view up once, in a fixed order. It then either
 * builds the binding with all fields set or throws with the name of the first id it could not
 * find, so no caller ever gets a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class FragmentRecentGeneratedReportsBinding {
  /**
   * Private and exposed only through getRoot; bind casts the passed root to ConstraintLayout, so
   * the layout's top element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view with id generated_report_loader rather than that view
   * itself, so the loader's own children are reached through that nested binding.
   */
  @NonNull
  public final ViewLoaderBinding generatedReportLoader;

  @NonNull
  public final LocoTextView last30DaysTv;

  @NonNull
  public final LinearLayoutCompat llLoader;

  @NonNull
  public final LocoProgressBar loadMoreProgressBar;

  @NonNull
  public final LocoTextView noReportsTv;

  @NonNull
  public final LocoImageView outOfOrderIv;

  @NonNull
  public final RecyclerView recentReportsRv;

  /**
   * Private so that bind is the only way in; the arguments are stored as given, since bind has
   * already turned every null lookup into an exception before calling this.
   */
  private FragmentRecentGeneratedReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoaderBinding generatedReportLoader, @NonNull LocoTextView last30DaysTv,
      @NonNull LinearLayoutCompat llLoader, @NonNull LocoProgressBar loadMoreProgressBar,
      @NonNull LocoTextView noReportsTv, @NonNull LocoImageView outOfOrderIv,
      @NonNull RecyclerView recentReportsRv) {
    this.rootView = rootView;
    this.generatedReportLoader = generatedReportLoader;
    this.last30DaysTv = last30DaysTv;
    this.llLoader = llLoader;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.noReportsTv = noReportsTv;
    this.outOfOrderIv = outOfOrderIv;
    this.recentReportsRv = recentReportsRv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentRecentGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentGeneratedReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root, while false keeps inflate
    // returning the root itself rather than parent; attaching, if wanted, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_recent_generated_reports, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentGeneratedReportsBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block as soon as it gets null, skipping the rest, so leaving
    // the block always means id holds the missing view's id. Example: generated_report_loader and
    // last_30_days_tv are found, ll_loader is not; id is R.id.ll_loader at the break and the
    // message ends in id/ll_loader.
    missingId: {
      id = R.id.generated_report_loader;
      View generatedReportLoader = ViewBindings.findChildViewById(rootView, id);
      if (generatedReportLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_generatedReportLoader = ViewLoaderBinding.bind(generatedReportLoader);

      id = R.id.last_30_days_tv;
      LocoTextView last30DaysTv = ViewBindings.findChildViewById(rootView, id);
      if (last30DaysTv == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.load_more_progress_bar;
      LocoProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.no_reports_tv;
      LocoTextView noReportsTv = ViewBindings.findChildViewById(rootView, id);
      if (noReportsTv == null) {
        break missingId;
      }

      id = R.id.out_of_order_iv;
      LocoImageView outOfOrderIv = ViewBindings.findChildViewById(rootView, id);
      if (outOfOrderIv == null) {
        break missingId;
      }

      id = R.id.recent_reports_rv;
      RecyclerView recentReportsRv = ViewBindings.findChildViewById(rootView, id);
      if (recentReportsRv == null) {
        break missingId;
      }

      return new FragmentRecentGeneratedReportsBinding((ConstraintLayout) rootView,
          binding_generatedReportLoader, last30DaysTv, llLoader, loadMoreProgressBar, noReportsTv,
          outOfOrderIv, recentReportsRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
