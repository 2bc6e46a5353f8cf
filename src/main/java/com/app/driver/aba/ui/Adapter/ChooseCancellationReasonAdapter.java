/*
 * Lists cancellation reasons from the shared GlobalListData.reasonDataList. The chosen reason is
 * marked with a filled circle image, and the last entry is treated as an "other" reason that takes
 * free text. The adapter reads the shared list on every bind and count, so callers update that
 * list and then call updateList. Row taps and each change of the other-reason text go to the
 * ItemOnClickListener by adapter position, and a tap on the last row also reveals its edit field
 * and raises the keyboard.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.R;

public class ChooseCancellationReasonAdapter extends RecyclerView.Adapter<ChooseCancellationReasonAdapter.ChooseCancellationReasonViewHolder> {

    private Context context;
    /**
     * Package-private listener passed into each holder, which gets positions from taps and a
     * position plus text from edits.
     */
    ItemOnClickListener clickListener;

    public ChooseCancellationReasonAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        this.context = context;
        this.clickListener = itemOnClickListener;
    }

    public void updateList() {
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ChooseCancellationReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.layout_choose_reason_cancellation_trip_list_item, parent, false);
        return new ChooseCancellationReasonViewHolder(listItem,clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCancellationReasonViewHolder holder, int position) {

        // Every row shows the reason text from its entry, the last row included, and the edit
        // field sits in addition to that text.
        holder.txtCancellationReason.setText(GlobalListData.reasonDataList.get(position).reason);

        // The last entry is the "other" reason with a free-text field
        if(GlobalListData.reasonDataList.size() - 1 == position){
            // With four reasons, only position 3 can show the edit field, and only while its check
            // flag is set. Setting the stored otherReason here fires the TextWatcher, which
            // reports that text back for the same position.
            if(GlobalListData.reasonDataList.get(position).check){
                holder.edtOtherReason.setVisibility(View.VISIBLE);
                holder.edtOtherReason.setText(GlobalListData.reasonDataList.get(position).otherReason);
            }else{
                holder.edtOtherReason.setVisibility(View.GONE);
            }
        }else{
            // Other rows hide the field so that a recycled holder from the last row does not keep
            // it.
            holder.edtOtherReason.setVisibility(View.GONE);
        }

        // Selection is shown only by the image, so both branches must set it or a recycled holder
        // would keep the previous row's mark.
        if(GlobalListData.reasonDataList.get(position).check){
            holder.imgCheckBox.setImageResource(R.drawable.circle_fill);
        } else {
            holder.imgCheckBox.setImageResource(R.drawable.circle);
        }
    }

    @Override
    public int getItemCount() {
        return GlobalListData.reasonDataList.size();
    }

    public class ChooseCancellationReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCheckBox)
        ImageView imgCheckBox;

        @BindView(R.id.txtCancellationReason)
        TextView txtCancellationReason;

        @BindView(R.id.edtOtherReason)
        EditText edtOtherReason;

        public ChooseCancellationReasonViewHolder(View itemView, final ItemOnClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(getAdapterPosition());
                    // The field is shown right away, before any rebind, so that it can take focus
                    // and the keyboard at once, and a tap on any other row hides the keyboard.
                    if(getAdapterPosition() == GlobalListData.reasonDataList.size() - 1){
                        edtOtherReason.setVisibility(View.VISIBLE);
                        edtOtherReason.requestFocus();
                        showKeyboard(edtOtherReason);
                    }else{
                        hideKeyboard(edtOtherReason);
                    }
                }
            });

            edtOtherReason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reports every text change with the position, and getAdapterPosition is read
                    // at that moment, so it follows the row if it has moved.
                    clickListener.onItemClick(getAdapterPosition(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        /**
         * Shows the keyboard for view using the adapter's context, and a null view is swapped for
         * a new View.
         */
        public void showKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = new View(context);
            }
            imm.showSoftInput(view, 0);
        }

        /**
         * Hides the keyboard through the window token of view, and a null view is swapped for a
         * new View as in showKeyboard.
         */
        public void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = new View(context);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
