/*
 * Shows a driver's trips as an expandable earnings list in a RecyclerView. updateList swaps in the
 * caller's list and redraws every row. onBindViewHolder then reads one MyEarningData per position
 * and fills the row header and its detail section, with the model's check flag choosing expanded
 * or collapsed. Row taps pass the adapter position to the listener given at construction.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.MyEarningViewHolder> {

    private Context context;
    private ItemOnClickListener itemOnClickListener;
    /**
     * Starts empty, so getItemCount returns zero before the first updateList. After that it is the
     * very list the caller passed, not a copy.
     */
    private List<MyEarningData> list;


    public MyEarningAdapter(Context context, ItemOnClickListener itemOnClickListener) {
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
    public MyEarningViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_earning_list_item, viewGroup, false);
        return new MyEarningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyEarningViewHolder holder, int i) {
        MyEarningData model = list.get(i);

        // An expanded row shows the down arrow, reveals the child section and uses white. A
        // collapsed row shows the right arrow, hides the child with GONE so it takes no space, and
        // uses earning_bg. Both branches set all three, so a recycled holder never keeps the
        // previous row's look.
        if (model.check) {
            holder.imgDownArrow.setImageResource(R.drawable.arrow_down);
            holder.ll_earningChild.setVisibility(View.VISIBLE);
            holder.ll_earningParent.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.imgDownArrow.setImageResource(R.drawable.arrow_right);
            holder.ll_earningChild.setVisibility(View.GONE);
            holder.ll_earningParent.setBackgroundColor(context.getResources().getColor(R.color.earning_bg));
        }

        holder.txtPickUpIdNumber.setText(model.id.toString());
        holder.txtMyEarningPrice.setText(model.cost.toString() + "\n" + model.currency);
        // Both calls parse the same createdAt text. For a time of 14:07:00 the second call gives
        // 2:07 PM, and the row reads as the date, then at, then that time. If parsing fails, each
        // call returns null and the text contains null.
        String date = parseDate(model.createdAt, "MMM dd,yyyy");
        String time = parseDate(model.createdAt, "h:mm a");
        holder.txtMyEarningTime.setText(date + " " + "at" + " " + time);
        holder.txtRideStatus.setText(model.status);

        holder.txtPickupAddress.setText(model.sAddress);
        holder.txtDropAddress.setText(model.dAddress);

        // Only a status equal to cancelled, ignoring case, is coloured red; every other status is
        // green.
        if (model.status.equalsIgnoreCase("cancelled")) {
            holder.txtRideStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.txtRideStatus.setTextColor(context.getResources().getColor(R.color.light_green));
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyEarningViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_earningParent)
        View ll_earningParent;

        @BindView(R.id.ll_earningChild)
        LinearLayout ll_earningChild;

        @BindView(R.id.imgDownArrow)
        ImageView imgDownArrow;

        @BindView(R.id.txtPickUpIdNumber)
        TextView txtPickUpIdNumber;

        @BindView(R.id.txtMyEarningPrice)
        TextView txtMyEarningPrice;

        @BindView(R.id.txtMyEarningTime)
        TextView txtMyEarningTime;

        @BindView(R.id.txtRideStatus)
        TextView txtRideStatus;

        @BindView(R.id.txtPickupAddress)
        TextView txtPickupAddress;

        @BindView(R.id.txtDropAddress)
        TextView txtDropAddress;

        @BindView(R.id.imgDelete)
        ImageView imgDelete;


        public MyEarningViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the holder's current adapter position rather than the one it was
                    // first bound at, because the holder is reused for different rows.
                    itemOnClickListener.onItemClick(getAdapterPosition());

                }
            });
        }
    }

    /**
     * Parses date with the fixed yyyy-MM-dd HH:mm:ss pattern and re-formats it with pattern. Both
     * formats use the default locale and time zone, so the time does not shift. Text that does not
     * match prints the stack trace and yields null.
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
