package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * View references for one row of the stoppage report, with a RelativeLayout root.
 */
public final class BraroTiaItemBinding {
  private final RelativeLayout rootView;

  public final TextView duration;

  public final TextView endDate;

  public final TextView endTime;

  public final LinearLayout layoutLl;

  public final TextView location;

  public final View lowerBond;

  public final TextView startDate;

  public final TextView startTime;

  private BraroTiaItemBinding(RelativeLayout relativeLayout, TextView textView,
      TextView textView2, TextView textView3, LinearLayout linearLayout, TextView textView4,
      View view, TextView textView5, TextView textView6) {
    this.rootView = relativeLayout;
    this.duration = textView;
    this.endDate = textView2;
    this.endTime = textView3;
    this.layoutLl = linearLayout;
    this.location = textView4;
    this.lowerBond = view;
    this.startDate = textView5;
    this.startTime = textView6;
  }

  /**
   * Eight children are checked in order. i tracks the current ID so the thrown message names the
   * first missing one. The root cast happens only once every child is found.
   */
  public static BraroTiaItemBinding bind(View view) {
    int i = R.id.duration;
    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
    if (textView != null) {
      i = R.id.end_date;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.end_date);
      if (textView2 != null) {
        i = R.id.end_time;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.end_time);
        if (textView3 != null) {
          i = R.id.layout_ll;
          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_ll);
          if (linearLayout != null) {
            i = R.id.location;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.location);
            if (textView4 != null) {
              i = R.id.lower_bond;
              View view2;
              view2 = ViewBindings.findChildViewById(view, R.id.lower_bond);
              if (view2 != null) {
                i = R.id.start_date;
                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.start_date);
                if (textView5 != null) {
                  i = R.id.start_time;
                  TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.start_time);
                  if (textView6 != null) {
                    return new BraroTiaItemBinding((RelativeLayout) view, textView, textView2,
                        textView3, linearLayout, textView4, view2, textView5, textView6);
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  /**
   * The layout is inflated without attaching, then added manually, so bind() gets the row root.
   * attachToParent true requires a non-null parent.
   */
  public static BraroTiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stoppage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
