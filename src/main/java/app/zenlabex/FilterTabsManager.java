/*
 * Builds and drives a horizontal row of filter tabs and drop-down spinner tabs inside a supplied
 * container, keeping at most one of them selected across both kinds. Tab clicks and spinner item
 * picks go through shared listeners that read the owning FilterTab or SpinnerTab from the view
 * tag. Selecting a tab clears any selected spinner, and picking a spinner item deselects any tab,
 * before the new owner's listener is notified. Tab and spinner views are inflated lazily and only
 * once. Call setVisibleCount and setEqualWidth before adding tabs, because visibility and width
 * are decided when each view is created or added.
 */
package app.zenlabex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixlevio.R;
import com.ixlevio.common.model.ActionableTab;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import app.ui.tint.ExtensionsKt;

import app.helpers.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FilterTabsManager {
    private ViewGroup container;
    private Context context;

    private LayoutInflater inflater;
    /**
     * Keyed by tab position; the LinkedHashMap keeps insertion order, which indexOfTab and
     * setExpanded use to decide which tabs count among the first visibleCount.
     */
    private LinkedHashMap<Integer, FilterTab> tabs;
    /**
     * A plain HashMap, so iteration order is undefined; setExpanded treats every spinner alike, so
     * order does not matter there.
     */
    private HashMap<Integer, SpinnerTab> spinners;
    /**
     * After selectTab or a spinner selection completes, at most one of selectedTab and
     * selectedSpinnerTab is non-null, since each path clears the other.
     */
    private FilterTab selectedTab;
    private SpinnerTab selectedSpinnerTab;
    private SeeMoreView seeMoreView;
    /**
     * Re-entrancy guards: listener callbacks fired during a selection may trigger another
     * selection, and these flags make such nested calls return at once.
     */
    private boolean isSelectingTab = false;
    private boolean isSelectingSpinner = false;
    /**
     * Only setVisibleCount turns this on; while false, no tab is ever treated as hidden and
     * spinners are always shown when added.
     */
    private boolean collapsible = false;
    private int visibleCount = 0;
    /**
     * Read only when a tab view is first inflated in createView, so changing it later has no
     * effect on existing tabs.
     */
    private boolean equalWidth = false;

    public FilterTabsManager(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        tabs = new LinkedHashMap<>();
        spinners = new HashMap<>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Shared by every tab view; addTab stores the FilterTab as the view's tag so onTabClicked can
     * find it.
     */
    View.OnClickListener tabClickListener = FilterTabsManager.this::onTabClicked;

    /**
     * Shared by every spinner; addSpinner stores the SpinnerTab as the spinner's tag, which
     * onItemSelected reads back.
     */
    AdapterView.OnItemSelectedListener spinnerSelectedListener = new AdapterView.OnItemSelectedListener() {

        private void handleSpinnerSelection(SpinnerTab spinnerTab, View selectedView, ActionableTab savedState) {

            // No label view means there is nothing to store or style, so the selection is ignored.
            if (selectedView == null) {
                return;
            }

            if (isSelectingSpinner) {
                return;
            }

            isSelectingSpinner = true;

            // If spinner same view is being selected again trigger reselect and don't update text
            if (selectedSpinnerTab != null && null != selectedSpinnerTab.getSelectedView()
                    && selectedSpinnerTab.getSelectedView().getId() == savedState.getId()) {
                // The check compares the stored view's id with the new item's ActionableTab id,
                // and the reselect notice goes to spinnerTab; the stored view and item stay
                // unchanged.
                spinnerTab.notifyTabReselected();
            }

            // Otherwise bring the new spinner into focus
            else {
                // Picking another item in the spinner that is already selected skips the unselect
                // notice to it.
                if (selectedSpinnerTab != null && selectedSpinnerTab != spinnerTab) {
                    selectedSpinnerTab.notifyTabUnselected();
                }
                // Clears any selected FilterTab so a tab and a spinner are never selected at the
                // same time.
                deselectTab();
                selectedSpinnerTab = spinnerTab;
                // The stored view is later recolored by setLabelColor, and its id is used for the
                // reselect comparison above.
                selectedSpinnerTab.setSelectedView(selectedView);
                selectedSpinnerTab.setTab(savedState);

                selectedSpinnerTab.notifyTabSelected();
            }

            isSelectingSpinner = false;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SpinnerTab spinnerTab = (SpinnerTab) parent.getTag();
            // Position 0 is ignored, so resetSelection, which selects position 0, never starts the
            // selection path.
            if (position != 0) {
                // Assumes the spinner's item view is a ConstraintLayout whose first child is the
                // label; setLabelColor later casts that child to TextView.
                ConstraintLayout parentLayout = (ConstraintLayout) view;
                handleSpinnerSelection(
                        spinnerTab,
                        parentLayout.getChildAt(0),
                        (ActionableTab) parent.getItemAtPosition(position)
                );

                // Posted for every non-zero pick, even when handleSpinnerSelection returned early;
                // clearSelectedSpinner posts the matching unselect event with id -1.
                EventBus.getDefault().post(new ui.ErrorEvent("spinner_item_selected", ((ActionableTab) parent.getItemAtPosition(position)).getId()));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * mutate() keeps the color change from reaching other views that share the same drawable
     * state; the background must be a GradientDrawable or the cast fails.
     */
    private void applyBackgroundColor(View view, int tabHighlightColor) {
        ((GradientDrawable) view.getBackground().mutate()).setColor(ContextCompat.getColor(context, tabHighlightColor));
    }

    /**
     * Stroke width is 1dp converted to pixels, so its pixel width varies with screen density.
     */
    private void applyStrokeColor(View view, int colorHighlight) {
        ((GradientDrawable) view.getBackground().mutate()).setStroke((int) (DimensionUtils.dpToPx(1f, context)), ContextCompat.getColor(context, colorHighlight));
    }

    /**
     * Example: visibleCount 3 with tabs added at positions 10, 20, 30 and 40; position 40 has
     * index 3, which is at least 3, so it is hidden. An unknown position gives index -1 and counts
     * as visible.
     */
    private boolean isTabHidden(int position) {
        return collapsible && indexOfTab(position) >= visibleCount;
    }

    /**
     * Posts the unselect event with -1 even when no spinner was selected.
     */
    private void clearSelectedSpinner() {
        if (null != selectedSpinnerTab) {
            selectedSpinnerTab.notifyTabUnselected();
        }
        selectedSpinnerTab = null;
        EventBus.getDefault().post(new ui.ErrorEvent("spinner_item_unselected", -1));
    }

    /**
     * Copies the keys into a list on each call, so the cost grows with the number of tabs.
     */
    private int indexOfTab(int position) {
        return new ArrayList<>(this.tabs.keySet()).indexOf(position);
    }

    private void onTabClicked(View view) {
        FilterTab tab = (FilterTab) view.getTag();
        selectTab(tab);
    }

    /**
     * Leaves one and a half target widths of space to the left: a target spanning 600 to 700 gives
     * 600 - 100 * 1.5 = 450 as the scroll position.
     */
    private static void scrollToCenter(final HorizontalScrollView scrollView, final View target) {
        int left = (int) (target.getLeft() - (target.getRight() - target.getLeft()) * 1.5);
        scrollView.smoothScrollTo(left, 0);
    }

    /**
     * Only scrolls when the container's direct parent is a HorizontalScrollView; post() defers the
     * scroll until after pending layout, so the target's edges are current.
     */
    private void scrollIntoView(final View view) {
        ViewParent parent = container.getParent();
        if (parent instanceof HorizontalScrollView) {
            final HorizontalScrollView scrollView = (HorizontalScrollView) parent;
            scrollView.post(() -> FilterTabsManager.scrollToCenter(scrollView, view));
        }
    }

    /**
     * true shows only the first visibleCount tabs and hides all spinners; false shows every tab
     * and spinner. With visibleCount 2 and four tabs, true leaves the first two visible.
     */
    public void setExpanded(boolean expand) {
        int i = 0;
        for (FilterTab tab : tabs.values()) {
            ExtensionsKt.applyVisibility(tab.view, !expand || i < visibleCount, true);
            i++;
        }

        for (SpinnerTab spinnerTab : spinners.values()) {
            ExtensionsKt.applyVisibility(spinnerTab.container, !expand, true);
        }
    }

    /**
     * An unknown position yields null, which selectTab ignores.
     */
    public void selectTab(int position) {
        FilterTab tab = tabs.get(position);
        selectTab(tab);
    }

    /**
     * Notifications run in this order: any spinner is told it is unselected, the old tab is told
     * it is deselected through deselectTab, and then the new tab is told it is selected.
     */
    public void selectTab(FilterTab tab) {
        if (null == tab) {
            return;
        }

        if (isSelectingTab) {
            return;
        }

        isSelectingTab = true;

        // Tabs are matched by position, not identity; selecting the current tab again only sends
        // the preselect notice.
        if (selectedTab != null && selectedTab.getPosition() == tab.getPosition()) {
            tab.notifyPreselected();
        } else {
            clearSelectedSpinner();
            deselectTab();
            FilterTab previousTab = selectedTab;
            selectedTab = tab;
            selectedTab.notifySelected();

            if (previousTab != null) {
                previousTab.notifyDeselected();
            }

        }

        isSelectingTab = false;
    }

    public void setEqualWidth(Boolean equalWidth) {
        this.equalWidth = equalWidth;
    }

    public void deselectTab() {
        if (null != selectedTab) {
            selectedTab.notifyDeselected();
            selectedTab = null;
        }
    }

    /**
     * Call after every addTab, since it checks tabs.size() at call time and appends the label to
     * the end of the container.
     */
    public void addSeeMoreView() {
        if (collapsible && tabs.size() > visibleCount) {
            seeMoreView = new SeeMoreView(context);
            container.addView(seeMoreView);
        }
    }

    /**
     * getSpinner inflates the spinner and its container, so getContainer is non-null by the time
     * it is added.
     */
    public void addSpinner(SpinnerTab spinnerTab) {
        Spinner spinner = spinnerTab.getSpinner();

        spinners.put(spinnerTab.getPosition(), spinnerTab);

        // Spinners start hidden whenever collapsible, matching the initial collapsed state in
        // which SeeMoreView.expanded is true.
        ExtensionsKt.applyVisibility(spinnerTab.container, !collapsible, true);

        spinner.setTag(spinnerTab);
        spinner.setId(spinnerTab.getPosition());
        spinner.setContentDescription("Spinner" + spinnerTab.getPosition());
        spinner.setOnItemSelectedListener(spinnerSelectedListener);
        // The drop-down width is given in pixels, not dp.
        spinner.setDropDownWidth(350);
        container.addView(spinnerTab.getContainer());
    }

    public void addTab(FilterTab tab) {
        View tabMainView = tab.getView();
        // Must be stored before isTabHidden runs, because indexOfTab looks the position up in this
        // map.
        tabs.put(tab.getPosition(), tab);

        ExtensionsKt.applyVisibility(tab.view, !isTabHidden(tab.getPosition()), true);

        this.container.addView(tabMainView);

        // The tag lets onTabClicked find the tab; the id and content description both use the
        // position.
        tabMainView.setTag(tab);
        tabMainView.setId(tab.getPosition());
        tabMainView.setContentDescription(context.getResources().getString(R.string.cont_desc_home_tabs) + tab.getPosition());
        tabMainView.setOnClickListener(this.tabClickListener);
    }

    /**
     * Returns the internal map itself, so a caller's changes alter the manager's own state.
     */
    public Map<Integer, FilterTab> getTabs() {
        return this.tabs;
    }

    public FilterTab getTab(int position) {
        return tabs.get(position);
    }

    /**
     * Call before addTab, addSpinner and addSeeMoreView, which read collapsible and visibleCount
     * when they run.
     */
    public void setVisibleCount(int visibleCount) {
        this.collapsible = true;
        this.visibleCount = visibleCount;
    }

    /**
     * Inner-class instances share this manager's context, inflater and container.
     */
    public SpinnerTab createSpinnerTab(int position) {
        return this.new SpinnerTab(position);
    }

    public FilterTab createTab(int position) {
        return this.new FilterTab(position);
    }

    public class FilterTab {
        /**
         * Holds a color resource id, not a color value; 0 means unset.
         */
        private int color;
        private int position;
        private CharSequence label;
        private CharSequence subtitle;
        private View view;
        private TextView nameView;
        private TextView subnameView;
        private TabListener listener;

        FilterTab(int position) {
            this.position = position;
        }

        /**
         * A stored 0, including one passed to setColor, falls back to black_alpha_50.
         */
        public int getHighlightColor() {
            if (color == 0) {
                color = R.color.black_alpha_50;
            }
            return color;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getLabel() {
            return label != null ? label : null;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public FilterTab setColor(int color) {
            this.color = color;
            return this;
        }

        public FilterTab setListener(TabListener listener) {
            this.listener = listener;
            return this;
        }

        public FilterTab setLabel(CharSequence label) {
            this.label = label;
            return this;
        }

        /**
         * subnameView exists only after createView has run, for example after addTab.
         */
        public void setSubname(String subnameString) {
            subnameView.setText(subnameString);
        }

        public void applySelectedStyle() {
            // Fills and outlines the tab in its highlight color with white label and subtitle
            // text.
            applyStyle(ContextCompat.getDrawable(context, R.drawable.round_filled_1dp), R.color.white, R.color.white, getHighlightColor());
            applyBackgroundColor(view, getHighlightColor());

        }

        public FilterTab setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * The background is set before the stroke is applied, because applyStrokeColor mutates
         * whatever background the view has at that moment.
         */
        private void applyStyle(Drawable background, int labelColor, int subnameColor, int strokeColor) {
            view.setBackground(background);
            setNameColor(labelColor);
            setSubtextColor(subnameColor);
            applyStrokeColor(view, strokeColor);
        }

        public void setSubtextColor(int subtextColor) {
            subnameView.setTextColor(ContextCompat.getColor(context, subtextColor));
        }

        public void setNameColor(int labelColor) {
            nameView.setTextColor(ContextCompat.getColor(context, labelColor));
        }

        public void applyDefaultStyle() {
            // Outlined style: label, subtitle and stroke all take the highlight color.
            applyStyle(
                    ContextCompat.getDrawable(context, R.drawable.round_corner_1dp),
                    getHighlightColor(),
                    getHighlightColor(),
                    getHighlightColor()
            );
        }

        /**
         * Inflates only once; later calls return the cached view, so label and subtitle changes
         * made after inflation do not reach it.
         */
        private View createView() {
            if (view == null) {
                view = inflater.inflate(R.layout.item_filter_tab, container, false);
                nameView = view.findViewById(R.id.name);
                nameView.setText(getLabel());
                subnameView = view.findViewById(R.id.subname);
                if (TextUtils.isEmpty(getSubtitle())) {
                    // INVISIBLE, unlike GONE, keeps the subtitle's space, so tabs with and without
                    // a subtitle keep the same height.
                    subnameView.setVisibility(View.INVISIBLE);
                } else {
                    subnameView.setVisibility(View.VISIBLE);
                    subnameView.setText(getSubtitle());
                }

                if (equalWidth) {
                    // Width 0 with weight 1 makes tabs share the container width equally; this
                    // assumes the container is a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    layoutParams.setMargins((int) DimensionUtils.dpToPx(5, view.getContext()), 0, (int) DimensionUtils.dpToPx(5, view.getContext()), 0);
                    view.setLayoutParams(layoutParams);
                }

                applyDefaultStyle();
            }
            return view;
        }

        private View getView() {
            // Create all UI elements at the moment they are actually needed
            return createView();
        }

        private void notifyPreselected() {
            if (null != listener) {
                listener.onTabPreselect(FilterTab.this);
            }
        }

        private void notifySelected() {

            ((ViewGroup) getView()).dispatchSetSelected(true);

            if (null != listener) {
                listener.onTabSelected(FilterTab.this);
            }
        }

        private void notifyDeselected() {

            ((ViewGroup) getView()).dispatchSetSelected(false);

            if (null != listener) {
                listener.onTabDeselected(FilterTab.this);
            }

        }
    }

    public interface TabListener {

        void onTabPreselect(FilterTab tab);

        void onTabSelected(FilterTab tab);

        void onTabDeselected(FilterTab tab);
    }

    public class SpinnerTab {
        private int position;
        private ArrayAdapter adapter;
        private Spinner spinner;
        private View container;
        private SpinnerTabListener listener;
        private View selectedView;
        private ActionableTab tab;


        SpinnerTab(int position) {
            this.position = position;
        }

        private Spinner inflateSpinner() {
            if (null == spinner) {
                // The layout is inflated against the outer container with attachToRoot false;
                // addSpinner attaches it later.
                container = inflater.inflate(R.layout.item_spinner, FilterTabsManager.this.container, false);
                spinner = container.findViewById(R.id.spinner);
                // setLabelColor does nothing here, since no item view has been stored yet.
                applyDefaultStyle();
            }
            return spinner;
        }

        private void setSpinnerBackground(int drawableBackground) {
            Drawable drawable = ContextCompat.getDrawable(context, drawableBackground);
            getSpinner().setBackground(drawable);
        }

        private void setLabelColor(int color) {
            // Before any item is picked there is no label to recolor.
            if (selectedView == null) {
                return;
            }
            TextView textView = (TextView) selectedView;
            textView.setTextColor(ContextCompat.getColor(context, color));
        }

        public View getSelectedView() {
            return selectedView;
        }

        public int getPosition() {
            return position;
        }

        public ActionableTab getTab() {
            return tab;
        }

        public View getContainer() {
            return container;
        }

        public Spinner getSpinner() {
            if (null == spinner) {
                spinner = inflateSpinner();
            }
            return spinner;
        }

        public void resetSelection() {
            // Sets the adapter again and then selects position 0, which the listener ignores, so
            // no selection events follow.
            getSpinner().setAdapter(adapter);
            spinner.setSelection(0, true);
        }

        public void notifyTabSelected() {
            if (null != listener) {
                listener.onSpinnerSelected(this);
            }
        }

        public void notifyTabReselected() {
            if (null != listener) {
                listener.onSpinnerReselected(this);
            }
        }

        public void notifyTabUnselected() {
            if (null != listener) {
                listener.onSpinnerUnselected(this);
            }
        }


        public void selectPosition(int position) {
            // Needs the spinner to be inflated first; a non-zero position goes through the shared
            // listener like a user pick.
            this.spinner.setSelection(position);
        }

        public SpinnerTab withAdapter(ArrayAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public void setSelectedView(View selectedView) {
            this.selectedView = selectedView;
        }

        public void setListener(SpinnerTabListener listener) {
            this.listener = listener;
        }

        /**
         * Fills and outlines the container in set_selected_color, turns the label and spinner
         * arrow white, and scrolls the container into view.
         */
        public void highlight() {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.round_filled_1dp));
            applyStrokeColor(container, R.color.set_selected_color);
            applyBackgroundColor(container, R.color.set_selected_color);
            setLabelColor(R.color.white);
            setSpinnerBackground(R.drawable.bg_spinner_white);
            scrollIntoView(container);
        }

        public void setTab(ActionableTab savedState) {
            this.tab = savedState;
        }

        public void applyDefaultStyle() {
            // Returns to the outlined look without scrolling.
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_1dp));
            applyStrokeColor(container, R.color.black_alpha_50);
            setLabelColor(R.color.listprimary_black);
            setSpinnerBackground(R.drawable.bg_spinner_black);
        }
    }

    public interface SpinnerTabListener {
        void onSpinnerSelected(SpinnerTab spinnerTab);

        void onSpinnerReselected(SpinnerTab spinnerTab);

        void onSpinnerUnselected(SpinnerTab spinnerTab);
    }

    public class SeeMoreView extends LocoBrandColorTextView {

        /**
         * Starts true, which matches setExpanded(true): the collapsed row with the see-more label.
         */
        private boolean expanded = true;

        public SeeMoreView(Context context) {
            super(context);

            LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins((int) DimensionUtils.dpToPx(5, FilterTabsManager.this.context), 0, (int) DimensionUtils.dpToPx(5, FilterTabsManager.this.context), 0);
            setLayoutParams(layoutParams);
            setTextAppearance(getContext(), R.style.SmallTextRegular12sp4sp);
            setGravity(Gravity.CENTER);
            setText(FilterTabsManager.this.context.getString(R.string.see_more));
            setOnClickListener(SeeMoreView.this::onSeeMoreClicked);
        }

        private void toggleExpanded() {
            // Example: from the initial true, a click sets false, which calls setExpanded(false)
            // to show every tab and spinner and sets the label to see less.
            expanded = !expanded;
            setExpanded(expanded);

            if (expanded) {
                setText(context.getString(R.string.see_more));
            } else {
                setText(context.getString(R.string.see_less));
            }
        }

        private void onSeeMoreClicked(View view) {
            toggleExpanded();
        }
    }

    /**
     * Relies on seeMoreView having been added by addSeeMoreView. If the tab lies past visibleCount
     * while the row is collapsed, the row is expanded first, then scrolled to the tab's cached
     * view.
     */
    public void onTabDeselected(FilterTab filterTab) {
        // To ensure tab is always in view
        if (isTabHidden(filterTab.getPosition())) {
            if (seeMoreView.expanded) {
                seeMoreView.toggleExpanded();
            }
        }

        View v = filterTab.createView();
        scrollIntoView(v);
    }
}
