/*
 * Holds the rows that subclasses bind in mConfigList. setData swaps in a new list, with null taken
 * as empty, and redraws every row.
 */
package com.ixlevio.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over the list mConfigList, which setData replaces. */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected List<T> mConfigList = new ArrayList<>();

    public void setData(List<T> list) {
        mConfigList = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mConfigList == null ? 0 : mConfigList.size();
    }
}
