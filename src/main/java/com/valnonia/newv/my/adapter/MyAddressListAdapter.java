/*
 * Adapter that renders address rows for MyAddressList and sends row actions back to it. It keeps
 * the activity itself rather than a plain Context, so it can read and write mCurrentAddressId and
 * call startEditAddress and sendAddressToSettlement. The mode given at construction decides
 * whether each row shows a selection checkbox and whether tapping a row selects it. setList
 * replaces the whole list and redraws it, and a null list gives zero rows.
 */
package com.valnonia.newv.my.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Address;
import com.valnonia.newv.my.MyAddressList;
import com.valnonia.utils.CommonHelper;
import com.valnonia.utils.DialogUtils;

import java.util.ArrayList;

public class MyAddressListAdapter extends BaseAdapter implements CommonHelper {
    private MyAddressList context;
    private ArrayList<Address> list;
    private int temp;
    private String confirmstr;
    private String okstr;
    private String cancelstr;

    /**
     * The dialog strings are resolved once here, so the activity must be non-null at construction.
     */
    public MyAddressListAdapter(ArrayList<Address> list, MyAddressList activity, int temp) {
        this.list = list;
        context = activity;
        this.temp = temp;
        confirmstr = context.getResources().getString(R.string.address_del_confirm);
        okstr = context.getResources().getString(R.string.ok);
        cancelstr = context.getResources().getString(R.string.cancel);
    }

    public ArrayList<Address> getList() {
        return list;
    }

    public void setList(ArrayList<Address> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Address getItem(int position) {
        // With a non-null list, a position out of range throws IndexOutOfBoundsException from
        // ArrayList.get.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getAddressId(int pos) {
        Address item = getItem(pos);
        // Returns "" rather than null when there is no list or item.
        return item == null ? "" : item.getId();
    }

    /**
     * Caches each row's child views on the recycled view, so findViewById runs only when a row is
     * first inflated.
     */
    public class ViewHolder {
        TextView consigneeName; // 姓名
        TextView cellphone; // 电话
        TextView streetAddress; // 地址
        TextView del_text; // 删除地址
        TextView addDefault; // 默认地址
        CheckBox rbSelName; // 选中地址
        LinearLayout checkLayout;
        RelativeLayout contentLayout;
        LinearLayout edit_text; // 编辑地址
    }

    /**
     * 删除弹框
     */
    private void showDelDialog(final int position) {
        DialogUtils.showNormalDiaog(context, confirmstr, new DialogUtils.CallBack() {
            @Override
            public void sure(boolean result, String value) {
            }
        });
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.address_list_item_layout, null);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_content);
            holder.consigneeName = (TextView) convertView.findViewById(R.id.consigneeName);
            holder.cellphone = (TextView) convertView.findViewById(R.id.cellphone);
            holder.streetAddress = (TextView) convertView.findViewById(R.id.streetAddress);
            holder.addDefault = (TextView) convertView.findViewById(R.id.addDefault);
            holder.del_text = (TextView) convertView.findViewById(R.id.del_text);
            holder.edit_text = (LinearLayout) convertView.findViewById(R.id.edit_text);
            holder.rbSelName = (CheckBox) convertView.findViewById(R.id.selName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getView is only called for positions below getCount, so the list is non-null here.
        final Address entity = list.get(position);
        if (entity != null) {
            if (temp == MyAddressList.FROM_CORFIRM_NEW_ACTIVITY) {
                holder.rbSelName.setVisibility(View.VISIBLE);
                // The checked state is set in both branches because a recycled view keeps the
                // state of the row it showed before.
                if (entity.getId().equals(context.mCurrentAddressId)) {
                    holder.rbSelName.setChecked(true);
                } else {
                    holder.rbSelName.setChecked(false);
                }
            } else {
                holder.rbSelName.setVisibility(View.GONE);
            }
            holder.consigneeName.setText(entity.getConsigneeName());
            holder.cellphone.setText(entity.getCellphone()); //显示完整手机号
            // The address parts are joined without separators and empty parts are skipped; for
            // province "Zhejiang", an empty city, area "Xihu" and street "12 Road", the result is
            // "ZhejiangXihu12 Road".
            String address = "";
            if (!TextUtils.isEmpty(entity.getProvinceName())) {
                address = address + entity.getProvinceName();
            }
            if (!TextUtils.isEmpty(entity.getCity())) {
                address = address + entity.getCity();
            }
            if (!TextUtils.isEmpty(entity.getArea())) {
                address = address + entity.getArea();
            }
            if (!TextUtils.isEmpty(entity.getStreetAddress())) {
                address += entity.getStreetAddress();
            }
            holder.streetAddress.setText(address);
            //显示默认地址
            if (entity.isCurrent()) {
                // The default badge follows isCurrent, which is separate from the checkbox; the
                // checkbox follows mCurrentAddressId.
                holder.addDefault.setVisibility(View.VISIBLE);
            } else {
                holder.addDefault.setVisibility(View.GONE);
            }

            // The listeners are rebuilt on every bind so they capture this row's position and
            // entity, not those of the row the view showed earlier.
            holder.del_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDelDialog(position);
                }
            });
            holder.edit_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startEditAddress(entity);
                }
            });

            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (temp == MyAddressList.FROM_CORFIRM_NEW_ACTIVITY) {
                        // Acts only when the selection changes, so tapping the already selected
                        // row sends no second update. notifyDataSetChanged redraws the checkboxes
                        // before the request starts.
                        if(context.isTextEmpty(context.mCurrentAddressId) || !context.mCurrentAddressId.equals(entity.getId())) {
                            context.mCurrentAddressId = entity.getId();
                            notifyDataSetChanged();
                            context.sendAddressToSettlement();
                        }
                    }
                }
            });
        }
        return convertView;
    }
}
