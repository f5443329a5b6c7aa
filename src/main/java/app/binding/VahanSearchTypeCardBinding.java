/*
 * Binds a dashboard search-type card whose root is a custom constraint-layout card holding an
 * icon, a title, a subtitle, a value text and a secondary search button. inflate creates the view
 * tree from item_dashboard_vahaan_search_type_card without attaching it, optionally adds it to the
 * parent, and hands it to bind. bind finds the five children in order and throws a
 * NullPointerException with the first missing id's resource name. Otherwise it returns a binding
 * whose card field and getRoot both give the root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class VahanSearchTypeCardBinding {
  private final LocoConstraintLayoutCard rootView;

  public final AppCompatImageView vahanCardIconIv;

  public final LocoSecondaryButton vahanCardSearchBtn;

  public final LocoTextView vahanCardSearchValueTv;

  public final LocoTextView vahanCardSubTitleTv;

  public final LocoTextView vahanCardTitleTv;

  /**
   * Holds the root view, the same object that getRoot returns.
   */
  public final LocoConstraintLayoutCard card;

  private VahanSearchTypeCardBinding(LocoConstraintLayoutCard rootView,
      AppCompatImageView vahanCardIconIv,
      LocoSecondaryButton vahanCardSearchBtn,
      LocoTextView vahanCardSearchValueTv, LocoTextView vahanCardSubTitleTv,
      LocoTextView vahanCardTitleTv, LocoConstraintLayoutCard card) {
    this.rootView = rootView;
    this.vahanCardIconIv = vahanCardIconIv;
    this.vahanCardSearchBtn = vahanCardSearchBtn;
    this.vahanCardSearchValueTv = vahanCardSearchValueTv;
    this.vahanCardSubTitleTv = vahanCardSubTitleTv;
    this.vahanCardTitleTv = vahanCardTitleTv;
    this.card = card;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  public static VahanSearchTypeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VahanSearchTypeCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_vahaan_search_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VahanSearchTypeCardBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.vahan_card_icon_iv;
      AppCompatImageView vahanCardIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vahanCardIconIv == null) {
        break missingId;
      }

      // The button field comes from the id vahan_card_search_tv, so search the layout by this id
      // rather than by the field name.
      id = R.id.vahan_card_search_tv;
      LocoSecondaryButton vahanCardSearchBtn = (LocoSecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (vahanCardSearchBtn == null) {
        break missingId;
      }

      id = R.id.vahan_card_search_value_tv;
      LocoTextView vahanCardSearchValueTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (vahanCardSearchValueTv == null) {
        break missingId;
      }

      id = R.id.vahan_card_sub_title_tv;
      LocoTextView vahanCardSubTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (vahanCardSubTitleTv == null) {
        break missingId;
      }

      id = R.id.vahan_card_title_tv;
      LocoTextView vahanCardTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (vahanCardTitleTv == null) {
        break missingId;
      }

      // The card is the root itself and needs no lookup, so it can never cause the missing-view
      // error. A root of another type fails here with a ClassCastException.
      LocoConstraintLayoutCard card = (LocoConstraintLayoutCard) rootView;

      return new VahanSearchTypeCardBinding((LocoConstraintLayoutCard) rootView, vahanCardIconIv,
          vahanCardSearchBtn, vahanCardSearchValueTv, vahanCardSubTitleTv, vahanCardTitleTv, card);
    }
    // If, for example, only vahan_card_title_tv is absent, the four earlier lookups pass and id
    // still holds that title id when this name is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
