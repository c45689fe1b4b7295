/*
 * RecyclerView adapter for the trusted-device list. Each row shows a device's name and model,
 * marks the current device, and has a delete action. The delete action asks for confirmation
 * first, then passes the device id and self flag to the DeleteListener set through setItemOnclick.
 * Rows use DeviceViewHolder from createViewHolder, and the last row hides its divider.
 */
package com.valnonia.userCenter.devices;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.TrustedDevice;
import com.valnonia.userCenter.R;

public class TrustedDeviceAdapter extends BaseStatusAdapter<TrustedDevice> {

    public interface DeleteListener{
        /**
         * isSelf is true when the item's getIsSelf() equals 1.
         */
        void deleteTrustedDevice(String deviceId, boolean isSelf);
    }

    private DeleteListener itemOnclick;

    public DeleteListener getItemOnclick() {
        return itemOnclick;
    }

    public void setItemOnclick(DeleteListener itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public TrustedDeviceAdapter(Context context,View.OnClickListener listener) {
        super(context,0,null,listener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_trusted_device_list;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final TrustedDevice device, int position) {
        final DeviceViewHolder viewHolder= (DeviceViewHolder) holder;
        viewHolder.deviceNameView.setText(device.getDeviceName());
        viewHolder.deviceModelView.setText(device.getDeviceModel());
        // The listener is recreated on every bind and captures this row's device, so a recycled
        // view always deletes the item it currently shows.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(device.getDeviceId(),device.getIsSelf()==1);
            }
        });
        // The current device gets the " (本机)" suffix. Both branches set the text, so a recycled
        // holder never keeps a suffix from another row.
        if (device.getIsSelf()==1){
            viewHolder.deviceNameView.setText(device.getDeviceName()+" (本机)");
        }else {
            viewHolder.deviceNameView.setText(device.getDeviceName());
        }

        // Both branches set visibility because holders are recycled. With three items, only
        // position 2 hides its divider.
        if(position == getListSize() - 1) {
            viewHolder.dividerView.setVisibility(View.GONE);
        }else{
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new DeviceViewHolder(view);
    }

    private static class DeviceViewHolder extends RecyclerView.ViewHolder{
        private final TextView deviceNameView;
        private final TextView deviceModelView;
        private final TextView deleteView;
        private final View dividerView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            deviceNameView= (TextView) itemView.findViewById(R.id.tv_device_name);
            deviceModelView= (TextView) itemView.findViewById(R.id.tv_device_mode);
            deleteView= (TextView) itemView.findViewById(R.id.tv_delete);
            dividerView= itemView.findViewById(R.id.view_divider);
        }
    }

    /**
     * The cancel button is passed a null listener. The confirm button dismisses the dialog and
     * notifies only when a DeleteListener is set; without one, the dialog stays open and nothing
     * happens.
     */
    private void confirmDelete(final String deviceId, final boolean isSelf) {
        final ConfirmDialog dialog=new ConfirmDialog(getCtrl());
        dialog.show("提示",context.getString(R.string.trusted_device_delete_hit),context.getString(R.string.cancel),context.getString(R.string.trusted_device_delete_ok),null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclick!=null){
                    dialog.dismiss();
                    itemOnclick.deleteTrustedDevice(deviceId,isSelf);
                }
            }
        });
    }

}
