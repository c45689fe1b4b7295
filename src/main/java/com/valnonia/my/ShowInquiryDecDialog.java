/*
 * Shows a read-only bottom dialog describing one inquiry. The non-empty product image URLs go into
 * a grid whose items open a large view, the text fields are filled and disabled, and the invoice
 * and logistics radio buttons matching the inquiry's codes are checked and drawn in black. The
 * close view cancels the dialog. The context is kept in a static field for the image click handler
 * until realse clears it.
 */
package com.valnonia.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.my.adapter.ShowInquiryDec;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DateUtils;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.widget.BottomDialog;
import com.valnonia.widget.ShowBigImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowInquiryDecDialog {
	
	/**
	 * Static, so it keeps the most recent caller's context reachable until realse is called.
	 */
	private static Context mContext = null; 
	/**
	 * 发票类型
	 */
	private static final int RB_NONE = 1;
	private static final int RB_COMMON = 2;
	private static final int RB_ADDVALUE = 3;
	/**
	 * Overwritten from the inquiry on every call before it is read, so its starting value never
	 * shows.
	 */
	private static int invoice = 1;
	
	/**
	 * 物流
	 */
	private static final int RB_SINCE = 1;
	private static final int RB_PAYMENT = 2;
	private static final int RB_SELL = 3;	
	private static int logistics = 3;
	
	public static void showInquiryDec(Context context , InquiryDetail inquiryDetail){
		mContext = context;
		// 产品图片
        List<String> PicPaths = null;
        if (null == PicPaths) {
            PicPaths = new ArrayList<String>();
        } else {
            PicPaths.clear();
        }
        
        // Empty slots are skipped, so grid positions do not match slot numbers: with only the
        // third URL set, it sits at position 0.
        if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl1())) {
            PicPaths.add(inquiryDetail.getProductImageUrl1());
        }
        if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl2())) {
            PicPaths.add(inquiryDetail.getProductImageUrl2());
        }
        if (!TextUtils.isEmpty(inquiryDetail.getProductImageUrl3())) {
            PicPaths.add(inquiryDetail.getProductImageUrl3());
        }
        
        BottomDialog.Builder builder = new BottomDialog.Builder(context);
		View view = LayoutInflater.from(context).inflate(R.layout.show_inquiry_dec, null);
		
		//图片设置
		MyGridView myGridView_show = (MyGridView) view.findViewById(R.id.menquirypic);
        EditText proName_show = (EditText) view.findViewById(R.id.menquiry_productname);
        TextView proCategre_show = (TextView) view.findViewById(R.id.mtvchose_category);
        EditText proNumber_show = (EditText) view.findViewById(R.id.menquiry_pronumber);
        EditText proBudget_show = (EditText) view.findViewById(R.id.mprobudget);
        EditText proLocation_show = (EditText) view.findViewById(R.id.prolocation);
        EditText proDec_show = (EditText) view.findViewById(R.id.mprodec);
        TextView proEndtime_show = (TextView) view.findViewById(R.id.mproendtime);
        
        RadioGroup proInv_show = (RadioGroup) view.findViewById(R.id.rg_invoices);
        RadioGroup proLogist_show = (RadioGroup) view.findViewById(R.id.rg_logistics);
        
        TextView mcolose = (TextView) view.findViewById(R.id.showinqdec_commit);
         
        
        final ShowInquiryDec Adapter = new ShowInquiryDec(context, PicPaths, false);
        myGridView_show.setAdapter(Adapter);
        
        /**
         * 大图查看
         */
        myGridView_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,int position, long id) {
                try {
                    // Any failure while opening the large image is swallowed, so a tap then does
                    // nothing.
                    ShowBigImage.show(mContext, itemView, (String) parent.getItemAtPosition(position));
                } catch (Exception e) {
                }
            }
        });
        
		proName_show.setEnabled(false);
		proName_show.setText(inquiryDetail.getProductName());
		proName_show.setTextColor(context.getResources().getColor(R.color.black));
		
		
		//获取分类名称
		proCategre_show.setText(inquiryDetail.getCategoryName());
		
		proNumber_show.setEnabled(false);
		proNumber_show.setText(inquiryDetail.getProductCount());
		proNumber_show.setTextColor(context.getResources().getColor(R.color.black));
		
		proBudget_show.setEnabled(false);
		// getMoney is formatted when it parses as a double; null or non-numeric text is shown as it is.
		try {
			proBudget_show.setText(CommonUtils.rahToStr(Double.parseDouble(inquiryDetail.getMoney())));
		} catch (RuntimeException e) {
			proBudget_show.setText(inquiryDetail.getMoney());
		}
		proBudget_show.setTextColor(context.getResources().getColor(R.color.black));
		
		proLocation_show.setEnabled(false);
		// Plain string concatenation, so a null part shows as the text "null".
		proLocation_show.setText(inquiryDetail.getProvinceName()+inquiryDetail.getCityName()+inquiryDetail.getAreaName());
		proLocation_show.setTextColor(context.getResources().getColor(R.color.black));
		
		proDec_show.setEnabled(false);
		proDec_show.setText(inquiryDetail.getProductDesc());
		proDec_show.setTextColor(context.getResources().getColor(R.color.black));
		
		// The end time is used as milliseconds since the epoch; the split keeps only the text
		// before the first space of the formatted date.
		Date date = new Date(inquiryDetail.getEndTime());
		proEndtime_show.setText(DateUtils.covertDateToString(date).split(" ")[0]);
		
		RadioButton button_none = (RadioButton) view.findViewById(R.id.rb_none);
		RadioButton button_common = (RadioButton) view.findViewById(R.id.rb_common);
		RadioButton button_addvalue = (RadioButton) view.findViewById(R.id.rb_addvalue);
		
		RadioButton button_Since = (RadioButton) view.findViewById(R.id.rb_Since);
		RadioButton button_payment = (RadioButton) view.findViewById(R.id.rb_payment);
		RadioButton button_sell = (RadioButton) view.findViewById(R.id.rb_sell);
		
		button_none.setEnabled(false);
		button_common.setEnabled(false);
		button_addvalue.setEnabled(false);
		
		button_Since.setEnabled(false);
		button_payment.setEnabled(false);
		button_sell.setEnabled(false);
		
		
		
		
		// Example: an invoice type of 2 checks rb_common and turns its text black; the other
		// buttons keep their disabled colour.
		invoice = inquiryDetail.getInvoiceType();
		logistics = inquiryDetail.getLogisticsType();
		
		if(RB_NONE == invoice){
			proInv_show.check(R.id.rb_none);
			button_none.setTextColor(context.getResources().getColor(R.color.black));
		}
		else if(RB_COMMON == invoice){
			proInv_show.check(R.id.rb_common);
			button_common.setTextColor(context.getResources().getColor(R.color.black));
		}
		else if(RB_ADDVALUE == invoice){
			proInv_show.check(R.id.rb_addvalue);
			button_addvalue.setTextColor(context.getResources().getColor(R.color.black));
		}
		
		if(RB_SINCE == logistics){;
			proLogist_show.check(R.id.rb_Since);
			button_Since.setTextColor(context.getResources().getColor(R.color.black));
		}
		else if(RB_PAYMENT == logistics){
			proLogist_show.check(R.id.rb_payment);
			button_payment.setTextColor(context.getResources().getColor(R.color.black));
		}
		else if(RB_SELL == logistics){
			proLogist_show.check(R.id.rb_sell);
			button_sell.setTextColor(context.getResources().getColor(R.color.black));
		}		
		
		builder.setContentView(view);
	    // The dialog is created from the finished view before the close handler is attached; the
	    // handler cancels this same dialog.
	    final BottomDialog bottomDialog = builder.create();
	    bottomDialog.show();

	    mcolose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bottomDialog.cancel();
			}
		});
		
	}
	
	
	
	/**
	 * Drops the static context reference; the next showInquiryDec call sets it again.
	 */
	public static void realse(){
		mContext = null;
	}

}
