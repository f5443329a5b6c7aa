/*
 * Backs a spinner of TransactionListItem entries. The closed view and the dropdown rows both come
 * from getItemView, which reuses or inflates item_filter_spinner and writes the item's text into
 * its name view. The caller's list is held by reference and read directly by getCount and getItem.
 * addItem, removeItem and setData therefore change the rows, and each of them calls
 * notifyDataSetChanged afterwards so the spinner redraws.
 */
package com.ixlevio.dashboard.moneyrequest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlevio.R;
import com.ixlevio.dashboard.model.TransactionListItem;

import java.util.List;

public class TransactionTypeAdapter extends ArrayAdapter {
    public LayoutInflater inflater;
    public List<TransactionListItem> items;

    public TransactionTypeAdapter(Context context, List<TransactionListItem> menuItems, LayoutInflater layoutInflater) {
        super(context, R.layout.item_filter_spinner, menuItems);
        this.inflater = layoutInflater;
        this.items = menuItems;
    }

    public final View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_filter_spinner, parent, false);
            // The tag is set only when a row is first inflated. A recycled view keeps the tag of
            // the item it was created for, not the item it now shows.
            convertView.setTag(this.items.get(position));
        }
        // The holder is not stored; building it is what finds the name view and sets its text, and
        // this happens on every bind.
        new ItemViewHolder(convertView, this.items.get(position));
        return convertView;
    }

    /**
     * Inserts into the caller's own list, so that list must be mutable and index must lie between
     * 0 and its size.
     */
    public void addItem(int index, TransactionListItem spinnerItem) {
        this.items.add(index, spinnerItem);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public TransactionListItem getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public void removeItem(int index) {
        this.items.remove(index);
        notifyDataSetChanged();
    }

    public void setData(List<TransactionListItem> newItems) {
        // Only the reference is swapped. Because getCount and getItem read this field, the list
        // originally handed to ArrayAdapter no longer drives them.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public class ItemViewHolder {
        public TextView nameText;

        public ItemViewHolder(View view, TransactionListItem transactionListItem) {
            this.nameText = view.findViewById(R.id.name);
            this.nameText.setText(transactionListItem.getText());
        }
    }
}
