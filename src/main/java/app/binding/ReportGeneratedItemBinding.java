/*
 * Holds the views of a card-style report row: title, date-range and generated-date texts, a tick
 * icon, and download, email and share icons. inflate loads item_report_generated, optionally
 * attaches it, and passes the root to bind. bind checks nine descendants in order and builds the
 * holder only if all exist. The root card is reachable three ways: through getRootView, getRoot
 * and the cardView field, all returning the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import androidx.viewbinding.ViewBindings;

public final class ReportGeneratedItemBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoTextView dateRangeTitleTv;

  @NonNull
  public final LocoTextView dateTv;

  @NonNull
  public final LocoImageView downloadIv;

  @NonNull
  public final LocoImageView emailIv;

  @NonNull
  public final LocoTextView generatedDateTv;

  @NonNull
  public final LocoTextView generatedTitleTv;

  /**
   * Filled from the cast root in bind, not from an id lookup, so it is identical to the private
   * root.
   */
  @NonNull
  public final LocoConstraintLayoutCard cardView;

  @NonNull
  public final LocoTextView reportTitleTv;

  @NonNull
  public final LocoImageView shareIv;

  /**
   * The only child typed LocoBrandColorImageView. Its lookup casts to that class, so an ordinary
   * image view under tick_iv fails with ClassCastException.
   */
  @NonNull
  public final LocoBrandColorImageView tickIv;

  private ReportGeneratedItemBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoTextView dateRangeTitleTv, @NonNull LocoTextView dateTv,
      @NonNull LocoImageView downloadIv, @NonNull LocoImageView emailIv,
      @NonNull LocoTextView generatedDateTv, @NonNull LocoTextView generatedTitleTv,
      @NonNull LocoConstraintLayoutCard cardView, @NonNull LocoTextView reportTitleTv,
      @NonNull LocoImageView shareIv, @NonNull LocoBrandColorImageView tickIv) {
    this.rootView = rootView;
    this.dateRangeTitleTv = dateRangeTitleTv;
    this.dateTv = dateTv;
    this.downloadIv = downloadIv;
    this.emailIv = emailIv;
    this.generatedDateTv = generatedDateTv;
    this.generatedTitleTv = generatedTitleTv;
    this.cardView = cardView;
    this.reportTitleTv = reportTitleTv;
    this.shareIv = shareIv;
    this.tickIv = tickIv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRootView() {
    return rootView;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportGeneratedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params without adding
    // it. addView below does the attaching only when requested, and in that case parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_report_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGeneratedItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // The label lets any failed lookup jump straight to the error path, with id still set to the
    // id that failed.
    missingId: {
      id = R.id.date_range_title_tv;
      LocoTextView dateRangeTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitleTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocoTextView dateTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.download_iv;
      LocoImageView downloadIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadIv == null) {
        break missingId;
      }

      id = R.id.email_iv;
      LocoImageView emailIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailIv == null) {
        break missingId;
      }

      id = R.id.generated_date_tv;
      LocoTextView generatedDateTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (generatedDateTv == null) {
        break missingId;
      }

      id = R.id.generated_title_tv;
      LocoTextView generatedTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (generatedTitleTv == null) {
        break missingId;
      }

      // Taking the root as the card sets no id, so if the next lookup fails, the message still
      // names report_title_tv.
      LocoConstraintLayoutCard cardView = (LocoConstraintLayoutCard) rootView;

      id = R.id.report_title_tv;
      LocoTextView reportTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitleTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      LocoImageView shareIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tick_iv;
      LocoBrandColorImageView tickIv =
          (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, id);
      if (tickIv == null) {
        break missingId;
      }

      // The same cast root fills both rootView and cardView, which is why the three root accessors
      // agree.
      return new ReportGeneratedItemBinding((LocoConstraintLayoutCard) rootView, dateRangeTitleTv,
          dateTv, downloadIv, emailIv, generatedDateTv, generatedTitleTv, cardView, reportTitleTv,
          shareIv, tickIv);
    }
    // For example, if share_iv is absent, the lookups stop there with id equal to R.id.share_iv,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
