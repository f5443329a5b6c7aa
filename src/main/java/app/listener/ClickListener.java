package app.listener;

import android.view.View;

/**
 * The click listener that the data-binding compiler generates for layouts with click expressions:
 * it hands each click to its binding together with the id of the expression.
 */
public final class ClickListener implements View.OnClickListener {
  final ClickCallback mListener;
  final int mSourceId;

  public ClickListener(ClickCallback listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickCallback {
    void onClick(int sourceId, View callbackArg_0);
  }
}
