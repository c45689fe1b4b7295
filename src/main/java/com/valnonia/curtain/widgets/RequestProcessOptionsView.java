/*
 * Option-picker row built like RequestProcessEditView but with no hint or length limit. It reads
 * the label, value and divider attributes, inflates the options layout, forwards taps on the right
 * text to the base listener, and recolours that text when it changes. Placeholder prompts show in
 * a lighter grey than a chosen value.
 */
package com.valnonia.curtain.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;

public class RequestProcessOptionsView extends RequestProcessBaseView {

    private String leftText;
    private String rightText;
    /**
     * Both flags start false and change only when their attribute is present.
     */
    private boolean isBottom;
    private boolean isTop;

    private View mVTop;
    private TextView mLeftText;
    private TextView mRightText;
    private View mVBottom;



    public RequestProcessOptionsView(Context context) {
        super(context);
        init(context, null, 0);
    };


    public RequestProcessOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RequestProcessOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    //1.初始化
    private void init(Context context,AttributeSet attrs, int defStyleAttr){
        // defStyleAttr lets a theme style supply values; 0 means no default style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, CurtainRoutes.styleable.RequstProcrssView, defStyleAttr, 0);
        initTypedArray(a);
        initView(context);
    }

    //2.初始化自定义属性
    private void initTypedArray(final TypedArray a) {
        if (a != null) {
            if (a.hasValue(CurtainRoutes.styleable.RequstProcrssView_leftTextView)) {
                leftText = a.getString(CurtainRoutes.styleable.RequstProcrssView_leftTextView);
            }
            if (a.hasValue(CurtainRoutes.styleable.RequstProcrssView_rightTextView)) {
                rightText = a.getString(CurtainRoutes.styleable.RequstProcrssView_rightTextView);
            }
            if (a.hasValue(CurtainRoutes.styleable.RequstProcrssView_topLines)) {
                isTop = a.getBoolean(CurtainRoutes.styleable.RequstProcrssView_topLines, false);
            }
            if (a.hasValue(CurtainRoutes.styleable.RequstProcrssView_bottomLines)) {
                // Here the bottomLines fallback is false, while the edit row passes true.
                isBottom = a.getBoolean(CurtainRoutes.styleable.RequstProcrssView_bottomLines, false);
            }
            // The array is recycled here, so initView works only from the copied fields.
            a.recycle();
        }
    }

    //3.初始化控件,设置控件属性
    private void initView(final Context context){
        // The lookups below need the inflated layout to contain the ids v_top, left_text,
        // right_text and v_bottom.
        inflate(context, CurtainRoutes.layout.view_requst_procrss_options, this);

        mVTop = findViewById(CurtainRoutes.id.v_top);
        mLeftText = (TextView)findViewById(CurtainRoutes.id.left_text);
        mRightText = (TextView)findViewById(CurtainRoutes.id.right_text);
        mVBottom = findViewById(CurtainRoutes.id.v_bottom);

        mVTop.setVisibility(isTop ? View.VISIBLE : View.GONE);
        mVBottom.setVisibility(isBottom ? View.VISIBLE : View.GONE);
        // Any string that fails StringUtils2.StringNotNull becomes an empty string.
        mLeftText.setText(StringUtils2.StringNotNull(leftText) ? leftText : "");
        mRightText.setText(StringUtils2.StringNotNull(rightText) ? rightText : "");


        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row itself is passed, so a listener can tell rows apart and open the right
                // picker.
                if(mOnRightTextClickLitener != null) {
                    mOnRightTextClickLitener.OnRightTextClick(RequestProcessOptionsView.this);
                }
            }
        });

        // The watcher is added after the initial setText, so text from the rightTextView attribute
        // keeps the layout's colour until the text next changes. After that it fires on every
        // change, including setText from code.
        mRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Text that fails StringNotNull leaves the current colour unchanged.
                if (StringUtils2.StringNotNull(content)) {
                    // The match is exact: the two prompt strings get lighter grey 0xff999999, and
                    // anything else counts as a chosen value and gets darker 0xff666666. For
                    // example, setting a chosen period switches to 666666, and setting "请选择" back
                    // restores 999999.
                    if (content.equals("请选择") || content.equals("请选择工期")){
                        mRightText.setTextColor(0xff999999);
                    } else {
                        mRightText.setTextColor(0xff666666);
                    }
                }
            }
        });

    }

    /**
     * The setters only replace the stored reference and do not re-attach the listeners or watcher
     * to the new view.
     */
    public View getmVTop() {
        return mVTop;
    }

    public void setmVTop(View mVTop) {
        this.mVTop = mVTop;
    }

    public TextView getmLeftText() {
        return mLeftText;
    }

    public void setmLeftText(TextView mLeftText) {
        this.mLeftText = mLeftText;
    }

    public TextView getmRightText() {
        return mRightText;
    }

    public void setmRightText(TextView mRightText) {
        this.mRightText = mRightText;
    }

    public View getmVBottom() {
        return mVBottom;
    }

    public void setmVBottom(View mVBottom) {
        this.mVBottom = mVBottom;
    }
}
