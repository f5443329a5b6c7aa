/*
 * Wires a SelectLanguageFragment to its layout by finding the heading text view, the language
 * RecyclerView and the continue button in the source view and assigning them to the fragment's
 * fields. unbind reverses this so the fragment no longer holds the views.
 */
package com.ixlevio.language;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public final class SelectLanguageFragment_ViewBinding implements Unbinder {
  public SelectLanguageFragment target;

  public SelectLanguageFragment_ViewBinding(SelectLanguageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, so the layout must
    // contain all three.
    target.langHeadTextView = Utils.findRequiredViewAsType(source, R.id.language_head_textview, "field 'langHeadTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.language_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'buttonContinue'", Button.class);
  }

  @Override
  public void unbind() {
    SelectLanguageFragment target = this.target;
    // Because this.target is nulled first, any later unbind call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.langHeadTextView = null;
    target.recyclerView = null;
    target.buttonContinue = null;
  }
}
