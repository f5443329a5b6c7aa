/*
 * Feeds a list of daily fuel prices into a row list. Each row is inflated from the day-price
 * layout and its holder's views are bound by id. bindItem then turns one DailyFuelPrice into a day
 * label, an unsigned change amount with an up or down arrow, and a price with the rupee sign. The
 * adapter keeps the caller's list itself, so edits made to that list show once the owner calls
 * notifyDataSetChanged.
 */
package com.ixlevio.fuel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;

import app.main.common.adapter.RecyclerAdapterBase;
import app.main.common.util.CurrencyFormatter;
import app.main.features.fuel.model.DailyFuelPrice;

import java.util.List;

public class DayFuelPricesAdapter extends RecyclerAdapterBase<DayFuelPricesAdapter
        .DayFuelPricesViewHolder, DailyFuelPrice> {

    public Context context;

    public DayFuelPricesAdapter(Context context, List<DailyFuelPrice> list) {
        this.context = context;
        // Keeps the passed list reference rather than a copy, so the owner can refill it in place.
        this.items = list;
    }

    @NonNull
    @Override
    public DayFuelPricesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_fuel_day_price, parent, false);
        return new DayFuelPricesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayFuelPricesViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DailyFuelPrice item = items.get(position);
        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Non-static, so bindItem can read the adapter's context field for string resources.
     */
    public class DayFuelPricesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        public TextView dayName;
        @BindView(R.id.tv_change)
        public TextView change;
        @BindView(R.id.tv_day_price)
        public TextView dayPrice;

        public DayFuelPricesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(DailyFuelPrice dailyPrice) {
            // Zero days ago shows the today string; otherwise the count leads, so 3 gives "3 "
            // followed by the day-ago string.
            if (dailyPrice.getDaysAgo() == 0) {
                dayName.setText(context.getResources().getString(R.string.today));
            } else {
                dayName.setText(dailyPrice.getDaysAgo() + " " +
                        context.getResources().getString(R.string.day_ago));
            }
            // Only the magnitude is printed and the arrow below carries the sign: a change of -0.5
            // shows the formatted 0.5 with the down arrow, and a change of zero counts as up.
            change.setText("" + CurrencyFormatter.format(Math.abs(dailyPrice.getChange())));
            dayPrice.setText("\u20b9 " + dailyPrice.getPrice());
            if (dailyPrice.getChange() < 0f) {
                change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0);
            } else {
                change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_arrow, 0, 0, 0);
            }
        }
    }

}
