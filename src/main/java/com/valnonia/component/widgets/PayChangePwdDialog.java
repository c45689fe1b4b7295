/*
 * Builds and shows a full-screen dialog for entering a payment password, with a title, two
 * optional message lines, a close icon and a forgot-password text. builder() inflates the layout
 * and creates the Dialog, so it must run before show() and before any setter that touches a view.
 * Text typed into the PasswordInputView goes through mOnTextChanged to the registered OnPwdText.
 * dismiss() reports onCancel to that same listener, but the close icon only dismisses the dialog.
 */
package com.valnonia.component.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.SpannableBuilder;

public class PayChangePwdDialog implements View.OnClickListener{
	private Context context;
	private Dialog dialog;
	private LinearLayout pay_layout;
	private TextView txt_title;
	private TextView txt_msg1,txt_msg2;
	private TextView tv_losspwd;
	private ImageView iv_close;
	private DialogListeners.ConfirmListener callBack;
	private PasswordInputView passwordInputView;
	/**
	 * Optional receiver of entered text and cancel events; it is read when each event happens, so
	 * it may be set before or after builder().
	 */
	private OnPwdText mOnPwdText;
	public PayChangePwdDialog(Context context,DialogListeners.ConfirmListener callBack){
		this.context = context;
		this.callBack = callBack;
	}
	public PayChangePwdDialog(Context context){
		this(context,null);
	}
	/**
	 * Each call inflates a fresh view and creates a new Dialog, replacing every stored view
	 * reference, so setters act on the most recent build.
	 */
	public PayChangePwdDialog builder(){
		View view = LayoutInflater.from(context).inflate(ComponentResources.layout.view_pay_pwd_dialog,null);
		pay_layout = (LinearLayout) view.findViewById(ComponentResources.id.pay_Layout);
		txt_title = (TextView) view.findViewById(ComponentResources.id.txt_title);
		iv_close = (ImageView) view.findViewById(ComponentResources.id.iv_close);
		iv_close.setOnClickListener(this);
		txt_msg1 = (TextView) view.findViewById(ComponentResources.id.txt_msg1);
		txt_msg2 = (TextView) view.findViewById(ComponentResources.id.txt_msg2);
		// INVISIBLE keeps the space of both message lines reserved, so the layout does not shift
		// when they are shown later.
		txt_msg1.setVisibility(View.INVISIBLE);
		txt_msg2.setVisibility(View.INVISIBLE);
		passwordInputView = (PasswordInputView) view.findViewById(ComponentResources.id.passwordInputView);
		passwordInputView.setOnTextChanged(mOnTextChanged);
		passwordInputView.setFocusable(true);
		tv_losspwd = (TextView) view.findViewById(ComponentResources.id.tv_losspwd);//忘记密码按钮
		dialog = new Dialog(context,ComponentResources.style.PayAccountDialogStyle);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置dialog全屏时
		//输入框获得焦点时弹出软键盘
		passwordInputView.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// This runs only when the field gains focus: the window becomes focusable for
				// input methods and the keyboard is asked to stay visible. Losing focus changes
				// nothing.
				if (hasFocus)
				{
					dialog.getWindow().clearFlags(
							WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
									WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//这两个是为了让软键盘弹起
					dialog.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		return this;
	}
	/**
	 * Shows only when builder() has run, the context is an Activity that is not finishing, and the
	 * dialog is not already showing. Otherwise it silently does nothing, for example when given an
	 * application Context.
	 */
	public PayChangePwdDialog show(){
		if(dialog != null){
			if(context != null && context instanceof Activity){
				Activity activity = (Activity) context;
				if(!(activity.isFinishing()) && !dialog.isShowing()){
					dialog.show();
				}
			}
		}
		return this;
	}
	/**
	 * Switches between VISIBLE and INVISIBLE, so a hidden line still takes its space;
	 * setMsg2Visibility works the same way for the second line.
	 */
	public void setMsg1Visibility(boolean isTrue){
		if(isTrue){
			txt_msg1.setVisibility(View.VISIBLE);
		}else{
			txt_msg1.setVisibility(View.INVISIBLE);
		}

	}

	public void setMsg2Visibility(boolean isTrue){
		if(isTrue){
			txt_msg2.setVisibility(View.VISIBLE);
		}else{
			txt_msg2.setVisibility(View.INVISIBLE);
		}

	}
	private String title;
	/**
	 * An empty string clears the text but leaves the stored title unchanged; any other value,
	 * including null, is passed to setText and stored.
	 */
	public PayChangePwdDialog setTitle(String title){
		if("".equals(title)){
			txt_title.setText("");
		}else{
			txt_title.setText(title);
			this.title = title;
		}
		return this;
	}
	
	public PayChangePwdDialog setMsg1(CharSequence chars){
		if(chars != null){
			txt_msg1.setText(chars);
		}
		return this;
	}
	/**
	 * Showing the second line hides the first with GONE, which also removes its space; a null
	 * builder leaves both lines as they were.
	 */
	public PayChangePwdDialog setMsg2(SpannableBuilder sb){
		if(sb != null){
			txt_msg2.setVisibility(View.VISIBLE);
			txt_msg2.setText(sb.toSpannableString());
			txt_msg1.setVisibility(View.GONE);
		}
		return this;
	}
	
	public PayChangePwdDialog setLossIsVisibility(boolean isShow){
		if(isShow){
			tv_losspwd.setVisibility(View.VISIBLE);
		}else{
			tv_losspwd.setVisibility(View.GONE);
		}
		return this;
	}
	/**
	 * Returns null until builder() has created the view, so callers can attach a click listener
	 * only after building.
	 */
	public View getLossText(){
		if(tv_losspwd != null){
			return tv_losspwd;
		}
		return null;
	}
	
	/**
	 * Unlike the close icon, this also notifies OnPwdText.onCancel, even when the dialog was never
	 * built.
	 */
	public void dismiss(){
		if(dialog != null){
			dialog.dismiss();
		}
		if(mOnPwdText != null){
			mOnPwdText.onCancel();
		}
	}
	private PasswordInputView.OnTextChanged mOnTextChanged = new PasswordInputView.OnTextChanged() {
		@Override
		public void OnGetText(final String inputText) {
			if(mOnPwdText != null){
				mOnPwdText.OnGetPwdText(inputText);
			}
		}
	};

	public interface OnPwdText{
		void OnGetPwdText(String text);
		void onCancel();
	}
	
	public void setOnPwdText(OnPwdText onPwdText){
		mOnPwdText = onPwdText;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ComponentResources.id.iv_close){
			dialog.dismiss();
		}
	}
	/**
	 * Does nothing until builder() has created the input view.
	 */
	public void cleanInputPwd(){
		if(passwordInputView != null){
			passwordInputView.setText("");
		}
		
	}
}
