/*
 * Lists colour choices as radio-button rows in a RecyclerView, reading the count and each row's
 * contents from the shared colour list at bind time. Taps on a row or on its radio button are
 * reported by adapter position to the ItemOnClickListener. Each edit of the free-text field is
 * reported with its position and the whole text. The adapter never writes to the list itself, so a
 * row's check or text only changes after something else updates the list and calls updateList.
 * Tapping the last row shows the soft keyboard for its text field; tapping any other row hides it.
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

/**
 * Shows the colour options straight from the shared GlobalListData.colorDataList. No copy is kept,
 * so each bind and count reads the list as it is now. The last entry is always shown as "other".
 */
public class CarColorAdapter extends RecyclerView.Adapter<CarColorAdapter.CarColorViewHolder> {

    /**
     * Used to inflate rows, load the "other" label and reach the input method service.
     */
    private Context context;
    private ItemOnClickListener itemOnClickListener;

    public CarColorAdapter(Context context, ItemOnClickListener itemOnClickListener) {

        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Redraws every row, because the adapter keeps no copy of the list and cannot tell which
     * entries changed.
     */
    public void updateList() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarColorViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing false leaves attaching the row to RecyclerView, which adds it itself.
        View rowView = LayoutInflater.from(context).inflate(R.layout.list_car_option_item, viewGroup, false);
        return new CarColorViewHolder(rowView, itemOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CarColorViewHolder carColorViewHolder, int position) {

        // The last entry is the "other" option with a free-text field
        if (GlobalListData.colorDataList.size() - 1 == position) {

            // With five colours, only position 4 takes this branch, and its label comes from
            // R.string.other rather than the entry's color.
            carColorViewHolder.edtOtherCarMaker.setVisibility(View.VISIBLE);
            carColorViewHolder.txtCarMaker.setText(context.getString(R.string.other));

            // Setting the text from otherName fires the TextWatcher, which sends the same text
            // straight back through onItemClick(position, text).
            if (GlobalListData.colorDataList.get(position).isChecked) {

                carColorViewHolder.edtOtherCarMaker.setVisibility(View.VISIBLE);
                carColorViewHolder.edtOtherCarMaker.requestFocus();
                carColorViewHolder.showKeyboard(carColorViewHolder.edtOtherCarMaker);
                carColorViewHolder.edtOtherCarMaker.setText(GlobalListData.colorDataList.get(position).otherName);
            } else {
                carColorViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
            }

        } else {

            // Holders are recycled, so one last used for the "other" row must have its text field
            // hidden here.
            carColorViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
            carColorViewHolder.txtCarMaker.setText(GlobalListData.colorDataList.get(position).color);
            carColorViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled row never keeps a check from the position it showed
        // before.
        carColorViewHolder.radioButtonCarMaker.setChecked(GlobalListData.colorDataList.get(position).isChecked);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows, and then no position matches the last-entry test.
        return GlobalListData.colorDataList.size();
    }

    /**
     * An inner class so the keyboard helpers can use the adapter's context.
     */
    public class CarColorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCarMaker)
        TextView txtCarMaker;
        @BindView(R.id.radioButtonCarMaker)
        RadioButton radioButtonCarMaker;
        @BindView(R.id.edtOtherCarMaker)
        EditText edtOtherCarMaker;

        public CarColorViewHolder(@NonNull View itemView, ItemOnClickListener itemOnClickListener) {
            super(itemView);
            // Must run before the listeners below, since the bound fields are null until then.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time because the holder is reused for other
                    // positions. During an adapter update it may be RecyclerView.NO_POSITION (-1),
                    // and that value is passed on as is.
                    itemOnClickListener.onItemClick(getAdapterPosition());

                    // Compared with the last index of the list as it is at click time, so a list
                    // that shrank or grew since the bind changes which row counts as "other".
                    if (getAdapterPosition() == GlobalListData.colorDataList.size() - 1) {
                        edtOtherCarMaker.requestFocus();
                        showKeyboard(edtOtherCarMaker);
                    } else {
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });

            // The radio button takes its own clicks and does not pass them to the row, so it
            // repeats the row's handling.
            radioButtonCarMaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemOnClickListener.onItemClick(getAdapterPosition());

                    if (getAdapterPosition() == GlobalListData.colorDataList.size() - 1) {
                        edtOtherCarMaker.requestFocus();
                        showKeyboard(edtOtherCarMaker);
                    } else {
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });

            // Added once per holder, so it stays attached while the holder shows other positions
            // and keeps reporting under whichever position the holder has then.
            edtOtherCarMaker.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("CarColorAdapter", s.toString() + "//" + getAdapterPosition());
                    // Each change reports the full current text, not just the characters that
                    // changed.
                    itemOnClickListener.onItemClick(getAdapterPosition(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * A null view is replaced by a new View on the adapter's context so the call still has an
         * argument.
         */
        public void showKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = new View(context);
            }
            imm.showSoftInput(view, 0);
        }

        public void hideKeyboard(View view) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view == null) {
                view = new View(context);
            }
            // Hiding is done through the window token of the given view, so the view has to be
            // attached for the token to be non-null.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
