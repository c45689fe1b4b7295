/*
 * Lets the user choose between a per-spec quote and a tiered batch quote with up to three rows of
 * minimum quantity and unit price, then publishes that choice. onCreate binds the views, reads the
 * "prices" and "type" URL parameters, and then applies the stored "quoteType" preference, so a
 * type passed in the URL wins over one saved earlier. The stepPrices list parsed from the URL is
 * the shared model: row deletions rebuild it from the visible rows, and showStepPrices redraws the
 * rows from it. Saving validates the rows, posts an EventBusObject with code 5101 on the default
 * EventBus, and closes the screen.
 */
package com.valnonia.ui.merchUpload;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.upload.MPriceBean;
import com.valnonia.core.bean.upload.StepPrice;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class QuoteModeActivity extends AbstractFragmentActivity implements
		View.OnClickListener {
	/**
	 * These are the values of quoteMode and of the "quoteType" preference. quoteMode stays -1
	 * until a mode is restored or clicked, and while it is -1 saving posts nothing.
	 */
	public static final int MODE_SPECS = 0;
	public static final int MODE_BATCH = 1;
	private int quoteMode = -1;// 0代表规格报价，1代表批量报价
	private int stepCount = 0;// 已加载的阶梯价格条数
	private LinearLayout specsLayout;
	private ImageView specsIcon;
	private LinearLayout batchLayout;
	private ImageView batchIcon;
	private LinearLayout batch0Layout;
	private EditText step0Input;
	private EditText price0Input;
	private LinearLayout batch1Layout;
	private EditText step1Input;
	private EditText price1Input;
	private LinearLayout batch2Layout;
	private EditText step2Input;
	private EditText price2Input;
	private RelativeLayout addQuoteLayout;
	private TextView saveText;
	private FrameLayout deleteItem0Button;
	private FrameLayout deleteItem1Button;
	private FrameLayout deleteItem2Button;
	/**
	 * Holds the tiers parsed from the "prices" URL parameter. It stays null when that parameter is
	 * absent or yields no bean or list, and then syncStepPrices and the list edits in the delete
	 * handlers do nothing with it.
	 */
	private ArrayList<StepPrice> stepPrices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quote_mode);
		initTitleBarWithTitle("选择报价方式");

		specsLayout = (LinearLayout) findViewById(R.id.ll_specs);
		specsIcon = (ImageView) findViewById(R.id.iv_specs);
		batchLayout = (LinearLayout) findViewById(R.id.ll_batch);
		batchIcon = (ImageView) findViewById(R.id.iv_batch);
		step0Input = (EditText) findViewById(R.id.et_bat0);
		price0Input = (EditText) findViewById(R.id.et_quote0);
		batch1Layout = (LinearLayout) findViewById(R.id.ll_bat1);
		step1Input = (EditText) findViewById(R.id.et_bat1);
		price1Input = (EditText) findViewById(R.id.et_quote1);
		batch2Layout = (LinearLayout) findViewById(R.id.ll_bat2);
		step2Input = (EditText) findViewById(R.id.et_bat2);
		price2Input = (EditText) findViewById(R.id.et_quote2);
		addQuoteLayout = (RelativeLayout) findViewById(R.id.rl_add_quote);
		saveText = (TextView) findViewById(R.id.tv_save);
		batch0Layout = (LinearLayout) findViewById(R.id.ll_bat0);
		deleteItem0Button = (FrameLayout) findViewById(R.id.fl_delete_item0);
		deleteItem1Button = (FrameLayout) findViewById(R.id.fl_delete_item1);
		deleteItem2Button = (FrameLayout) findViewById(R.id.fl_delete_item2);

		bindClickListeners();
		// Must run before restoreQuoteMode. It may write a "type" parameter into the preference
		// that restoreQuoteMode then reads, and any rows it reveals are hidden again if the
		// restored mode is per-spec.
		loadUrlParams();
        restoreQuoteMode();
	}

	// 加载url参数
	private void loadUrlParams() {
		if (getUrlParam().containsKey("prices")) {
			String priceJson = getUrlParam().get("prices");
			MPriceBean pricebean = JsonUtils.fromJson(priceJson,
					MPriceBean.class);
			if (pricebean != null) {
				stepPrices = pricebean.getStepPrices();
				if (stepPrices != null) {
					showStepPrices(stepPrices);
				}
			}
		}
		// A non-numeric type throws inside Integer.valueOf, is caught and printed, and leaves the
		// stored preference unchanged.
		if(getUrlParam().containsKey("type")){
			String typeString=getUrlParam().get("type");
			try {
				AppPreferences.setIntValue(this, "quoteType", Integer.valueOf(typeString));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 显示起批量报价的界面
	private void showStepPrices(final ArrayList<StepPrice> stepPrices) {
		// Picks a layout by list size: 0 hides row 0, and 1 to 3 show that many rows from the top
		// and fill them. Any larger size changes nothing. A null entry makes it return; in the
		// two-entry case this happens after row visibility is already set. Rows beyond the list
		// are hidden only in the one- and two-entry cases.
		if (stepPrices == null) {
			return;
		} else if (stepPrices.size() == 0) {
			stepPrices.clear();
			step0Input.setText("");
			price0Input.setText("");
			batch0Layout.setVisibility(View.GONE);
		} else if (stepPrices.size() == 1) {
			StepPrice stepPrice = stepPrices.get(0);
			if (stepPrice == null) {
				return;
			}
			stepCount = 1;
			batch0Layout.setVisibility(View.VISIBLE);
			batch1Layout.setVisibility(View.GONE);
			batch2Layout.setVisibility(View.GONE);
			step0Input.setText(stepPrice.getStep());
			price0Input.setText(stepPrice.getPrice());
		} else if (stepPrices.size() == 2) {
			batch0Layout.setVisibility(View.VISIBLE);
			batch1Layout.setVisibility(View.VISIBLE);
			batch2Layout.setVisibility(View.GONE);
			StepPrice stepPrice0 = stepPrices.get(0);
			StepPrice stepPrice1 = stepPrices.get(1);
			if (stepPrice0 == null || stepPrice1 == null) {
				return;
			}
			stepCount = 2;
			step0Input.setText(stepPrice0.getStep());
			price0Input.setText(stepPrice0.getPrice());
			step1Input.setText(stepPrice1.getStep());
			price1Input.setText(stepPrice1.getPrice());
		} else if (stepPrices.size() == 3) {
			stepCount = 3;
			batch0Layout.setVisibility(View.VISIBLE);
			batch1Layout.setVisibility(View.VISIBLE);
			batch2Layout.setVisibility(View.VISIBLE);
			StepPrice stepPrice0 = stepPrices.get(0);
			StepPrice stepPrice1 = stepPrices.get(1);
			StepPrice stepPrice2 = stepPrices.get(2);
			if (stepPrice0 == null || stepPrice1 == null || stepPrice2 == null) {
				return;
			}
			step0Input.setText(stepPrice0.getStep());
			price0Input.setText(stepPrice0.getPrice());
			step1Input.setText(stepPrice1.getStep());
			price1Input.setText(stepPrice1.getPrice());
			step2Input.setText(stepPrice2.getStep());
			price2Input.setText(stepPrice2.getPrice());
		}
	}

	//读取已保存的报价方式
	private void restoreQuoteMode(){
		// Only 0 and 1 are acted on; any other stored value leaves the icons, rows and quoteMode
		// as they were.
		int type=AppPreferences.getIntValue(this, "quoteType");
		if(type==0){
			quoteMode=MODE_SPECS;
			specsIcon.setSelected(true);
			batchIcon.setSelected(false);
			batch0Layout.setVisibility(View.GONE);
			addQuoteLayout.setVisibility(View.GONE);
		}else if(type==1){
			quoteMode=MODE_BATCH;
			specsIcon.setSelected(false);
			batchIcon.setSelected(true);
			batch0Layout.setVisibility(View.VISIBLE);
			addQuoteLayout.setVisibility(View.VISIBLE);
		}
	}
	private void bindClickListeners() {
		specsLayout.setOnClickListener(this);
		batchLayout.setOnClickListener(this);
		addQuoteLayout.setOnClickListener(this);
		saveText.setOnClickListener(this);
		deleteItem0Button.setOnClickListener(this);
		deleteItem1Button.setOnClickListener(this);
		deleteItem2Button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Per-spec mode clears every row's text and hides all rows, but stepPrices is kept, so
		// choosing batch again refills the rows from it.
		case R.id.ll_specs:
			specsIcon.setSelected(true);
			batchIcon.setSelected(false);
			batch0Layout.setVisibility(View.GONE);
			step0Input.setText("");
			price0Input.setText("");
			addQuoteLayout.setVisibility(View.GONE);
			quoteMode = MODE_SPECS;
			AppPreferences.setIntValue(this,"quoteType",quoteMode);
			if (batch1Layout.getVisibility() == View.VISIBLE) {
				batch1Layout.setVisibility(View.GONE);
				step1Input.setText("");
				price1Input.setText("");
			}
			if (batch2Layout.getVisibility() == View.VISIBLE) {
				batch2Layout.setVisibility(View.GONE);
				step2Input.setText("");
				price2Input.setText("");
			}
			break;
		case R.id.ll_batch:
			specsIcon.setSelected(false);
			batchIcon.setSelected(true);
			batch0Layout.setVisibility(View.VISIBLE);
			// The rows come back from stepPrices, not from the text cleared earlier. The add
			// button is then hidden only when the third row is showing, since three rows is the
			// most this screen offers.
			showStepPrices(stepPrices);
			if (batch2Layout.getVisibility() == View.VISIBLE) {
				addQuoteLayout.setVisibility(View.GONE);
			} else {
				addQuoteLayout.setVisibility(View.VISIBLE);
			}
			quoteMode = MODE_BATCH;
			AppPreferences.setIntValue(this,"quoteType",quoteMode);
			break;
		// Each delete first copies the visible rows into stepPrices while the row is still
		// visible, then removes the entry at that row's index and redraws, so later tiers move up.
		// Example: with rows a, b and c shown, deleting row 1 gives [a, b, c], then [a, c], shown
		// in rows 0 and 1 with row 2 hidden. When stepPrices is null, the row is only hidden and
		// cleared.
		case R.id.fl_delete_item0:
			if (batch0Layout.getVisibility() == View.VISIBLE) {
				syncStepPrices();
				batch0Layout.setVisibility(View.GONE);
				step0Input.setText("");
				price0Input.setText("");
				addQuoteLayout.setVisibility(View.VISIBLE);
				if (stepPrices != null && stepPrices.size() > 0) {
					stepPrices.remove(0);
				}
				showStepPrices(stepPrices);
			}
			break;
		case R.id.fl_delete_item1:
			if (batch1Layout.getVisibility() == View.VISIBLE) {
				syncStepPrices();
				batch1Layout.setVisibility(View.GONE);
				step1Input.setText("");
				price1Input.setText("");
				addQuoteLayout.setVisibility(View.VISIBLE);
				if (stepPrices != null && stepPrices.size() > 1) {
					stepPrices.remove(1);
				}
				showStepPrices(stepPrices);
			}
			break;
		case R.id.fl_delete_item2:
			if (batch2Layout.getVisibility() == View.VISIBLE) {
				syncStepPrices();
				batch2Layout.setVisibility(View.GONE);
				step2Input.setText("");
				price2Input.setText("");
				addQuoteLayout.setVisibility(View.VISIBLE);
				if (stepPrices != null && stepPrices.size() > 2) {
					stepPrices.remove(2);
				}
				showStepPrices(stepPrices);
			}
			break;
		case R.id.rl_add_quote:
			// Reveals the first hidden row from the top, and showing the third row hides the add
			// button. Outside batch mode, including before any mode is set, a toast asks the user
			// to choose one.
			if (quoteMode == MODE_BATCH) {
				if (batch0Layout.getVisibility() == View.GONE) {
					batch0Layout.setVisibility(View.VISIBLE);
					break;
				} else if (batch1Layout.getVisibility() == View.GONE) {
					batch1Layout.setVisibility(View.VISIBLE);
					break;
				} else if (batch2Layout.getVisibility() == View.GONE) {
					batch2Layout.setVisibility(View.VISIBLE);
					addQuoteLayout.setVisibility(View.GONE);
					break;
				}
				break;
			}
			 ToastUtils.toastShow(this, "请先选择报价方式");
			break;
		case R.id.tv_save:
			submitQuote();
			break;
		}
	}

	// 用当前可见行的内容刷新已加载的阶梯价格
	private void syncStepPrices() {
		// Rebuilds the list in row order from the visible rows' raw, untrimmed text and drops
		// hidden rows. A list index therefore equals a row's index only when every row above it is
		// visible.
		if (stepPrices == null) {
			return;
		}
		stepPrices.clear();
		if (batch0Layout.getVisibility() == View.VISIBLE) {
			stepPrices.add(new StepPrice(step0Input.getText().toString(),
					price0Input.getText().toString()));
		}
		if (batch1Layout.getVisibility() == View.VISIBLE) {
			stepPrices.add(new StepPrice(step1Input.getText().toString(),
					price1Input.getText().toString()));
		}
		if (batch2Layout.getVisibility() == View.VISIBLE) {
			stepPrices.add(new StepPrice(step2Input.getText().toString(),
					price2Input.getText().toString()));
		}
	}

	//提交报价
	private void submitQuote() {
		// Row 0's text is required whatever its visibility; rows 1 and 2 are added only when
		// visible and filled. Each added tier needs a larger integer step and a smaller decimal
		// price than the tier before it, parsed with Integer.parseInt and Double.parseDouble.
		// Example: 100 at 5.0 then 200 at 4.5 passes, while 200 at 5.0 is rejected.
		if (quoteMode == MODE_BATCH) {
			List<StepPrice> prices = new ArrayList<StepPrice>();
			String step0=step0Input.getText().toString().trim();
			String price0=price0Input.getText().toString().trim();
			if(TextUtils.isEmpty(step0)||TextUtils.isEmpty(price0)){
				ToastUtils.toastShow(this, "不能为空");
				return;
			}
			StepPrice stepPrice0 = new StepPrice(
					step0,price0);
			prices.add(stepPrice0);
			if (batch1Layout.getVisibility() == View.VISIBLE) {
				String step1=step1Input.getText().toString().trim();
				String price1=price1Input.getText().toString().trim();
				if(!TextUtils.isEmpty(step1)&&!TextUtils.isEmpty(price1)){
					if(Integer.parseInt(step1)<=Integer.parseInt(step0)){
						ToastUtils.toastShow(this, "起批量应该越来越大");
						return;
					}
					if(Double.parseDouble(price1)>=Double.parseDouble(price0)){
						ToastUtils.toastShow(this, "价格应该越来越小");
						return;
					}
					StepPrice stepPrice1 = new StepPrice(
							step1,price1);
					prices.add(stepPrice1);
				}
			}
			// Row 2 is compared with row 1's text when both hold text, otherwise with row 0 when
			// row 1 is hidden. When row 1 is visible but blank, row 2 is left out of the list
			// without a message.
			if (batch2Layout.getVisibility() == View.VISIBLE) {
				String step1 = step1Input.getText().toString().trim();
				String price1 = price1Input.getText().toString().trim();
				String step2 = step2Input.getText().toString().trim();
				String price2 = price2Input.getText().toString().trim();
				if (!TextUtils.isEmpty(step2) && !TextUtils.isEmpty(price2)
						&& !TextUtils.isEmpty(step1)
						&& !TextUtils.isEmpty(price1)) {
					if(Integer.parseInt(step2)<=Integer.parseInt(step1)){
						ToastUtils.toastShow(this, "起批量应该越来越大");
						return;
					}
					if(Double.parseDouble(price2)>=Double.parseDouble(price1)){
						ToastUtils.toastShow(this, "价格应该越来越小");
						return;
					}
					StepPrice stepPrice2 = new StepPrice(
							step2,price2);
					prices.add(stepPrice2);
				} else if (batch1Layout.getVisibility() == View.GONE
						&& !TextUtils.isEmpty(step2) && !TextUtils.isEmpty(price2)
						&& !TextUtils.isEmpty(step0) && !TextUtils.isEmpty(price0)) {
					if(Integer.parseInt(step2)<=Integer.parseInt(step0)){
						ToastUtils.toastShow(this, "起批量应该越来越大");
						return;
					}
					if(Double.parseDouble(price2)>=Double.parseDouble(price0)){
						ToastUtils.toastShow(this, "价格应该越来越小");
						return;
					}
					StepPrice stepPrice2 = new StepPrice(
							step2,price2);
					prices.add(stepPrice2);
				}
			}
			// The payload is the validated tier list, which holds at least row 0. Per-spec mode
			// posts the same code with a null payload instead.
			EventBus.getDefault().post(new EventBusObject(prices,5101));
		} else if (quoteMode == MODE_SPECS) {
			EventBus.getDefault().post(new EventBusObject(null,5101));
		} 
		// Reached after a successful post or when no mode was set. Every validation failure
		// returns earlier and keeps the screen open.
		finish();
	}
}
