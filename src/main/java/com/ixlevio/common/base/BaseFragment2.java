package com.ixlevio.common.base;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

/**
 * Fragment built by setupUI from its binding's root (or the given layout when there is none):
 * setupComponent runs first (injection), then setupController with the view. A menu item whose
 * action view is a SearchView is handed to initSearch, and its expanding and collapsing reach
 * onMenuItemActionExpand and onMenuItemActionCollapse.
 */
public abstract class BaseFragment2 extends Fragment implements ScreenNameProvider {

    public abstract View getBindingRootView();

    public abstract void initSearch(SearchView searchView);

    /** True while the fragment is added to an activity that is not finishing, so UI work is safe. */
    public boolean isSafe() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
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
