/*
 * Shows the bank accounts a driver can pay into, together with the remaining balance, the last
 * charge and the registered mobile number. onCreate wires click handlers, sets the title and then
 * requests bank details. On a successful response with at least one bank, the spinner is filled
 * and the balance views are set. A null body or an empty bank list shows a dialog whose OK button
 * closes the screen, and a false status shows the server message as a toast. Picking a bank fills
 * the account name and number, which the copy buttons put on the clipboard.
 */
package com.app.driver.aba.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Models.dataModel.BankDataModel;
import com.app.driver.aba.Models.responseModel.BankDetailsResponseModel;
import com.app.driver.aba.R;
import com.app.driver.aba.Utils.AppUtils;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*
 *  PaymentDetailsNewActivity is used to show Payment details of the driver
 */

public class PaymentDetailsNewActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.remainingBalTV)
    TextView remainingBalTV;
    @BindView(R.id.lastChargedTV)
    TextView lastChargedTV;
    /**
     * Lists bank names in the same order as the response list, so a spinner position indexes that
     * list directly.
     */
    @BindView(R.id.spinnerBank)
    Spinner spinnerBank;

    @BindView(R.id.accountNoTV)
    TextView accountNoTV;
    @BindView(R.id.copyAccNoTV)
    TextView copyAccNoTV;
    @BindView(R.id.accountNameTV)
    TextView accountNameTV;
    @BindView(R.id.copyAccNameTV)
    TextView copyAccNameTV;
    @BindView(R.id.registeredNoTV)
    TextView registeredNoTV;
    @BindView(R.id.contactTV)
    TextView contactTV;
    /**
     * Tapping this arrow opens the spinner dropdown.
     */
    @BindView(R.id.downarrow)
    ImageView downarrow;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click handlers are attached before the request starts, so the buttons work while the
        // response is pending.
        setClick();
        setText();
        getBankDetails();
    }

    public void getBankDetails() {
        getService().getBankDetails(getHeader()).enqueue(new RestProcess<>(PaymentDetailsNewActivity.this, new RestCallback() {
            @Override
            public void onSuccess(Call call, Response response, int statusCode) {
                // A missing body is handled like an empty bank list, so the user is sent off the
                // screen.
                if (response.body() != null) {
                    BankDetailsResponseModel res = (BankDetailsResponseModel) response.body();
                    if (res.status) {
                        // Logs the whole response as JSON under the DataBankDetails tag.
                        Log.v("DataBankDetails", new Gson().toJson(res));
                        // When status is true, bankdetails is read without a null check, so the
                        // server must send a list.
                        if (res.bankdetails.size() > 0) {
                            UpdateSpinner(res.bankdetails);
                            SetDataOnBalance(res);
                        } else {
                            NoBankFound();
                        }

                    } else {
                        // With a false status only a toast appears; the spinner and balance views
                        // stay as laid out and the screen stays open.
                        showToast(res.message);
                    }
                } else {
                    NoBankFound();
                }
            }


            // Failures are silent; the screen keeps its layout defaults.
            @Override
            public void onFailure(Call call, Throwable t, int statusCode) {

            }

            @Override
            public void onLogout() {

            }
        }, true));
    }


    /**
     * Fills the balance area from the response; a remaining_balance printing as 25.0 with currency
     * "USD" shows as "25.0 USD", and the balance is skipped when payment is null.
     */
    public void SetDataOnBalance(BankDetailsResponseModel res) {
        // Any exception aborts the remaining steps silently, so views after the failing line keep
        // their previous text.
        try {
            if (res.payment != null) {
                remainingBalTV.setText(String.valueOf(res.remaining_balance) + " " + res.payment.currency);
            }

            // The last-charged line appears only for a non-empty value and is otherwise GONE, so
            // the layout collapses around it.
            if (res.last_charged != null && !TextUtils.isEmpty(res.last_charged)) {
                lastChargedTV.setText(getResources().getString(R.string.last_charged) + " " + res.last_charged);
                lastChargedTV.setVisibility(View.VISIBLE);
            } else {
                lastChargedTV.setVisibility(View.GONE);
            }


            // The registered mobile is set whether or not the balance and last-charged parts were
            // shown.
            registeredNoTV.setText(res.driver_registered_mobile);
        } catch (Exception e) {
        }
    }


    /*
     * Update Data to Spinner
     * */

    public void UpdateSpinner(final List<BankDataModel> list) {
        // Builds a name list parallel to the bank list for the adapter.
        List<String> bankNames = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            bankNames.add(list.get(i).bank_name);
        }


        ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bankNames);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Once an adapter is set, a Spinner reports an initial selection of position 0, so the
        // first bank's account fields are filled without a user tap.
        spinnerBank.setAdapter(bankAdapter);
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int postion, long arg3) {
                Log.v("DataBankDetails", "Pos selected: " + postion);
                // The position goes straight to UpdateText, relying on the name list and the bank
                // list having the same order.
                UpdateText(postion, list);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        downarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick opens the spinner as if the spinner itself had been tapped.
                spinnerBank.performClick();
            }
        });
    }


    /**
     * Writes the chosen bank's account name and number; an out-of-range position throws inside the
     * try and is swallowed, leaving the fields unchanged.
     */
    public void UpdateText(int pos, final List<BankDataModel> list) {
        try {
            accountNameTV.setText(list.get(pos).account_name);
            accountNoTV.setText(list.get(pos).account_number);
        } catch (Exception e) {
        }
    }


    /**
     * The dialog stays cancelable, so dismissing it with back keeps the empty screen open, while
     * OK finishes the activity.
     */
    public void NoBankFound() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.no_bank_found))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    public void setText() {
        txtTitle.setText(getResources().getString(R.string.title_payments));
    }

    /**
     * Each copy button copies the trimmed text currently shown in its account field, which before
     * a selection is the layout's text.
     */
    public void setClick() {

        copyAccNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setClipboard(PaymentDetailsNewActivity.this, accountNameTV.getText().toString().trim());
                Toast.makeText(PaymentDetailsNewActivity.this, getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        copyAccNoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setClipboard(PaymentDetailsNewActivity.this, accountNoTV.getText().toString().trim());
                Toast.makeText(PaymentDetailsNewActivity.this, getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        contactTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with a fixed support number filled in and needs no
                // call permission.
                Uri u = Uri.parse("tel:+15555550100");
                // Create the intent and set the data for the
                // intent as the phone number.
                Intent i = new Intent(Intent.ACTION_DIAL, u);
                startActivity(i);
            }
        });
        // Back simply finishes the activity without passing a result.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
