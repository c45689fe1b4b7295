/*
 * Shows the trading statistics of one platform: counts, amounts with their unit, a description, a
 * seven-point line chart and a rotating list of recent transactions. afterViews binds the views,
 * reads the platform id from the arguments and requests the detail. showDetail then fills every
 * view from the response. The CarouselTextView rotation is stopped in onDestroyView, and the chart
 * animation starts or stops as the fragment's visibility hint changes.
 */
package com.valnonia.cms.ecosphere;

import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.charview.ChartView;
import com.valnonia.component.widgets.charview.CoordinateLineDrawable;
import com.valnonia.component.widgets.charview.base.CircleChartPoint;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.zallecosphere.PlatformDetailReq;
import com.valnonia.core.bean.zallecosphere.PlatformDetailResp;

import java.util.ArrayList;
import java.util.List;

public class PlatformDetailFragment extends BaseUiFragment implements View.OnClickListener {

	private String platformId;
	/**
	 * Set from the detail response; the look button opens it only when it is non-empty.
	 */
	private String linkUrl;

	private TextView prevDayDealCount;
	private TextView prevDayDealMoney;
	private TextView totalDealCount;
	private TextView totalDealMoney;
	private TextView platformDesc;
	private CarouselTextView carouselText;
	private TextView reportTitle;
	private LinearLayout dataLayout;
	private TextView lookButton;
	private ChartView chartView;

	@Override
	public int getViewId() {
		return AppResources.layout.fragment_platform_details;
	}

	@Override
	protected void afterViews() {
		bindViews();
		initData();
		loadPlatformDetail();
	}



	private void bindViews() {
		prevDayDealCount = (TextView) findViewById(AppResources.id.tv_prev_day_deal_count);
		prevDayDealMoney = (TextView) findViewById(AppResources.id.tv_prev_day_deal_money);
		totalDealCount = (TextView) findViewById(AppResources.id.tv_total_deal_count);
		totalDealMoney = (TextView) findViewById(AppResources.id.tv_total_deal_money);
		platformDesc = (TextView) findViewById(AppResources.id.tv_platform_desc);
		carouselText = (CarouselTextView) findViewById(AppResources.id.tv_carousel);
		reportTitle = (TextView) findViewById(AppResources.id.tv_report_title);
		dataLayout = (LinearLayout) findViewById(AppResources.id.ll_data);
		lookButton = (TextView) findViewById(AppResources.id.tv_look);
		chartView = (ChartView) findViewById(AppResources.id.ccv);
	}

	private void initData() {
		// Requires arguments that hold pl_id, as EcosphereMainActivity sets them.
		platformId = getArguments().getString("pl_id");
		lookButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Checks both the view id and a non-empty link, so a click before the detail arrives does
		// nothing.
		if (v.getId() == AppResources.id.tv_look && !TextUtils.isEmpty(linkUrl)) {
			startClass(linkUrl, null);
		}
	}

	private void loadPlatformDetail() {
		PlatformDetailReq req = new PlatformDetailReq();
		req.setPl_id(platformId);
		// A null response is skipped, which leaves the views as laid out.
		DataCallback<PlatformDetailResp> dataCallback = new DataCallback<PlatformDetailResp>(new PlatformDetailResp(), this) {
			@Override
			public void onSuccess(PlatformDetailResp platformDetailResp, int dataFrom) {
				if (platformDetailResp != null) {
					showDetail(platformDetailResp);
				}
			}
		};
		ApiManager.getInstance().getEcosphereApi(dataCallback).getPlatformDetail(req);
	}

	private void showDetail(PlatformDetailResp resp) {
		reportTitle.setText("平台交易走势（" + resp.getUnit() + "）");

		prevDayDealCount.setText(resp.getYesterdayCount());
		totalDealCount.setText(resp.getTotalCount());

		bindMoneyText(resp);

		// The statistics block is shown only when dataIsShow equals 1.
		dataLayout.setVisibility(1 == resp.getDataIsShow() ? View.VISIBLE : View.GONE);

		linkUrl = resp.getLinkUrl();
		lookButton.setVisibility(TextUtils.isEmpty(linkUrl) ? View.GONE : View.VISIBLE);

		// The description is inserted into the html_text format string and rendered as HTML.
		platformDesc.setText(Html.fromHtml(String.format(getString(AppResources.string.html_text),resp.getPlatformDesc())));

		bindChart(resp);

		// The transaction list is handed over by reference and rotation starts at once; start does
		// nothing if the list is null or empty.
		carouselText.setDataList(resp.getTransactionDymic());
		carouselText.start();
	}

