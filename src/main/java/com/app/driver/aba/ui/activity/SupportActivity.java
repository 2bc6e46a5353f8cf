/*
 * Builds the support screen: a FAQ list, a collapsible card for the driver's most recent trip, and
 * buttons to phone or email customer service. onCreate sets up the list with an empty FAQ set and
 * calls getSupport, whose success callback fills the trip card, replaces the FAQ list and stores
 * the care phone number. The phone button can only dial once that response has arrived; before
 * then phoneNumber is empty and an alert is shown. FAQ taps toggle the check flag on the tapped
 * entry and hand the whole list back to the adapter.
 */
package com.app.driver.aba.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.driver.aba.Core.BaseActivity;
import com.app.driver.aba.Listener.ItemOnClickListener;
import com.app.driver.aba.Models.dataModel.FaqData;
import com.app.driver.aba.Models.responseModel.SupportResponse;
import com.app.driver.aba.R;
import com.app.driver.aba.net.RestCallback;
import com.app.driver.aba.net.RestProcess;
import com.app.driver.aba.ui.Adapter.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SupportActivity extends BaseActivity implements ItemOnClickListener {

	@BindView(R.id.rcy_faq)
	RecyclerView rcy_faq;
	@BindView(R.id.imgDelete)
	ImageView imgDelete;
	@BindView(R.id.lnrLastRequestParent)
	View lnrLastRequestParent;

	@BindView(R.id.txtTitle)
	TextView txtTitle;

	@BindView(R.id.txtMyEarningTime)
	TextView txtMyEarningTime;
	@BindView(R.id.txtMyEarningPrice)
	TextView txtMyEarningPrice;
	@BindView(R.id.txtPickupAddress)
	TextView txtPickupAddress;
	@BindView(R.id.txtDropAddress)
	TextView txtDropAddress;
	@BindView(R.id.txtPickUpIdNumber)
	TextView txtPickUpIdNumber;
	@BindView(R.id.txtRideStatus)
	TextView txtRideStatus;
	@BindView(R.id.lnrLastRequestChild)
	LinearLayout lnrLastRequestChild;
	@BindView(R.id.lnrRecentTrip)
	LinearLayout lnrRecentTrip;
	@BindView(R.id.imgDownArrow)
	ImageView imgDownArrow;
	private Context context = this;
	private LinearLayoutManager layoutManager;
	private FaqAdapter faqAdapter;
	private List<FaqData> faqDataList = new ArrayList<>();
	/**
	 * Stays empty until getSupport succeeds; onClickCustomerService treats an empty value as not
	 * provided.
	 */
	String phoneNumber = "";

	@Override
	public int getLayoutId() {
		return R.layout.activity_support;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		txtTitle.setText(R.string.title_support);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rcy_faq.setLayoutManager(layoutManager);
		faqAdapter = new FaqAdapter(this, this);
		rcy_faq.setAdapter(faqAdapter);
		imgDelete.setVisibility(View.GONE);
		getSupport();

	}

	@OnClick(R.id.imgBack)
	void onClickBack() {

		onBackPressed();
	}

	@OnClick(R.id.lnrCustomerService)
	void onClickCustomerService() {
		try {
			if (phoneNumber.equals("")) {
				showAlertDialog("Error!", "Customer Service not Provided.");
			} else {
				phoneCallIntent(phoneNumber);
			}
		} catch (Exception e) {
		}
	}

	@OnClick(R.id.lnrLastRequestParent)
	void onClickLastRequestParentClick(){
		// Toggles the trip details: a visible child is hidden with the earning background and a
		// right arrow, and a hidden one is shown on white with a down arrow.
		if(lnrLastRequestChild.getVisibility() == View.VISIBLE){
			lnrLastRequestChild.setVisibility(View.GONE);
			lnrLastRequestParent.setBackgroundColor(context.getResources().getColor(R.color.earning_bg));
			imgDownArrow.setImageResource(R.drawable.arrow_right);
		}else {
			lnrLastRequestChild.setVisibility(View.VISIBLE);
			imgDownArrow.setImageResource(R.drawable.arrow_down);
			lnrLastRequestParent.setBackgroundColor(context.getResources().getColor(R.color.white));
		}
	}

	private void phoneCallIntent(String phoneNumber) {
		// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
		// placing the call.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("tel:" + phoneNumber));
		startActivity(intent);
	}

	@OnClick(R.id.lnrWriteService)
	void onClickWriteService() {
		sendEmail();
	}

	private void sendEmail() {


		// SENDTO with a mailto: URI limits the handlers to mail apps; the resolveActivity check
		// skips startActivity when none is installed, which would otherwise throw
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
		intent.setType("text/html");
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@support.example"});
		intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}

	}

	@Override
	public void onItemClick(int position) {
		// Flips the check flag of the tapped FAQ, so true becomes false and false becomes true,
		// then passes the whole list back to the adapter.
		if (faqDataList.get(position).check) {
			faqDataList.get(position).check = false;
		} else {
			faqDataList.get(position).check = true;
		}
		faqAdapter.updateList(faqDataList);


	}

	private boolean isOpen = true;

	@Override
	public void onItemClick(int position, String selectedItem) {

	}

	private void getSupport() {
		// The request carries getHeader(), and the final true argument goes to RestProcess; only
		// onSuccess acts, and nothing on screen changes unless the body reports status true.
		getService().support(getHeader())
				.enqueue(new RestProcess<SupportResponse>(this, new RestCallback() {
					@Override
					public void onSuccess(Call call, Response response, int requestCode) {
						SupportResponse data = (SupportResponse) response.body();
						if (data.status) {

							// A null request means there is no recent trip, so the card is hidden
							// instead of filled.
							if (data.data.request != null) {
								lnrRecentTrip.setVisibility(View.VISIBLE);

								// The same createdAt value is formatted twice, once with "MMM
								// dd,yyyy" and once with "h:mm a", and the two are joined with "
								// at ".
								String strDAte = parseDate(data.data.request.createdAt, "MMM dd,yyyy");
								String strTime = parseDate(data.data.request.createdAt, "h:mm a");
								txtMyEarningTime.setText(strDAte + " at " + strTime);
								
								txtMyEarningPrice.setText(data.data.request.cost.toString() + "\n" + data.data.request.currency);

								txtPickupAddress.setText(data.data.request.sAddress);
								txtDropAddress.setText(data.data.request.dAddress);
								txtRideStatus.setText(data.data.request.status);

								txtPickUpIdNumber.setText(data.data.request.id.toString());
								// Only the exact lowercase status "cancelled" is shown in red; any
								// other status is shown in light green.
								if (data.data.request.status.equals("cancelled")) {
									txtRideStatus.setTextColor(SupportActivity.this.context.getResources().getColor(R.color.red));
								} else {
									txtRideStatus.setTextColor(SupportActivity.this.context.getResources().getColor(R.color.light_green));
								}
							} else {
								lnrRecentTrip.setVisibility(View.GONE);
							}
							// The server list replaces the local one, so later FAQ taps index into
							// and toggle this list.
							faqDataList = data.data.faqs;
							faqAdapter.updateList(faqDataList);


							phoneNumber = data.data.careNumber;
						}

					}

					@Override
					public void onFailure(Call call, Throwable t, int requestCode) {

					}

					@Override
					public void onLogout() {

					}
				}, true));
	}


}
