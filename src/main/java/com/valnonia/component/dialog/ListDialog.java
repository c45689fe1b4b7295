/*
 * Abstract dialog that shows a title, an extra text action, a close icon and a list of T.
 * Subclasses supply the adapter through getAdapter and may swap the layout through getViewId.
 * updataList creates the adapter on its first call and afterwards pushes new data into that same
 * adapter.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;

public abstract class ListDialog<T> extends BaseDialog {
    protected TextView title;
    protected TextView other;
    protected ImageView cancel;
    protected ListView list;

    
    public ListDialog(BaseActivity context) {
        super(context);
    }

    public ListDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected ListDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    @Override
    public void initView() {
        // Any layout returned by getViewId must still contain every id looked up below.
        setView(getViewId());
        title = (TextView) findViewById(ComponentResources.Id.title);
        list = (ListView) findViewById(ComponentResources.Id.lv_address);
        cancel = (ImageView) findViewById(ComponentResources.Id.tv_cancel);
        other = (TextView) findViewById(ComponentResources.Id.tv_other_address);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This also replaces the close icon's dismiss handler, so the given listener must close the
     * dialog itself when the icon is tapped.
     */
    public void setClickListener(View.OnClickListener listener){
        title.setOnClickListener(listener);
        other.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    } 
    
    
    public int getViewId() {
        return ComponentResources.Layout.dialog_common_list;
    }

    abstract public BaseListAdapter<T> getAdapter(ArrayList<T> data);
    
    BaseListAdapter<T> adapter;

    /**
     * Does nothing until initView has bound list, so data passed earlier is dropped. The first
     * call with a bound list builds the adapter from data; later calls reuse it through
     * changeDataUi.
     */
    public void updataList(ArrayList<T> data) {
        if (list != null) {
            if (adapter == null) {
                adapter = getAdapter(data);
                list.setAdapter(adapter);
            } else {
                adapter.changeDataUi(data);
            }
        }
    }
}
