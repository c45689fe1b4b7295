/*
 * Binds ChirldMenuBean items to my_sub_menu_list_item rows, showing an icon from a URL, a name and
 * a count badge. type decides whether the badge can appear, and each item's enable flag decides
 * whether its row is clickable and how opaque it is. The last row shows an end divider instead of
 * the middle one.
 */
package com.valnonia.store.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.bean.store.my.ChirldMenuBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.R;

public class SubMenuAdapter extends CommonRecycleViewAdapter<ChirldMenuBean> {

    /*** 1 隐藏所有行的数量 **/
    private int type = 0;

    public SubMenuAdapter(Context context) {
        super(context, R.layout.my_sub_menu_list_item);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(ViewHolderHelper helper, ChirldMenuBean menuBean, int position) {
        ImageView iv_my_sub_menu_ico = helper.getView(R.id.iv_my_sub_menu_ico);
        ImageLoader.displayImage(menuBean.getImgUrl(), iv_my_sub_menu_ico);

        helper.setText(R.id.tv_my_sub_menu_name, menuBean.getName() );
        // With type 1 the badge is hidden on every row; otherwise it is hidden only at position 0
        // and shown on all later rows. The count text is set in either case.
        if(type == 1){
            helper.setVisible(R.id.tv_sub_menu_num, false);
        }else{
            if(position == 0){
                helper.setVisible(R.id.tv_sub_menu_num, false);
            }else{
                //show number
                helper.setVisible(R.id.tv_sub_menu_num, true);
            }
        }
        helper.setText(R.id.tv_sub_menu_num, String.valueOf(menuBean.getNum()));

        // Both states are set explicitly, because a reused holder could otherwise keep the alpha
        // and clickability of a previous item; disabled rows are drawn at 30% opacity.
        if (menuBean.isEnable()) {
            helper.getConvertView().setClickable(true);
            helper.getConvertView().setAlpha(1.0f);
        } else {
            helper.getConvertView().setClickable(false);
            helper.getConvertView().setAlpha(0.3f);
        }

        // With 4 items, positions 0 to 2 show view_line_middle and position 3 shows view_line_end;
        // a single item shows only the end line.
        if(position < getItemCount() - 1){
            helper.setVisible(R.id.view_line_middle,true);
            helper.setVisible(R.id.view_line_end,false);
        }else{
            helper.setVisible(R.id.view_line_middle,false);
            helper.setVisible(R.id.view_line_end,true);
        }

    }
}
