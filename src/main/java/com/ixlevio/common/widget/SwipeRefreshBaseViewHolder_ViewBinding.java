/*
 * Binds the three shared views of SwipeRefreshBaseViewHolder from a source view and clears them on
 * unbind. The class is not final, so subclass bindings extend it, call this constructor first and
 * call unbind last.
 */
package com.ixlevio.common.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

public class SwipeRefreshBaseViewHolder_ViewBinding implements Unbinder {
  public SwipeRefreshBaseViewHolder target;

  public SwipeRefreshBaseViewHolder_ViewBinding(SwipeRefreshBaseViewHolder target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // An optional lookup: if the layout has no text_error_string, errorTextview is left null and
    // no exception is thrown.
    target.errorTextview = Utils.findOptionalViewAsType(source, R.id.text_error_string, "field 'errorTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipeRefreshBaseViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.progressBar = null;
    target.errorTextview = null;
  }
}