	private void bindMoneyText(PlatformDetailResp resp) {
		// Amount and unit are joined, e.g. "12.5" with unit "u" gives "12.5u".
		String prevDayDealMoneyStr = resp.getYesterdayMoney() + resp.getUnit();
		String totalDealMoneyStr = resp.getTotalMoney() + resp.getUnit();

		SpannableString prevSpan = new SpannableString(prevDayDealMoneyStr);
		// Only the final character gets the 14 dip size, so with "12.5u" just "u" is resized; with
		// a multi-character unit only its last character changes.
		prevSpan.setSpan(new AbsoluteSizeSpan(14, true), prevSpan.length() - 1, prevSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		prevDayDealMoney.setText(prevSpan);

		SpannableString totalSpan = new SpannableString(totalDealMoneyStr);
		totalSpan.setSpan(new AbsoluteSizeSpan(14, true), totalSpan.length() - 1, totalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalDealMoney.setText(totalSpan);
	}

	private void bindChart(PlatformDetailResp resp) {
		ArrayList<String> mXVals = new ArrayList<>();
		// X labels are copied in order; a null list leaves the axis without labels.
		List<String> sevenTimeData = resp.getSevenTimeData();
		if (sevenTimeData != null) {
			for (String str : sevenTimeData) {
				mXVals.add(str);
			}
		}

		// 纵坐标按倒序加入
		ArrayList mYVals = new ArrayList<>();
		List sevenMoneyData = resp.getSevenMoneyData();
		if (sevenMoneyData != null) {
			// Y axis values are added last to first, so [a, b, c] becomes [c, b, a].
			for (int i = sevenMoneyData.size() - 1; i >= 0; i--) {
				mYVals.add(sevenMoneyData.get(i));
			}
		}
		// The same two lists are passed again to the line drawable below.
		chartView.initCoordinateAxis(mXVals, mYVals);

		ArrayList<CircleChartPoint> mPointVals = new ArrayList<>();
		List<String> sevenPointData = resp.getSevenPointData();
		if (sevenPointData != null) {
			int size = sevenPointData.size();
			for (int i = 0; i < size; i++) {
				// Points are created only for indices that have an X label, so extra values are
				// dropped; each value is parsed with Float.valueOf, so it must be numeric text.
				if (i < mXVals.size())
					mPointVals.add(new CircleChartPoint(chartView, mXVals.get(i), Float.valueOf(sevenPointData.get(i))));
			}
		}


		CoordinateLineDrawable lineCoordinateDrawable = new CoordinateLineDrawable(chartView);
		// 折线
		lineCoordinateDrawable.setLineColor(0xFFFF6600);
		lineCoordinateDrawable.setLineStroke(2);
		// 点    坐标系
		lineCoordinateDrawable.setPointColor(0xFFFF6600);
		lineCoordinateDrawable.setCenterPointColor(0xFFFFFFFF);
		// The outer point radius is 3 dp and the inner radius is 2 dp, converted to pixels for the
		// current screen density.
		lineCoordinateDrawable.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
		lineCoordinateDrawable.setCenterRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
		// 选中的点   坐标系
		lineCoordinateDrawable.setPointSelectColor(0xFFFFA263);
		lineCoordinateDrawable.setCenterPointSelectColor(0xFFFF0000);

		// Sizes for the text drawn over the points are given in sp, so they follow the user's font
		// scale.
		float pxsp_12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
		//点上的文字   坐标系
		lineCoordinateDrawable.setOverTextColor(0xFFFFFFFF);
		lineCoordinateDrawable.setOverTextSize(pxsp_12);
		lineCoordinateDrawable.setOverTextMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()));
		lineCoordinateDrawable.setOverTextPaddingBottom(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
		lineCoordinateDrawable.setOverTextPaddingLeft(padding);
		lineCoordinateDrawable.setOverTextPaddingRight(padding);
		lineCoordinateDrawable.setOverTextPaddingTop(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, getResources().getDisplayMetrics()));
		// Context.getDrawable exists only from API 21 (LOLLIPOP); older versions use the Resources
		// method instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			lineCoordinateDrawable.setOverTextDrawable(getContext().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
		} else {
			lineCoordinateDrawable.setOverTextDrawable(getResources().getDrawable(AppResources.Drawable2.turn_point_pop_bg));
		}
		lineCoordinateDrawable.setOverTextUnit(resp.getUnit());

		// 折线的渐变色
		lineCoordinateDrawable.setLineColorStart(0x66F76B1C);
		lineCoordinateDrawable.setLineColorEnd(0x66FDF6DF);

		lineCoordinateDrawable.setCoordinateLineData(mPointVals);
		lineCoordinateDrawable.setCoordinateY(mYVals);
		lineCoordinateDrawable.setCoordinateX(mXVals);
		// The drawable is attached only after all its settings are made, and invalidate then
		// requests a redraw.
		chartView.addCoordinateLineData(lineCoordinateDrawable, false);
		chartView.invalidate();
	}

	@Override
	public void onDestroyView() {
		// Stops the handler loop so that it does not keep posting text updates to a view that is
		// being torn down.
		if (carouselText != null) {
			carouselText.shutDown();
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This can be called before the views are bound, while chartView is still null, which is
		// why both branches check it.
		if (isVisibleToUser) {
			if (chartView != null) {
				chartView.startCoordinateAnimation();
			}
		} else {
			if (chartView != null) {
				chartView.stopCoordinateAnimation();
			}
		}
	}
}
