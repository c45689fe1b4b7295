/*
 * Shows a buyer's remark in an editor with a live character counter and sends the entered text
 * back to the calling screen. onCreate reads the "canedit" URL parameter before bindViews, because
 * bindViews uses canEdit to disable the editor. initData then pre-fills any "mremarck" parameter
 * before bindListeners attaches the text watcher, so filling the text does not fire the watcher.
 * Confirm returns the text and the "stallId" parameter with result code 10, and cancel just
 * finishes. finish() is overridden so that every exit hides the soft keyboard first.
 */
package com.valnonia.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.ContainsEmojiEditText;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

public class MyRemarkActivity extends AbstractFragmentActivity implements View.OnClickListener{

	private LinearLayout cancelLayout;
	private TextView centerTitleView;
	private TextView confirmView;
	private ContainsEmojiEditText contentEdit;
	private TextView countView;
	private String remark;
	/**
	 * Only the value "0", in any letter case, makes the remark read-only; any other value leaves
	 * it editable.
	 */
	private String canEdit = "1";//默认可以编辑
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.mremark_activity);
		
		HashMap<String, String> params = getUrlParam();
		//是否可以编辑
		if (params.containsKey("canedit")) {
			canEdit = params.get("canedit");
		}
		
		bindViews();
		
		initData();
		
		bindListeners();
	}
	/**
	 * Must run after canEdit is set, because the read-only check happens here.
	 */
	private void bindViews() {
		cancelLayout=(LinearLayout)this.findViewById(R.id.ll_tvcancel);
		centerTitleView=(TextView) this.findViewById(R.id.tv_center_titel);
		confirmView=(TextView) this.findViewById(R.id.tv_conmint);
		contentEdit=(ContainsEmojiEditText) this.findViewById(R.id.ed_content);
		//不可以编辑
		if (canEdit.equalsIgnoreCase("0")) {
			contentEdit.setEnabled(false);
			// In read-only mode the editor is disabled and the hint view is removed from the
			// layout.
			findViewById(R.id.txt_hit).setVisibility(View.GONE);
		}
		countView=(TextView) this.findViewById(R.id.tv_count);	
	}
	private void initData() {
		centerTitleView.setText("买家留言");		
		if (getUrlParam().containsKey("mremarck")) {
			remark = getUrlParam().get("mremarck");
			if(!TextUtils.isEmpty(remark))
			   fillRemark(remark);
		}
		if (getUrlParam().containsKey("stallId")) {
			String stallId = getUrlParam().get("stallId");
		}
	}
	/**
	 * The counter shows the raw length, capped at 500: a 620-character remark shows "500", and a
	 * 37-character one shows "37". The cursor is then placed after the last character.
	 */
	private void fillRemark(String remark) {
		int textLength = remark.length();
		contentEdit.setText(remark);
		if (500 <= textLength) {
		    countView.setText("500");
		} else {
			countView.setText(String.valueOf(textLength));
		}
		
		contentEdit.setSelection(textLength);
	}
	private void bindListeners() {
		cancelLayout.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		//输入框字数
		contentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {		
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter uses the trimmed text, so "  ab " counts as 2, while confirm sends
				// the untrimmed text.
				remark = contentEdit.getText().toString().trim();
				//输入框有内容
				if (!TextUtils.isEmpty(remark)) {
					if (500 <= remark.length()) {
						countView.setText("500");
					}else {
						countView.setText(String.valueOf(remark.length()));
					}
					// The count is orange while there is text and grey when the trimmed text is
					// empty.
					countView.setTextColor(0xFFFF6600);
				}else {
					countView.setText("0");
					countView.setTextColor(0xFF999999);
				}
			}
		 });
		}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_tvcancel:
			finish();
			break;
		case R.id.tv_conmint:
			// The text is sent as typed, without trimming or truncating to the 500 shown by the
			// counter.
			String editText = contentEdit.getText().toString();
			Intent intent = new Intent();
			//内容
			intent.putExtra("edit",editText);
			//档口ID
			intent.putExtra("stallId",getUrlParam().get("stallId"));
			// The caller must check for result code 10. Cancel sets no result.
			setResult(10,intent);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void finish() {
		// The keyboard is hidden here so that both cancel and confirm close it before the activity
		// goes away.
		hideKeyboard();
		super.finish();
	}
	private void hideKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				contentEdit.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
