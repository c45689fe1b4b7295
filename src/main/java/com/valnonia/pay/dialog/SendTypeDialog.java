/*
 * Shows a stall's delivery options in a bottom sheet, using an expandable list backed by
 * SendTypeAdapter. show(StallBuyBean) displays the dialog, then creates the adapter on first use
 * or passes the new stall to the existing one. Group clicks decide whether an option expands to
 * show its freight details. On dismiss, all groups are collapsed. If the adapter reports a changed
 * choice, the chosen option is logged to analytics and passed with the stall id to
 * SendTypeListener.
 */
package com.valnonia.pay.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.bean.bill.NewSendtype;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.pay.PayResources;

public class SendTypeDialog extends BaseDialog implements DialogInterface.OnDismissListener {
	private ExpandableListView groupList;
    private SendTypeListener listener;
    private TextView cancelView;
    
    private StallBuyBean stallBuy;
    
    private SendTypeAdapter sendTypeAdapter;
    
    public SendTypeDialog(BaseActivity ctrl) {
		super(ctrl);
	}

	@Override
	public void initView() {
		setView(PayResources.layout.dialog_choose_send_type);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		groupList = (ExpandableListView) findViewById(PayResources.id.list);
		cancelView = (TextView) findViewById(PayResources.id.tv_cancel);
		initListeners();
	}

	@Override
	protected void init() {
		super.init();
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}
	
	public void setOnDialogItemViewClick(SendTypeListener listener){
		this.listener = listener;
	}

	private void initListeners() {
		groupList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
			{
				// Returning true consumes the click, so the group stays collapsed; it remains true
				// when stallBuy or its options are missing, or when an exception is thrown.
				boolean isExpendine = true;
				if(stallBuy != null && stallBuy.getSendType() != null)
				{
					try
					{
						// Traced: checkDistRange true with 2 details gives false, so the group
						// expands; checkDistRange true with an empty list gives true, so it stays
						// shut; checkDistRange false with any non-null list gives false and
						// expands; a null list always gives true.
						if(stallBuy.getSendType().get(groupPosition).getFreightDetail() == null || stallBuy.checkDistRange)
						{
							isExpendine = stallBuy.getSendType().get(groupPosition).getFreightDetail() == null || stallBuy.getSendType().get(groupPosition).getFreightDetail().size() == 0;
						}else
						{
							isExpendine = false;
						}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}
				return isExpendine;
			};
		});
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Removes the default expand indicator.
		groupList.setGroupIndicator(null);
		setOnDismissListener(this);
	}

    public void show(StallBuyBean stallBuy) {
		// The dialog is shown even when stallBuy or its options are null; the list then keeps
		// whatever adapter it already had.
		super.show();
		if (stallBuy != null && stallBuy.getSendType() != null) {
			this.stallBuy = stallBuy;
			// The adapter is reused across shows; later calls swap in the new stall through
			// notifyDataSetChanged(stallBuy).
			if(sendTypeAdapter == null)
			{
				sendTypeAdapter = new SendTypeAdapter(getCtrl().getContext(), stallBuy);
				groupList.setAdapter(sendTypeAdapter);
			}else
			{
				sendTypeAdapter.notifyDataSetChanged(stallBuy);
			}
		}
	}
    
    @Override
    public void dismiss() 
    {
    	// Groups are collapsed before super.dismiss, so the next show starts with every group
    	// closed.
    	if(groupList != null && sendTypeAdapter != null)
    	{
			for (int i = 0; i < sendTypeAdapter.getGroupCount(); i++) 
			{
				groupList.collapseGroup(i);
			}
    	}
    	super.dismiss();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Reports only when a group tap changed the choice; the flag is then reset, so reopening
		// and closing the dialog reports nothing.
		if(sendTypeAdapter != null && sendTypeAdapter.isSendTypeChaged()){
			NewSendtype newSendtype = sendTypeAdapter.getCheckedOne();
			if(newSendtype != null){
				// Type 1 logs "byMyself"; any other type logs "byLogistics".
				AnalyticsHelper.onEventBuyClick("payment", getCtrl().getContext(), newSendtype.getType() == 1 ? "byMyself" : "byLogistics", null);
				if(listener != null)
				{
					// stallBuy is non-null here, because the adapter is created only in show after
					// the field has been set from a non-null stallBuy.
					listener.updateStateSendType(newSendtype, stallBuy.getStallsId());
				}
			}
			sendTypeAdapter.setSendTypeChaged(false);
		}
	}

    public interface SendTypeListener {
        void updateStateSendType(NewSendtype sendtype,String stallsId);
    }
}
