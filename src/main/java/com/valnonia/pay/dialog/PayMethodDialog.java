/*
 * Shows a full-width sheet at the bottom of the screen that lists the payment types from a
 * SettleOrderBean and lets the user pick one. showDialog loads the adapter and shows the dialog. A
 * row tap moves the current flag among the adapter's CheckObjects and sets changed. On dismiss, a
 * changed choice is logged to analytics and handed to PayTypeListener. The adapter is created in
 * initView, so that must have run before showDialog uses it.
 */
package com.valnonia.pay.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.PayResources;
import com.valnonia.pay.adapter.PayModeAdapter;

public class PayMethodDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    private PayModeAdapter adapter;
    private ListView listView;
    private TextView cancelView;
    /**
     * Set by a row tap that changes the selection and cleared once onDismiss has reported it, so
     * closing without a change reports nothing.
     */
    private boolean changed = false;
    /**
     * True when the order has more than one buy; in that case, rows whose isPosPay is true cannot
     * be chosen.
     */
    private boolean multiBuy;

    private PayTypeListener listener;

    public PayMethodDialog(BaseActivity ctrl) {
		super(ctrl);
	}
    
	@Override
	public void initView() {
		setView(PayResources.layout.dialog_pay_method);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		cancelView = (TextView) findViewById(PayResources.id.tv_cancel);
		listView = (ListView) findViewById(PayResources.id.lv_pay_mode);
		adapter = new PayModeAdapter(getContext());
		listView.setAdapter(adapter);
		initListeners();
	}
	
	/**
	 * False for a null bean, for a buys list that ListNotNull rejects, or for a single buy.
	 */
	private boolean hasMultipleBuys(SettleOrderBean bean) {
        return bean != null && StringUtils2.ListNotNull(bean.getBuys()) && bean.getBuys().size() > 1;
    }

    public void showDialog(SettleOrderBean bean) {
        this.multiBuy = hasMultipleBuys(bean);
        // If there are no pay types, the dialog is not shown and a failure toast appears instead.
        if (StringUtils2.ListNotNull(bean.getPayTypes())) {
            adapter.setData(bean.getPayTypes(), multiBuy);
            show();
        } else {
            ToastUtils.toastShow(getContext(), "获取支付方式失败", PayResources.drawable.tip_fail_xhdip);
        }
    }

	@Override
	protected void init() {
		super.init();
		Window window = getWindow();
		// Removing the decor padding and setting MATCH_PARENT width with BOTTOM gravity makes the
		// window span the screen width at the bottom.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}


    private void initListeners() {
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (adapter != null) {
					CheckObject obj = adapter.getItem(position);
					// Tapping the row that is already current does nothing, so changed keeps its
					// value.
					if(!obj.isCurrent())
					{
						// 代签收时合并支付不可选
						if (multiBuy && obj.isPosPay()) {
						    return;
                        }
						// The old current flag is cleared first, so only one row is current after
						// the tap.
						adapter.cleanSelectedPayType();
						obj.setCurrent(true);
						adapter.notifyDataSetChanged();
						changed = true;
					}
				}
			}
		});
		setOnDismissListener(this);
	}

	public void setPayDialoginterface(PayTypeListener listener) {
		this.listener = listener;
	}

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (changed) {
            // For example, a selected type of 3 logs "offlineOrder"/"offline"; any other value
            // logs "onlineOrder"/"online".
            int payType = adapter.getSelectedPayType();
            if (payType == 3) {
				AnalyticsHelper.onEventBuyClick("payment", getContext(), "offlineOrder", "offline");
			}else
			{
				AnalyticsHelper.onEventBuyClick("payment", getContext(), "onlineOrder", "online");
			}
			if (listener != null) {
				listener.modifyPayType(payType);
			}
            // Reset so that a later dismiss without a new tap does not report the same choice
            // again.
            changed = false;
        }
    }

    public interface PayTypeListener {
		public void modifyPayType(int payType);
	}
}
