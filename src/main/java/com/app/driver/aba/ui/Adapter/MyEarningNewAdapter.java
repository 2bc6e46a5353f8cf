/*
 * Lists trips in a RecyclerView as flat rows, each with an id, a date and time, an amount and a
 * currency. updateList replaces the list and redraws all rows. onBindViewHolder reads one
 * MyEarningData per position and uses parseDate to split the createdAt timestamp into a date part
 * and a time part.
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
import com.app.driver.aba.Models.dataModel.MyEarningData;
import com.app.driver.aba.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyEarningNewAdapter extends RecyclerView.Adapter<MyEarningNewAdapter.MyEarningNewViewHolder> {

    private Context context;
    private ItemOnClickListener itemOnClickListener;
    /**
     * Empty until updateList is called, so the list shows no rows at first.
     */
    private List<MyEarningData> list;


    public MyEarningNewAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
        list = new ArrayList<>();
    }

    public void updateList(List<MyEarningData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyEarningNewViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_earning_trip_new_list_item, viewGroup, false);
        return new MyEarningNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyEarningNewViewHolder holder, int i) {
        MyEarningData model = list.get(i);

        holder.txtTripId.setText(model.id.toString());
        holder.txtTripAmount.setText(model.cost.toString());
        // For a createdAt time of 14:07:00 the time part becomes 02:07, since hh is the 12-hour
        // hour and the pattern has no AM or PM marker. The row then reads date|time with no
        // spaces.
        String date=parseDate(model.createdAt,"dd/MM/yyyy");
        String time=parseDate(model.createdAt,"hh:mm");
        holder.txtTripDate.setText(date+"|"+time);
            holder.txtCurrency.setText(model.currency);



    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyEarningNewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTripId)
        TextView txtTripId;

        @BindView(R.id.txtTripDate)
        TextView txtTripDate;

        @BindView(R.id.txtTripAmount)
        TextView txtTripAmount;

        @BindView(R.id.txtCurrency)
        TextView txtCurrency;


        public MyEarningNewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does the same conversion as MyEarningAdapter.parseDate. It parses the yyyy-MM-dd HH:mm:ss
     * text in the default locale and zone and re-formats it with pattern. When the text does not
     * match, it prints the stack trace and returns null.
     */
    public String parseDate(String date, String pattern) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat changedSimpleDateFormat = new SimpleDateFormat(pattern);

        String formattedDate = null;
        try {
            formattedDate = changedSimpleDateFormat.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();

        }

        return formattedDate;
    }
}
