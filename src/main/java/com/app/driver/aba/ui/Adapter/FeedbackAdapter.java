/*
 * Shows a read-only list of feedback entries, one row per FeedbackData, with the author's first
 * name above the comment. The adapter starts with an empty list, and updateList replaces it with
 * the caller's list and redraws every row. Rows have no click handling.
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

import com.app.driver.aba.Models.dataModel.FeedbackData;
import com.app.driver.aba.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {
    private Context context;
    /**
     * Holds the caller's list object itself, so later changes to it appear only after updateList
     * or another notify call.
     */
    private List<FeedbackData> list;

    public FeedbackAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void updateList(List<FeedbackData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.layout_feedback_list_item, parent, false);
        return new FeedbackViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        // Both fields are set on every bind so that a recycled row never keeps another entry's
        // text.
        holder.txtUsername.setText(list.get(position).firstName);
        holder.txtFeedback.setText(list.get(position).comment);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFeedbackUsername)
        TextView txtUsername;

        @BindView(R.id.txtFeedback)
        TextView txtFeedback;


        public FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
