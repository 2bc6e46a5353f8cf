/*
 * Shows tips in a RecyclerView, one text row per ProTipsData. updateList swaps in the caller's
 * list and redraws every row. onBindViewHolder copies the tip text of the item at each position
 * into its row.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.ProTipsData;
import com.app.driver.aba.R;

import java.util.ArrayList;
import java.util.List;

public class ProTipsAdapter extends RecyclerView.Adapter<ProTipsAdapter.ProTipsViewHolder> {

    private Context context;
    private ItemOnClickListener itemOnClickListener;
    /**
     * Starts empty, so getItemCount returns zero until updateList provides data.
     */
    private List<ProTipsData> list;


    public ProTipsAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
        list = new ArrayList<>();
    }


    public void updateList(List<ProTipsData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProTipsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pro_tips_item, viewGroup, false);
        return new ProTipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProTipsViewHolder holder, int i) {
        ProTipsData model = list.get(i);
        // The row has a single view, so setting its text fully rebinds a recycled holder.
        holder.txtProTips.setText(model.tip);

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ProTipsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtProTips)
        TextView txtProTips;


        public ProTipsViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills txtProTips from the row view. It must run before the holder
            // is bound, or txtProTips stays null.
            ButterKnife.bind(this, view);
        }
    }
}
