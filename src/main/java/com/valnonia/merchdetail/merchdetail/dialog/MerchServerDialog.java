/*
 * A list dialog of MerchServer entries that sets its own title text, anchors at the bottom of the
 * screen and spans the full width. The ListDialog base class supplies the list and the title view.
 * This class adds the adapter, which fills each item_merch_servers row with an entry's title and
 * description.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.ListDialog;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchServerDialog extends ListDialog<MerchServer> {


    public MerchServerDialog(BaseActivity context) {
        super(context);

    }

    public MerchServerDialog(BaseActivity context, int i) {
        super(context, i);
    }

    protected MerchServerDialog(BaseActivity context, boolean flag, DialogInterface.OnCancelListener oncancellistener) {
        super(context, flag, oncancellistener);
    }

    @Override
    public void initView() {
        super.initView();
        // The base setup runs first, and the title text is set only after it.
        title.setText("服务");
    }

    @Override
    public CommonAdapter<MerchServer> getAdapter(ArrayList<MerchServer> listData) {

        // A new adapter is built over the list passed in, so each call shows the list it was
        // given.
        return new CommonAdapter<MerchServer>(getContext(),listData, R.layout.item_merch_servers) {
            @Override
            public void convert(ViewHolder2 viewHolder2, MerchServer item) {
                // String.valueOf turns a null title or description into the text "null" instead of
                // throwing.
                viewHolder2.setText(R.id.title,String.valueOf(item.getTitle()));
                viewHolder2.setText(R.id.desc,String.valueOf(item.getDesc()));
            }
        };
    }

    @Override
    protected int getGravity() {
        // Together with the MATCH_PARENT width below, this makes the dialog a full-width sheet at
        // the screen bottom.
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
