/*
 * Inflates one product-specification block into this LinearLayout and exposes each child as a
 * public field for the owning screen to wire up: the specification, price, stock and
 * article-number inputs plus the scan, delete and add controls. Only the price input is filtered.
 * A watcher saves the trimmed text before each edit and moves the cursor to the end on each
 * change. After the change it keeps the new text only when MoneyUtils.isMoney accepts it, and
 * otherwise restores the saved text.
 */
package com.valnonia.store.quickrelease.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.EditTextCloseView;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

public class QuickReleaseSpecificationsView extends LinearLayout {
    public LinearLayout mLlSpecification;
    public EditTextCloseView mEtSpecification;
    public EditTextCloseView mEtPrice;
    public EditTextCloseView mEtStock;
    public EditTextCloseView mEtArticleNumber;
    public ImageView mIvScan;
    public TextView mTvDelete;
    public RelativeLayout mRlAdd;
    public TextView mTvAdd;
    /**
     * Caller-supplied identifier for this block; only the savedElementId constructor sets it, so
     * the other constructors leave it at 0.
     */
    public int id;
    public QuickReleaseSpecificationsView(Context context) {
        super(context);
        init(context);
    }

    public QuickReleaseSpecificationsView(Context context, int savedElementId) {
        super(context);
        this.id = savedElementId;
        init(context);
    }

    public QuickReleaseSpecificationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickReleaseSpecificationsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        View view = View.inflate(context,StoreResources.LayoutRes2.quick_release_specification,this);
        mLlSpecification = (LinearLayout)view.findViewById(StoreResources.IdRes2.ll_specification);
        mEtSpecification = (EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_specification);
        mEtPrice =(EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_price);
        mEtStock =(EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_stock);
        mEtArticleNumber =(EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_article_number);
        mIvScan = (ImageView)view.findViewById(StoreResources.IdRes2.iv_scan);
        mTvDelete = (TextView)view.findViewById(StoreResources.IdRes2.tv_delete);
        mRlAdd =(RelativeLayout)view.findViewById(StoreResources.IdRes2.rl_add);
        mTvAdd =(TextView)view.findViewById(StoreResources.IdRes2.tv_add);
        // Stock and article number get no watcher in this class; only the price input is checked.
        mEtPrice.addTextChangedListener(new TextWatcher() {
            // Price text as it was before the current edit, trimmed, used as the rollback value.
            String temp="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp =mEtPrice.getText().toString().trim();
            }
            // Pinning the cursor to the end keeps it after the last digit when the text is
            // rewritten below.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { mEtPrice.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s!=null){
                    String stemp = s.toString();
                    // Clearing the field is allowed because empty text skips the check. For
                    // example, "9.9" turning into "9.9." is kept if isMoney accepts it and
                    // reverted to "9.9" if not.
                    if(StringUtils2.StringNotNull(stemp) && !stemp.equals(temp)){
                        if(!MoneyUtils.isMoney(stemp)){
                            mEtPrice.setEditText(temp,true);
                        }else{
                            mEtPrice.setEditText(stemp,true);
                        }
                    }
                }

            }
        }
        );
    }
}
