package com.ixlevio.common.base;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import campaign.InAppCampaignDialogFragment;

/**
 * Fragment built by setupUI from its binding's root (or the given layout when there is none):
 * setupComponent runs first (injection), then setupController with the view. A menu item whose
 * action view is a SearchView is handed to initSearch, and its expanding and collapsing reach
 * onMenuItemActionExpand and onMenuItemActionCollapse.
 */
public abstract class BaseFragment2 extends Fragment implements ScreenNameProvider {

    /** The root of the fragment's binding; null makes setupUI inflate the given layout. */
    public View getBindingRootView() {
        return null;
    }

    public void initSearch(SearchView searchView) {
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /** True while the fragment is added to an activity that is not finishing, so UI work is safe. */
    public boolean isSafe() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    private static final String IN_APP_NOTIF_TAG = "in_app_notif";

    /** Shows the current in-app campaign over this screen, unless one is already showing. */
    public void showInAppNotif(String screenName) {
        if (!isSafe() || getChildFragmentManager().findFragmentByTag(IN_APP_NOTIF_TAG) != null) return;
        InAppCampaignDialogFragment.Companion.newInstance(screenName).show(getChildFragmentManager(), IN_APP_NOTIF_TAG);
    }

    public void removeInAppNotif() {
        Fragment notif = getChildFragmentManager().findFragmentByTag(IN_APP_NOTIF_TAG);
        if (notif instanceof DialogFragment) ((DialogFragment) notif).dismissAllowingStateLoss();
    }

    public void setupComponent() {
    }

    public void setupController(View view) {
    }

    public void refreshController() {
    }

    public void stopRefreshing() {
    }

    public void onMenuItemActionExpand() {
    }

    public void onMenuItemActionCollapse() {
    }

    public View setupUI(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        setupComponent();
        View view = getBindingRootView();
        if (view == null) view = inflater.inflate(layoutRes, container, false);
        setupController(view);
        return view;
    }

    public void setTitle(String title) {
        if (getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!(item.getActionView() instanceof SearchView)) continue;
            initSearch((SearchView) item.getActionView());
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    BaseFragment2.this.onMenuItemActionExpand();
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    BaseFragment2.this.onMenuItemActionCollapse();
                    return true;
                }
            });
        }
    }
}
