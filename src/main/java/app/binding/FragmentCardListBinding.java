/*
 * Binds the card-list fragment layout: a card recycler, a balance card, a search field, a filters
 * widget, a loader layout, a placeholder group with an image and a text, and a fragment container.
 * inflate passes the new tree to bind. bind resolves each child in sequence and builds the
 * binding, or throws with the resource name of the first missing child. Three views are exposed
 * under two field names each, and two included layouts arrive as nested bindings. The root itself
 * also serves as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FiltersBinding actionWidget;

    @NonNull
    public final LinearLayoutCompat balanceCard;

    @NonNull
    public final RecyclerView cardsRecycler;

    /**
     * Always the same object that getRoot returns, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView taltazoCampaignContainer;

    @NonNull
    public final WalletItemBinding balanceCardLayout;

    /** The same view under its id's name. */
    public final WalletItemBinding layoutBalanceCard;

    @NonNull
    public final LinearLayout loaderLayout;

    /** The same view under its id's name. */
    public final LinearLayout llLoader;

    @NonNull
    public final ConstraintLayout placeholderLayout;

    /** The same view under its id's name. */
    public final ConstraintLayout placeholder;

    @NonNull
    public final ImageView placeholderImage;

    @NonNull
    public final TextView placeholderText;

    @NonNull
    public final LocoSearchView searchView;

    private FragmentCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FiltersBinding actionWidget, @NonNull LinearLayoutCompat balanceCard,
            @NonNull RecyclerView cardsRecycler, @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView taltazoCampaignContainer,
            @NonNull WalletItemBinding balanceCardLayout, @NonNull LinearLayout loaderLayout,
            @NonNull ConstraintLayout placeholderLayout, @NonNull ImageView placeholderImage,
            @NonNull TextView placeholderText, @NonNull LocoSearchView searchView) {
        this.rootView = rootView;
        this.actionWidget = actionWidget;
        this.balanceCard = balanceCard;
        this.cardsRecycler = cardsRecycler;
        this.contentLayout = contentLayout;
        this.taltazoCampaignContainer = taltazoCampaignContainer;
        this.balanceCardLayout = balanceCardLayout;
        // layoutBalanceCard and balanceCardLayout refer to one binding object. The alias has no
        // @NonNull, but it is assigned the same non-null value.
        this.layoutBalanceCard = balanceCardLayout;
        this.loaderLayout = loaderLayout;
        // llLoader is the same LinearLayout as loaderLayout, so changing visibility through either
        // name affects the one view.
        this.llLoader = loaderLayout;
        this.placeholderLayout = placeholderLayout;
        // placeholder and placeholderLayout are one ConstraintLayout, the view found under
        // R.id.placeholder.
        this.placeholder = placeholderLayout;
        this.placeholderImage = placeholderImage;
        this.placeholderText = placeholderText;
        this.searchView = searchView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists here. Callers must pass a parent, which may be null,
     * and the attach flag explicitly.
     */
    @NonNull
    public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the attach decision below stays under the
        // caller's control.
        View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardListBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.action_widget;
            View actionWidget = ViewBindings.findChildViewById(rootView, id);
            if (actionWidget == null) {
                break missingId;
            }
            // The filters include is null-checked as a plain View first, then wrapped in its own
            // binding, and exposed as actionWidget.
            FiltersBinding actionWidget1 = FiltersBinding.bind(actionWidget);

            id = R.id.balance_card;
            LinearLayoutCompat balanceCard = ViewBindings.findChildViewById(rootView, id);
            if (balanceCard == null) {
                break missingId;
            }

            id = R.id.cards_recycler;
            RecyclerView cardsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (cardsRecycler == null) {
                break missingId;
            }

            // contentLayout gets no lookup because it is the root view itself, and
            // findChildViewById searches only below the root. The cast also runs in the middle of
            // the sequence, so a root of the wrong type throws ClassCastException before the
            // remaining children are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.taltazo_campaign_container;
            FragmentContainerView taltazoCampaignContainer = ViewBindings.findChildViewById(rootView, id);
            if (taltazoCampaignContainer == null) {
                break missingId;
            }

            id = R.id.layout_balance_card;
            View balanceCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceCardLayout == null) {
                break missingId;
            }
            // This one nested binding is stored in two fields by the constructor.
            WalletItemBinding balanceCardLayout1 = WalletItemBinding.bind(balanceCardLayout);

            id = R.id.ll_loader;
            LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ConstraintLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderLayout == null) {
                break missingId;
            }

            id = R.id.placeholder_image;
            ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeholderImage == null) {
                break missingId;
            }

            id = R.id.placeholder_text;
            TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.search_view;
            LocoSearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // rootView is cast again here. The result is the same object already held as
            // contentLayout.
            return new FragmentCardListBinding((ConstraintLayout) rootView, actionWidget1,
                    balanceCard, cardsRecycler, contentLayout, taltazoCampaignContainer,
                    balanceCardLayout1, loaderLayout, placeholderLayout, placeholderImage,
                    placeholderText, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view.
        // Callers catching by type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
