package com.ixlevio.dashboard.moneyrequestlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.dashboard.moneyrequestlist.model.RequesList;

import app.core.common.adapter.BaseListAdapter;
import format.DateFormats;

import java.util.List;

/**
 * Shows money requests as list rows, one row per entry in the list, in list order.
 */
public class RequestListAdapter extends BaseListAdapter<RequestListAdapter.Holder, RequesList> {

    public Context context;

    /**
     * The list is kept by reference, not copied, so later changes made to it by the caller show up
     * on the next bind.
     */
    public RequestListAdapter(Context context, List<RequesList> requests) {
        this.context = context;
        this.list = requests;
    }

    /**
     * Replaces the list and redraws every row, with no diff and no row animations.
     */
    @Override
    public void updateList(List<RequesList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(list.get(position));
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request_list, parent, false);
        return new Holder(view);
    }

    /**
     * A null list throws here, so callers must pass an empty list rather than null.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner class and not static because bind() reads the adapter's context to load
     * strings.
     */
    public class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount)
        public TextView amount;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.mode)
        public TextView mode;
        @BindView(R.id.refereneceNumber)
        public TextView refereneceNumber;
        @BindView(R.id.status)
        public TextView statusView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RequesList request) {
            // The amount is shown after a rupee sign, with no number formatting, so 1500.0 shows
            // as ₹1500.0.
            amount.setText("\u20b9" + request.getAmount());
            String modeName = "";

            // Mode codes are 0 for NEFT, 1 for RTGS and 2 for IMPS; any other code leaves the
            // label blank after the mode prefix.
            if (request.getMode() == 1)
                modeName = context.getString(R.string.rtgs_caps);
            else if (request.getMode() == 0)
                modeName = context.getString(R.string.neft_caps);
            else if (request.getMode() == 2)
                modeName = context.getString(R.string.imps_caps);

            String mode = context.getString(R.string.mode_text) + modeName;
            this.mode.setText(mode);
            refereneceNumber.setText(context.getString(R.string.ref_no)+request.getRefrenceNUmber());

            String shownstatus = "";
            // Status codes are 0 for pending, 1 for approved and 2 for rejected. An unknown code
            // shows no text and stays grey.
            int color = R.color.smalltext_lightgrey;
            if (request.getStatus() == 0) {
                shownstatus = context.getString(R.string.pending_status);
            } else if (request.getStatus() == 2) {
                shownstatus = context.getString(R.string.rejected_status);
                color = R.color.errortext_red;
            } else if (request.getStatus() == 1) {
                shownstatus = context.getString(R.string.approved_status);
                color = R.color.successtext_green;
            }

            statusView.setText(shownstatus);
            statusView.setTextColor(itemView.getContext().getResources().getColor(color));

            // The same timestamp is formatted twice and joined as "date , time".
            String date = DateFormats.INSTANCE.getDateFormat().format(request.getTransactionTs()) + " , " + DateFormats.INSTANCE.getTimeFormat().format(request.getTransactionTs());
            time.setText(date);

        }
    }
}
