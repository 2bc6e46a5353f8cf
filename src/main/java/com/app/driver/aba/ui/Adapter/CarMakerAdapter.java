/*
 * Lists car-maker choices as radio-button rows in a RecyclerView, reading the count and each row's
 * contents from the shared brand list at bind time. Row taps, radio-button taps and each edit of
 * the free-text field are passed by adapter position to the ItemOnClickListener; the edit also
 * carries the whole text. The adapter only reads the list, so checks and text move only after the
 * list is changed elsewhere and updateList is called. The last entry is drawn as "other" with a
 * text field; tapping it shows the soft keyboard, and tapping any other row hides it.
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
 * Works like the colour list but reads brandDataList and labels ordinary rows with each entry's
 * name.
 */
public class CarMakerAdapter extends RecyclerView.Adapter<CarMakerAdapter.CarMakerViewHolder> {

    /**
     * Used to inflate rows, load the "other" label and reach the input method service.
     */
    private Context context;
    private ItemOnClickListener itemOnClickListener;

    public CarMakerAdapter(Context context, ItemOnClickListener itemOnClickListener) {

        this.context = context;
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Redraws every row, since no copy of the list is kept to compare against.
     */
    public void updateList() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarMakerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing false leaves attaching the row to RecyclerView.
        View rowView = LayoutInflater.from(context).inflate(R.layout.list_car_option_item, viewGroup, false);
        return new CarMakerViewHolder(rowView, itemOnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CarMakerViewHolder carMakerViewHolder, int i) {

        // The last entry is the "other" option with a free-text field
        if (GlobalListData.brandDataList.size() - 1 == i) {

            carMakerViewHolder.edtOtherCarMaker.setVisibility(View.VISIBLE);
            carMakerViewHolder.txtCarMaker.setText(context.getString(R.string.other));

            // Setting the text from otherName fires the TextWatcher, which reports the same text
            // back through onItemClick(position, text).
            if (GlobalListData.brandDataList.get(i).isChecked) {

                carMakerViewHolder.edtOtherCarMaker.setVisibility(View.VISIBLE);
                carMakerViewHolder.edtOtherCarMaker.requestFocus();
                carMakerViewHolder.showKeyboard(carMakerViewHolder.edtOtherCarMaker);
                carMakerViewHolder.edtOtherCarMaker.setText(GlobalListData.brandDataList.get(i).otherName);
            } else {
                carMakerViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
            }

        } else {

            // Recycled holders may have shown the "other" row, so the text field is hidden again
            // here.
            carMakerViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
            carMakerViewHolder.txtCarMaker.setText(GlobalListData.brandDataList.get(i).name);
            carMakerViewHolder.edtOtherCarMaker.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled row never keeps a check from its previous position.
        carMakerViewHolder.radioButtonCarMaker.setChecked(GlobalListData.brandDataList.get(i).isChecked);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return GlobalListData.brandDataList.size();
    }

    /**
     * An inner class so the keyboard helpers can use the adapter's context.
     */
    public class CarMakerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCarMaker)
        TextView txtCarMaker;
        @BindView(R.id.radioButtonCarMaker)
        RadioButton radioButtonCarMaker;
        @BindView(R.id.edtOtherCarMaker)
        EditText edtOtherCarMaker;

        public CarMakerViewHolder(@NonNull View itemView, ItemOnClickListener itemOnClickListener) {

            super(itemView);
            // Must run before the listeners below, since the bound fields are null until then.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time because holders are reused. During an
                    // update it may be RecyclerView.NO_POSITION (-1), which is passed on
                    // unchanged.
                    itemOnClickListener.onItemClick(getAdapterPosition());

                    // The "other" row is the last index of the list as it is at click time, not
                    // when the row was bound.
                    if (getAdapterPosition() == GlobalListData.brandDataList.size() - 1) {
                        edtOtherCarMaker.requestFocus();
                        // requestFocus comes before these calls, so focus is asked for before the
                        // field is made focusable in touch mode.
                        edtOtherCarMaker.setFocusable(true);
                        edtOtherCarMaker.setFocusableInTouchMode(true);
                        showKeyboard(edtOtherCarMaker);
                    } else {
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });

            // The radio button takes its own clicks, so it repeats the row's handling.
            radioButtonCarMaker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    itemOnClickListener.onItemClick(getAdapterPosition());

                    if (getAdapterPosition() == GlobalListData.brandDataList.size() - 1) {
                        edtOtherCarMaker.requestFocus();
                        edtOtherCarMaker.setFocusable(true);
                        edtOtherCarMaker.setFocusableInTouchMode(true);
                        showKeyboard(edtOtherCarMaker);
                    } else {
                        hideKeyboard(edtOtherCarMaker);
                    }
                }
            });

            // Added once per holder and kept when the holder is rebound, so it reports under
            // whichever position the holder shows at the time.
            edtOtherCarMaker.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Log.e("CarMakerAdapter", s.toString() + "//" + getAdapterPosition());
                    // Each change reports the full current text.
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
            // Uses the window token of the given view, which is only non-null while that view is
            // attached.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
