/*
 * Shows the shared GlobalListData.modelDataList as a single-choice list of car makers, where the
 * last row stands for an "other" option with a free-text field. Each row reads its checked state,
 * model name and other text straight from that shared list, and the adapter keeps no copy, so
 * callers change the list and then call updateList. Taps on a row or on its radio button, and each
 * edit of the other text, go to the ItemOnClickListener by adapter position. The holder raises the
 * soft keyboard when the last row is chosen and hides it otherwise.
 */
package com.app.driver.aba.ui.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.GlobalListData;
import com.app.driver.aba.R;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.CarModelViewHolder> {

    private Context context;
    /**
     * Receives both row clicks (position only) and other-text edits (position plus text), and is
     * handed to every holder when it is created.
     */
    private ItemOnClickListener itemOnClickListener;

    public CarModelAdapter(Context context, ItemOnClickListener itemOnClickListener) {
        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Rebinds every row after the caller has changed GlobalListData.modelDataList in place.
     */
    public void updateList() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.list_car_option_item, parent, false);
        return new CarModelViewHolder(listItem, itemOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CarModelViewHolder holder, int position) {
        // The last entry is the "other" option with a free-text field
        if (GlobalListData.modelDataList.size() - 1 == position) {
            holder.edtOtherCarMaker.setVisibility(View.VISIBLE);
            holder.txtCarMaker.setText(context.getString(R.string.other));
            // With three entries, position 2 is the other row and always shows the other label.
            // Its edit field ends up visible, focused and filled with the stored otherName only
            // while that entry is checked, and is GONE otherwise.
            if (GlobalListData.modelDataList.get(position).isChecked) {
                holder.edtOtherCarMaker.setVisibility(View.VISIBLE);
                holder.edtOtherCarMaker.requestFocus();

                holder.showKeyboard(holder.edtOtherCarMaker);
                // setText fires this holder's TextWatcher, so on each bind of a checked other row
                // the stored otherName is reported back to the listener for this position.
                holder.edtOtherCarMaker.setText(GlobalListData.modelDataList.get(position).otherName);
            } else {
                holder.edtOtherCarMaker.setVisibility(View.GONE);
            }
        } else {
            // Ordinary rows show their model name and never the edit field, which matters because
            // a recycled holder may have last shown the other row.
            holder.edtOtherCarMaker.setVisibility(View.GONE);
            holder.txtCarMaker.setText(GlobalListData.modelDataList.get(position).model);
            holder.edtOtherCarMaker.setVisibility(View.GONE);
        }
        // Runs for every row so that a recycled holder never keeps an earlier row's checked state.
        holder.radioButtonCarMaker.setChecked(GlobalListData.modelDataList.get(position).isChecked);

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so an empty list shows no rows and has
        // no other row.
        return GlobalListData.modelDataList.size();
    }

    /**
     * Non-static so that the keyboard helpers can use the adapter's context.
     */
    public class CarModelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCarMaker)
        TextView txtCarMaker;

        @BindView(R.id.radioButtonCarMaker)
        RadioButton radioButtonCarMaker;

        @BindView(R.id.edtOtherCarMaker)
        EditText edtOtherCarMaker;


        public CarModelViewHolder(View itemView, final ItemOnClickListener itemOnClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, and only then is the position compared with the
                    // last index to decide whether the keyboard goes up for the other field or
                    // down.
                    itemOnClickListener.onItemClick(getAdapterPosition());
                    if (getAdapterPosition() == GlobalListData.modelDataList.size()-1) {
                        edtOtherCarMaker.requestFocus();
                        edtOtherCarMaker.setFocusable(true);
                        edtOtherCarMaker.setFocusableInTouchMode(true);
                        showKeyboard(edtOtherCarMaker);
                    } else{
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });
            // The radio button takes its own clicks, so without this copy of the row handler a tap
            // on the button itself would not reach the listener.
            radioButtonCarMaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickListener.onItemClick(getAdapterPosition());
                    if (getAdapterPosition() == GlobalListData.modelDataList.size()-1) {
                        edtOtherCarMaker.requestFocus();
                        edtOtherCarMaker.setFocusable(true);
                        edtOtherCarMaker.setFocusableInTouchMode(true);
                        showKeyboard(edtOtherCarMaker);
                    } else{
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });

            edtOtherCarMaker.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every character change is logged and reported with the current position, and
                    // this also runs when onBindViewHolder sets the stored text.
                    Log.e("CarModelAdapter", s.toString() + "//" + getAdapterPosition());
                    itemOnClickListener.onItemClick(getAdapterPosition(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Asks the input method to show the keyboard for view, and a null view is replaced with a
         * new View on the adapter's context.
         */
        public void showKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = new View(context);
            }
            imm.showSoftInput(view, 0);
        }

        /**
         * Hides the keyboard through the window token of view, and a null view is replaced with a
         * new View on the adapter's context.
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
