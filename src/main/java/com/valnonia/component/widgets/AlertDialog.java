/*
 * Builds a custom dialog through chained setters that record show flags, texts and click handlers,
 * then applies them all in setLayout when show is called. builder must run after the constructor
 * and before any setter, because it inflates the layout, assigns every view and creates the Dialog
 * that the setters touch. Buttons wired through the ConfirmListener pass true for confirm or false
 * for cancel, together with the second input's text, and then dismiss the dialog. The boolean
 * flags are the state shared between the setters and setLayout, so the order of setter calls
 * decides what is shown.
 */
package com.valnonia.component.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.DensityUtils;

/**
 * 对话框. <br/>
 * 支持标题、图标、输入框1 和 输入框2<br/>
 */
public class AlertDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private TextView btn_neg;
	private TextView btn_pos;
	private TextView tv_singleButton ;
	private ImageView img_line;
	private LinearLayout ll_doublebutton; //双按钮
	private LinearLayout ll_singele; //单按钮
	private Display display;
	private EditText edit_txt; //输入框
	private EditText edit_txt2; //输入框
	/**
	 * Kept so that setLayout can write it again at show time; it stays null until a non-empty
	 * setTitle call.
	 */
	private String title ;
	/**
	 * Each flag starts false, so every optional part stays hidden unless a setter turns it on;
	 * setLayout reads them at show time.
	 */
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;
	private boolean showEditText = false;
	private boolean showEditText2 = false; //显示输入框2
	private boolean showImgTitel = false;  //顶部图标布局
	private boolean showSingleStr = false; //单按钮

	/**
	 * May be null; every click handler checks it before calling sure.
	 */
	private DialogListeners.ConfirmListener callBack;
	private ImageView iv_titelImg ;		//图标


	/**
	 * With no callback, the buttons wired to ConfirmListener only dismiss the dialog.
	 */
	public AlertDialog(Context context) {
		this(context,null);
	}

	public AlertDialog(Context context,DialogListeners.ConfirmListener callBack) {
		this.context = context;
		this.callBack = callBack;

		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// The display is cached so that builder can size the dialog from the screen width.
		display = windowManager.getDefaultDisplay();
	}

	public AlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(ComponentResources.Layout.view_alertdialog, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(ComponentResources.Id.lLayout_bg);

		// Every optional view starts GONE here, and setLayout later reveals only what the flags
		// ask for.
		txt_title = (TextView) view.findViewById(ComponentResources.Id.txt_title);   //标题
		txt_title.setVisibility(View.GONE);
		txt_title.getPaint().setFakeBoldText(true); // 加粗

		txt_msg = (TextView) view.findViewById(ComponentResources.Id.txt_msg);
		txt_msg.setVisibility(View.GONE);

		btn_neg = (TextView) view.findViewById(ComponentResources.Id.btn_neg);//取消按键
		btn_neg.setVisibility(View.GONE);

		btn_pos = (TextView) view.findViewById(ComponentResources.Id.btn_pos);//确认按键
		btn_pos.setVisibility(View.GONE);

		img_line = (ImageView) view.findViewById(ComponentResources.Id.img_line);//线条
		img_line.setVisibility(View.GONE);

		edit_txt = (EditText) view.findViewById(ComponentResources.Id.edit_txt); //输入框（编辑）
		edit_txt.setVisibility(View.GONE);

		edit_txt2 = (EditText) view.findViewById(ComponentResources.Id.edit_txt2); //输入框（编辑）
		edit_txt2.setVisibility(View.GONE);

		iv_titelImg  = (ImageView) view.findViewById(ComponentResources.Id.iv_titelImg); 	//图标
		iv_titelImg.setVisibility(View.GONE);

		// The double-button row is not hidden here; only setLayout hides it, when a single-button
		// row takes its place.
		ll_doublebutton = (LinearLayout) view.findViewById(ComponentResources.Id.ll_doublebutton); //双按钮容器
 		tv_singleButton = (TextView) view.findViewById(ComponentResources.Id.tv_singleButton);   //单按钮
		tv_singleButton.setVisibility(View.GONE);

		ll_singele = (LinearLayout) view.findViewById(ComponentResources.Id.ll_singele); //单按钮容器
		ll_singele.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, ComponentResources.Style.AlertDialogStyle);
		// After the view is attached, its background is sized to 85% of the display width, with
		// the height wrapping its content: on a 1080 px wide display, (int) (1080 * 0.85) = 918
		// px.
		dialog.setContentView(view);

		// 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT));


		return this;
	}

	public AlertDialog setTitle(String title) {
		showTitle = true;
		// An empty string leaves the title field unchanged, so setLayout writes back any earlier
		// title, or null, which shows as empty. Only a non-empty title gets the rounded top
		// background.
		if ("".equals(title)) {
			txt_title.setText("");
		} else {
			txt_title.setText(title);
			txt_title.setBackgroundResource(ComponentResources.drawable.shape_dialog_corner_up); //设置背景
			this.title = title;
		}

		return this;
	}

	/**
	 * 设置标题的背景
	 */
	public AlertDialog setTitleBackgroundResource(int resId){
		txt_title.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置正面按键的颜色
	 */
	public AlertDialog setPosButtonColorResource(int resId){
		btn_pos.setTextColor(context.getResources().getColor(resId));
		return this;
	}

	/**
	 * A String argument resolves to the String overload, so this one is reached only with other
	 * CharSequence types; the text must not be null, because toString is called on it.
	 */
	public AlertDialog setTitle(CharSequence text) {
		showTitle = true;
		txt_title.setText(text);
		this.title = text.toString();
		return this;
	}

	public AlertDialog setMsg(String msg) {
		showMsg = true;
		txt_msg.setText(msg);
		return this;
	}

	public AlertDialog setMsg(CharSequence msg) {
		showMsg = true;
		txt_msg.setText(msg);
		return this;
	}


	/**
	 * 设置消息文字的对齐方式
	 */
	public AlertDialog setMsgGravity(int gravity){
		txt_msg.setGravity(gravity);
		return this;
	}

	public AlertDialog setMsgPadding()
	{
		int padding= DensityUtils.dip2px(context,20.0F);
		txt_msg.setPadding(padding,0,padding,0);
		return this;
	}

	/**
	 * Like every setter, this needs builder to have run first, because dialog is null until then.
	 */
	public AlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}


	// 设置点击对话框外部是否关闭对话框
	public AlertDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	// 确认按键
	public AlertDialog setPositiveButton(String text) {

		showPosBtn = true;
		// An empty label falls back to the localized ok string; the callback runs before the
		// dialog is dismissed.
		if ("".equals(text)) {
			btn_pos.setText(context.getResources().getString(ComponentResources.Strings.ok));
		} else {
			btn_pos.setText(text);
		}


		btn_pos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(callBack != null) callBack.sure(true,getEditText2Value());
				dialog.dismiss();
			}
		});

		return this;
	}

	// 确认按键，可要求输入框2不为空才生效
	public AlertDialog setPositiveButton(String text, final boolean isJudgeEditText1, boolean isMustInput)
	{
		showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText(context.getResources().getString(ComponentResources.Strings.ok));
		} else {
			btn_pos.setText(text);
		}

		// isMustInput only picks the starting label color: alpha 0x66 (about 40% opaque) when
		// input is required, fully opaque otherwise.
		if(isMustInput)
		{
			btn_pos.setTextColor(0x66ff6600);
		}
		else
		{
			btn_pos.setTextColor(0xffFF6600);
		}

		btn_pos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Despite its name, isJudgeEditText1 checks the second input. When it is true, a
				// click with a blank or whitespace-only second input does nothing and the dialog
				// stays open.
				if(!isJudgeEditText1 || !TextUtils.isEmpty(edit_txt2.getText().toString().trim()))
				{
					if(callBack != null) callBack.sure(true,getEditText2Value());
					dialog.dismiss();
				}
			}
		});

		return this;
	}


	/**
	 * 取消按键
	 */
	public AlertDialog setNegativeButton(String text){
		showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText(context.getResources().getString(ComponentResources.Strings.cancel));
		} else {
			btn_neg.setText(text);
		}

		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The cancel path still reports the current second-input text, with false as the
				// first argument.
				if(callBack != null) callBack.sure(false, getEditText2Value());
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 顶部图标
	 * @param resId  图标资源ID
	 */
	public void setImgSrc(int resId)
	{
		// Clears showTitle, so a setTitle made earlier is not shown; a setTitle made after this
		// call turns it back on. Returns void, which ends a chain.
		showTitle = false;
		showImgTitel = true;
		iv_titelImg.setImageDrawable(context.getResources().getDrawable(resId));
		iv_titelImg.setVisibility(View.VISIBLE);
	}

	//单按键
	public void setSingleButtonStr(String text)
	{
		showSingleStr = true;
		// Also sets showPosBtn, so setLayout shows the single-button row in place of the button row.
		showPosBtn = true;
		// A null or empty label falls back to the same fixed text that setLayout uses for its
		// default button.
		if(TextUtils.isEmpty(text))
		{
			text = "确定";
		}

		tv_singleButton.setText(text);
		tv_singleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(callBack != null) callBack.sure(true, getEditText2Value());
				dialog.dismiss();
			}
		});
	}

	//单按键，flag 为 true 时使用白色背景
	public void setSingleButtonStr(String text, boolean flag)
	{
		showSingleStr = true;
		showPosBtn = true;
		if(TextUtils.isEmpty(text))
		{
			text = "确定";
		}

		// flag only chooses the background of the single-button row; the click behaves the same as
		// in the one-argument version.
		if(flag)
		{
			ll_singele.setBackgroundResource(ComponentResources.drawable.shape_dialog_white_text);
		}else
		{
			ll_singele.setBackgroundResource(ComponentResources.drawable.shape_dialog_corner_text);
		}

		tv_singleButton.setText(text);
		tv_singleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(callBack != null) callBack.sure(true, getEditText2Value());
				dialog.dismiss();
			}
		});
	}

	public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {

		showPosBtn = true;

		if ("".equals(text)) {
			btn_pos.setText(context.getResources().getString(ComponentResources.Strings.ok));
		} else {
			btn_pos.setText(text);
		}


		btn_pos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This overload bypasses callBack entirely: the given listener, if any, runs and
				// the dialog is then dismissed.
				if (listener != null)
					listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText(context.getResources().getString(ComponentResources.Strings.cancel));
		} else {
			btn_neg.setText(text);
		}

		btn_neg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * 输入框设置
	 */
	public AlertDialog setEditTxt() {

		// The two input flags exclude each other, so whichever of setEditTxt and setEditTxt2 runs
		// last decides which field is shown.
		showEditText = true;
		showEditText2 = false;

		edit_txt2.setSelection(edit_txt2.getText().length());

		return this;
	}

	/**
	 * 输入框设置
	 */
	public AlertDialog setEditTxt2(final String hint) {

		edit_txt2.setHint(hint);
		edit_txt2.setSelection(edit_txt2.getText().length());
		showEditText = false;
		showEditText2 = true;

		// 根据输入内容切换确认按键颜色
		edit_txt2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					btn_pos.setTextColor(0xffFF6600);
				} else {
					btn_pos.setTextColor(0x66ff6600);
				}
			}
		});


		return this;
	}

	/**
	 * 输入框设置 2
	 */
	public AlertDialog setEditTxt2(String text, final boolean ishint) {

		// Hint mode starts with a faded label because the field may still be empty; text mode
		// starts opaque.
		if (ishint) {
			edit_txt2.setHint(text);
			btn_pos.setTextColor(0x66ff6600);

		} else {
			edit_txt2.setText(text);
			btn_pos.setTextColor(0xffFF6600);
		}
		edit_txt2.setSelection(edit_txt2.getText().length());
		showEditText = false;
		showEditText2 = true;

		// 根据输入内容切换确认按键颜色
		edit_txt2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					btn_pos.setTextColor(0xffFF6600);
				} else {
					btn_pos.setTextColor(0x66ff6600);
				}
			}
		});


		return this;
	}

	/**
	 * 输入框设置 3
	 */
	public AlertDialog setEditTxt2(String text, final boolean ishint, boolean isNum) {

		if (ishint) {
			edit_txt2.setHint(text);
			btn_pos.setTextColor(0x66ff6600);

		} else {
			edit_txt2.setText(text);
			btn_pos.setTextColor(0xffFF6600);
		}
		//输入数字方式
		if (isNum) {
			// Applied after the text is set, so the switch to a numeric keyboard does not touch
			// the initial value.
			edit_txt2.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		edit_txt2.setSelection(edit_txt2.getText().length());
		showEditText = false;
		showEditText2 = true;

		// 根据输入内容切换确认按键颜色
		edit_txt2.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					btn_pos.setTextColor(0xffFF6600);
				} else {
					btn_pos.setTextColor(0x66ff6600);
				}
			}
		});

		return this;
	}

	/**
	 * 设置输入框字数
	 */
	public AlertDialog setEditTextWordNum(int wordNum) {
		//限制数量
		edit_txt2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(wordNum)});
		return this;
	}

	/**
	 * 限制输入类型
	 */
	public AlertDialog setEditTextDigits(String digits) {
		edit_txt2.setKeyListener(DigitsKeyListener.getInstance(digits));
		return this;
	}

	/**
	 * 限制输入现金格式
	 */
	public AlertDialog setEditTextCashPatter() {
		edit_txt2.setFilters(new InputFilter[]{new CashierInputFilter()});
		return this;
	}

	/**
	 * 输入框数字设置
	 */
	public AlertDialog setEditTxtNum(String text) {


		// Unlike setEditTxt2, this adds no watcher, so the label color does not follow the input.
		edit_txt2.setText(text);
		edit_txt2.setInputType(InputType.TYPE_CLASS_NUMBER);
		edit_txt2.setSelection(edit_txt2.getText().length());
		showEditText = false;
		showEditText2 = true;
		return this;
	}

	//对话框2 输入项
	public String getEditText2Value() {

		String editText = "";
		if(edit_txt2.getText() != null){
			// Reading the value also moves the cursor to the end, because the click handlers call
			// this.
			edit_txt2.setSelection(edit_txt2.getText().length());//防止没有点击光标
			editText = edit_txt2.getText().toString();
		}

		return editText;
	}

	//对话框1 输入项
	public String getEditTextValue() {

		String editText = "";
		if(edit_txt.getText() != null){
			editText = edit_txt.getText().toString();
		}

		return editText;
	}

	private void setLayout() {
		// When neither a title nor a message was set, the fixed default title is shown so the
		// dialog is never blank.
		if (!showTitle && !showMsg) {
			txt_title.setText("提示");
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
			txt_title.setText(title);
		}

		if (showMsg) {
			txt_msg.setVisibility(View.VISIBLE);
		}


		if (showEditText) {
			edit_txt.setVisibility(View.VISIBLE);
		}

		if (showEditText2) {
			edit_txt2.setVisibility(View.VISIBLE);
		}


		// With no buttons set, a default confirm button closes the dialog without calling
		// callBack.
		if (!showPosBtn && !showNegBtn) {
			btn_pos.setText("确定");
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(ComponentResources.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		// Example: setPositiveButton and setNegativeButton both called gives two visible buttons
		// with right and left backgrounds and the divider line between them.
		if (showPosBtn && showNegBtn) {

			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(ComponentResources.drawable.alertdialog_right_selector);

			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(ComponentResources.drawable.alertdialog_left_selector);

			img_line.setVisibility(View.VISIBLE);
		}

		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(ComponentResources.drawable.alertdialog_single_selector);
		}

		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(ComponentResources.drawable.alertdialog_single_selector);
		}

		// A single button replaces the double-button row when an icon stands in for the
		// title.
		if(showSingleStr && showImgTitel && !showTitle)
		{
			tv_singleButton.setVisibility(View.VISIBLE);
			ll_doublebutton.setVisibility(View.GONE);
			ll_singele.setVisibility(View.VISIBLE);
		}

		// Here too the single-button row is shown in place of the double-button row.
		if(showSingleStr && showPosBtn)
		{
			// setSingleButtonStr always sets showPosBtn as well, so every single-button dialog
			// reaches this block and swaps the rows.
			ll_doublebutton.setVisibility(View.GONE);
			ll_singele.setVisibility(View.VISIBLE);
			tv_singleButton.setVisibility(View.VISIBLE);
		}
	}

	public void show() {
		// setLayout only ever makes views visible, apart from hiding the double-button row, so
		// clearing a flag after one show does not hide anything on a later show.
		setLayout();
		dialog.show();
	}

	public void dismiss(){
		dialog.dismiss();
	}

	public boolean isShowing(){
		return dialog.isShowing();
	}

	public void cancel(){
		// Unlike dismiss, cancel also fires any cancel listener set on the Dialog before closing
		// it.
		dialog.cancel();
	}
}
