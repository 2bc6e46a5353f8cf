/*
 * Shows an expandable FAQ list with one row per FaqData held in the adapter's own list. The check
 * flag of each row decides whether its answer is shown and which arrow is drawn. A row tap only
 * reports the position to the ItemOnClickListener, so the caller flips the flag and passes the
 * list back through updateList to redraw. parseDate is a separate helper that reformats a
 * timestamp string.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.FaqData;
import com.app.driver.aba.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    private Context context;
    /**
     * Starts empty so that getItemCount returns 0 before the first updateList, and updateList then
     * keeps the caller's list object rather than a copy.
     */
    private List<FaqData> list;
    private ItemOnClickListener itemOnClickListener;

    public FaqAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
        list = new ArrayList<>();
    }

    public void updateList(List<FaqData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.layout_faq_list_item, parent, false);
        return new FaqViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FaqData faqData = list.get(position);
        // An expanded row shows the answer under a down arrow tinted with the accent color. A
        // collapsed row hides the answer and clears the tint, which a recycled holder would
        // otherwise keep.
        if (faqData.check) {
            holder.imgFaqArrow.setImageResource(R.drawable.arrow_down);
            holder.imgFaqArrow.setColorFilter(context.getResources().getColor(R.color.colorAccent));
            holder.txtFaqAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.imgFaqArrow.setImageResource(R.drawable.arrow_right_small);
            holder.imgFaqArrow.clearColorFilter();
            holder.txtFaqAnswer.setVisibility(View.GONE);
        }
        holder.txtFaqQuestion.setText(faqData.question);
        holder.txtFaqAnswer.setText(faqData.answer);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFaqQuestion)
        TextView txtFaqQuestion;

        @BindView(R.id.txtFaqAnswer)
        TextView txtFaqAnswer;

        @BindView(R.id.imgFaqArrow)
        ImageView imgFaqArrow;

        public FaqViewHolder(View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is reported, and the row expands when the caller changes
                    // check and calls updateList.
                    itemOnClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Reads time in the yyyy-MM-dd HH:mm:ss form and writes it with outputPattern, using the
     * default locale for both. On a ParseException it prints the stack trace and returns null.
     */
    public String parseDate(String time, String outputPattern) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
