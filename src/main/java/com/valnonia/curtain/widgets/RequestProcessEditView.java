/*
 * Labelled input row. The constructors read the RequstProcrssView attributes (left label, right
 * text, hint, maximum length, top and bottom divider flags), then inflate the edit layout and
 * apply them. Attributes must be read before initView, because initView uses the fields they fill.
 * Taps on the right text go to the listener held by RequestProcessBaseView, and the getters expose
 * the inflated child views.
 */
package com.valnonia.curtain.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;

public class RequestProcessEditView extends RequestProcessBaseView {

    private String leftText;
    private String rightText;
    private String hintText;
    /**
     * Both divider flags start false and change only when their attribute is present, so the
     * getBoolean fallbacks below are reached only for a present attribute.
     */
    private boolean isBottom;
    private boolean isTop;

    //最大长度限制
    private int maxLength = Integer.MAX_VALUE;

    private View mVTop;
    private TextView mLeftText;
    private TextView mRightText;
    private View mVBottom;

    public RequestProcessEditView(Context context) {
        super(context);
        init(context,null,0);
    }

    public RequestProcessEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public RequestProcessEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    //1.初始化
    public void init(Context context,AttributeSet attrs, int defStyleAttr){
        // defStyleAttr is passed through so a theme style can supply values; 0 means no default
        // style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, CurtainRoutes.styleable.RequstProcrssView, defStyleAttr, 0);
        initTypedArray(a);
        initView(context);
    }

    //2.初始化自定义属性
    public void initTypedArray(final TypedArray a){
        if(a != null) {
            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_leftTextView)){
                leftText = a.getString(CurtainRoutes.styleable.RequstProcrssView_leftTextView);
            }
            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_rightTextView)){
                rightText = a.getString(CurtainRoutes.styleable.RequstProcrssView_rightTextView);
            }
            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_hintTextView)){
                hintText = a.getString(CurtainRoutes.styleable.RequstProcrssView_hintTextView);
            }

            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_maxLength)){
                maxLength = a.getInteger(CurtainRoutes.styleable.RequstProcrssView_maxLength, Integer.MAX_VALUE);
            }

            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_topLines)){
                isTop = a.getBoolean(CurtainRoutes.styleable.RequstProcrssView_topLines, false);
            }
            if(a.hasValue(CurtainRoutes.styleable.RequstProcrssView_bottomLines)){
                isBottom = a.getBoolean(CurtainRoutes.styleable.RequstProcrssView_bottomLines, true);
            }
            // The array is recycled here and must not be used after initTypedArray returns.
            a.recycle();
        }

    }


    //3.初始化控件,设置控件属性
    public void initView(final Context context){
        // The lookups below need the inflated layout to contain the ids v_top, left_text,
        // right_text and v_bottom.
        inflate(context, CurtainRoutes.layout.view_requst_procrss_edit, this);

        mVTop = findViewById(CurtainRoutes.id.v_top);
        mLeftText = (TextView)findViewById(CurtainRoutes.id.left_text);
        mRightText = (TextView)findViewById(CurtainRoutes.id.right_text);
        mVBottom = findViewById(CurtainRoutes.id.v_bottom);

        mVTop.setVisibility(isTop ? View.VISIBLE : View.GONE);
        mVBottom.setVisibility(isBottom ? View.VISIBLE : View.GONE);
        // Any string that fails StringUtils2.StringNotNull is replaced by an empty string rather
        // than passed as is.
        mLeftText.setText(StringUtils2.StringNotNull(leftText) ? leftText : "");
        mRightText.setText(StringUtils2.StringNotNull(rightText) ? rightText : "");
        mRightText.setHint(StringUtils2.StringNotNull(hintText) ? hintText : "");

        //设置最大输入长度
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        mRightText.setFilters(filters);

        mRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnRightTextClickLitener != null) {
                    // Passing the row lets one listener serve many rows and tell them apart by
                    // view.
                    mOnRightTextClickLitener.OnRightTextClick(RequestProcessEditView.this);
                }
            }
        });
    }


    /**
     * The setters below only swap the stored reference; a replacement view is not added to the
     * layout and gets none of the setup in initView.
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
