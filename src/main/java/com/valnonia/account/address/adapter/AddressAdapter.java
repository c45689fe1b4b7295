/*
 * Shows a list of Address records in a RecyclerView, one row per address with consignee name,
 * phone, a region-plus-street line and a tag on the address flagged as current. createViewHolder
 * looks up each row's views once, and bindAdapterView fills them for each position. The selection
 * checkbox appears only for one fromPage marker and follows selectedId, which setAddressId
 * replaces before redrawing. Edit taps go to the ItemSelectListener, while the click and load
 * listeners are passed to the base class.
 */
package com.valnonia.account.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.Address;

import symelin.ItemClickListener;

public class AddressAdapter extends InitDataAdapter<Address>{
    /**
     * 当前区域选中的address id
     */
    private String selectedId;

    /**
     * 来自何页的标记
     */
    private String fromPage;

    /**
     * 点击编辑监听器
     */
    private ItemSelectListener<Address> selectListener;

    public AddressAdapter(Context context, String selectedId, String fromPage, ItemClickListener<Address> clickListener, ItemSelectListener<Address> selectListener, View.OnClickListener loadListener) {
        super(context , 0,clickListener,loadListener);
        this.fromPage = fromPage;
        this.selectedId = selectedId;
        this.selectListener = selectListener;
    }

    @Override
    public int getAdapterViewId(int position) {
        // Every position uses the same row layout, so there is a single view type.
        return AccountResources.Layout.address_list_item_layout;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final Address data, final int position) {
        // Rows whose holder is of any other type are left untouched.
        if (holder instanceof AddressViewHolder){
            final AddressViewHolder viewHolder = (AddressViewHolder)holder;
            // TextUtils.equals accepts null, so a null fromPage simply hides the checkbox. A row
            // is checked when its id equals selectedId, so a null selectedId leaves every row
            // unchecked; data.getId() itself must not be null.
            if (TextUtils.equals(fromPage, "from_corfirm_new_activity")){
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setChecked(data.getId().equals(selectedId));
            } else {
                viewHolder.checkBox.setVisibility(View.GONE);
            }

            viewHolder.consigneeName.setText(data.getConsigneeName());
            viewHolder.cellPhone.setText(data.getCellPhone());
            viewHolder.streetAddress.setText(formatAddress(data));
            // The tag is set both ways because recycled rows may still show it from an earlier
            // address.
            if (data.isCurrent()){
                viewHolder.defaultTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.defaultTag.setVisibility(View.GONE);
            }

            // The listener captures the Address bound at this moment, and a null selectListener
            // makes the tap do nothing.
            viewHolder.editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null){
                        selectListener.itemSelect(data);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new AddressViewHolder(view);
    }

    /**
     * Redrawing every row is what unchecks the previously selected address and checks the new one.
     */
    public void setAddressId(String currentSelectAddressId){
        selectedId = currentSelectAddressId;
        notifyDataSetChanged();
    }

    /**
     * Joins the non-empty parts with no separator, e.g. province "P", city "C", empty area and
     * street "S" give "PCS"; if all four are empty the result is "".
     */
    private String formatAddress(Address address){
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(address.getProvinceName())){
            builder.append(address.getProvinceName());
        }

        if (!TextUtils.isEmpty(address.getCity())){
            builder.append(address.getCity());
        }

        if (!TextUtils.isEmpty(address.getArea())){
            builder.append(address.getArea());
        }

        if (!TextUtils.isEmpty(address.getStreetAddress())){
            builder.append(address.getStreetAddress());
        }

       return builder.toString();
    }

    private static class AddressViewHolder extends RecyclerView.ViewHolder{

        private CheckBox checkBox;
        private TextView consigneeName;//收件人姓名
        private TextView cellPhone;//手机号
        private TextView streetAddress;//街道地址
        private TextView defaultTag;
        View editView;//更多按钮（进行编辑等操作）

        public AddressViewHolder(View view) {
            super(view);
            checkBox = (CheckBox)view.findViewById(AccountResources.Id.selName);
            consigneeName = (TextView)view.findViewById(AccountResources.Id.consigneeName);
            cellPhone = (TextView)view.findViewById(AccountResources.Id.cellphone);
            streetAddress = (TextView)view.findViewById(AccountResources.Id.streetAddress);
            defaultTag = (TextView)view.findViewById(AccountResources.Id.addDefault);
            editView = view.findViewById(AccountResources.Id.edit_text);
        }
    }
}
