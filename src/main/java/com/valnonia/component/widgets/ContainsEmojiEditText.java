/*
 * EditText that undoes any insertion of two or more characters containing a character outside the
 * accepted ranges, such as an emoji stored as a surrogate pair. A TextWatcher takes a snapshot of
 * the text before each change and checks the inserted span afterwards. On a match it restores the
 * snapshot and puts the cursor at the end, and a resetText flag keeps that restore from being
 * checked again.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.melnotix.architecture.tracker.utils.LogUtil;

/**
 * 这是一个判断EditText中是否有Emoji表情的公共控件
 */
public class ContainsEmojiEditText extends EditText {
	private Context mContext;

	public ContainsEmojiEditText(Context context) {
		super(context);
		mContext = context;
		initEditText();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initEditText();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initEditText();
	}

	/**
	 * 状态记录
	 */
	private String inputAfterText;
	private int cursorPos;
	private boolean resetText;

	private void initEditText() {

		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Skipped while restoring, so the snapshot stays the text from before the rejected
				// insertion.
				if(!resetText) {
					cursorPos = getSelectionEnd();
					inputAfterText = s.toString();
				}
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					if (!resetText) {
						if (count >= 2) { //表情符号的字符长度最小为2
							// The inserted span is the count chars starting at start.
							CharSequence input = s.subSequence(start, start + count);
							if (containsEmoji(input.toString())) {
								// Set before setText because setText fires this watcher again
								// synchronously; that nested onTextChanged takes the else branch
								// and clears the flag.
								resetText = true;
								// 恢复输入前的文本，光标移到末尾
								setText(inputAfterText);
								CharSequence text = getText();
								if (text != null) {
									Selection.setSelection((Spannable) text, text.length());
								}
							}
						}
					} else {
						resetText = false;
					}
				}catch (Exception e){
					LogUtil.e("ContainsEmojiEditText.onTextChanged() error");
				}
			}
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 检测是否有emoji表情
	 */
	public static boolean containsEmoji(String source) {
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			// Surrogate halves 0xD800 to 0xDFFF fall outside every accepted range, so any
			// character beyond the Basic Multilingual Plane is reported; tab, line feed and
			// carriage return pass.
			if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
				return true;
			}
		}
		return false;
	}

	// 判断是否是非Emoji的普通字符
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}
}
