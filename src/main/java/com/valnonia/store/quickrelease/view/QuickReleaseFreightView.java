/*
 * Inflates the freight layout into this LinearLayout and exposes the freight label, weight row and
 * weight input as public fields for the owning screen. It also filters what can be typed into the
 * weight input. Before each edit the watcher saves the trimmed current text, and on each change it
 * moves the cursor to the end. After the change it keeps the new text if MoneyUtils.isMoney
 * accepts it, and otherwise writes the saved text back.
 */
package com.valnonia.store.quickrelease.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.EditTextCloseView;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

public class QuickReleaseFreightView extends LinearLayout {
    public TextView mTvFreightSet;
    public LinearLayout mLlWeight;
    public EditTextCloseView mEtWeight;

    public QuickReleaseFreightView(Context context) {
        super(context);
        init(context);
    }

    public QuickReleaseFreightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuickReleaseFreightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        // Passing this as the root attaches the layout to this view and returns this view, so the
        // lookups below search the inflated children.
        View view = View.inflate(context,StoreResources.LayoutRes2.quick_release_freight,this);
        mTvFreightSet =(TextView)view.findViewById(StoreResources.IdRes2.tv_freight_set);
        mLlWeight = (LinearLayout)view.findViewById(StoreResources.IdRes2.ll_weight);
        mEtWeight = (EditTextCloseView)view.findViewById(StoreResources.IdRes2.et_weight);
        mEtWeight.addTextChangedListener(new TextWatcher() {
                                             // The last accepted text, trimmed; a rejected edit is
                                             // rolled back to this value.
                                             String temp="";
                                             @Override
                                             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                 temp =mEtWeight.getText().toString().trim();
                                             }
                                             // Keeping the cursor at the end means a rollback or
                                             // rewrite does not leave it in the middle of the
                                             // number.
                                             @Override
                                             public void onTextChanged(CharSequence s, int start, int before, int count) {mEtWeight.setSelection(s.length());
                                             }

                                             @Override
                                             public void afterTextChanged(Editable s) {
                                                 if(s!=null){
                                                     String stemp = s.toString();
                                                     // Empty text is never checked, so the field can be
                                                     // cleared. For example, if "12" becomes "12x" and
                                                     // isMoney rejects it, the field is set back to "12".
                                                     if(StringUtils2.StringNotNull(stemp) && !stemp.equals(temp)){
                                                         if(!MoneyUtils.isMoney(stemp)){
                                                             mEtWeight.setEditText(temp,true);
                                                         }else{
                                                             mEtWeight.setEditText(stemp,true);
                                                         }
                                                     }
                                                 }

                                             }
                                         }
        );
    }
}
