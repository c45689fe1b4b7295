/*
 * Renders box record rows of three kinds, chosen by the record's type: replenishment, sales and
 * dispatch. bindAdapterView first lets one type-specific binder set the tag label, its colour and
 * border, the status line, the time line and the person line. It then always calls
 * bindFeeAndImages for the parts every kind shares: the signed value change, the item counts and
 * up to three product thumbnails. The value format string is read once in the constructor and
 * reused for every amount on every row.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.RecordListResp;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.easybox.R;

import symelin.ItemSelectListener;

public class BoxRecordAdapter extends InitDataAdapter<RecordListResp> {

    /**
     * Resource format read once at construction. Every amount is converted by MoneyUtils.rahToStr
     * and then filled into it.
     */
    String valueFormat;
    public BoxRecordAdapter(Context context, ItemSelectListener<RecordListResp> itemSelectListener, View.OnClickListener buttonListener) {
        super(context, 0, itemSelectListener, buttonListener);
        valueFormat = context.getString(R.string.easy_box_values);
    }

    @Override
    public int getAdapterViewId(int type) {
        return R.layout.item_box_record;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, RecordListResp recordListResp, int position) {
        BoxRecordHolder boxRecordHolder= (BoxRecordHolder) holder;
        // At most one of the three binders runs, picked by matching the type constant. The shared
        // fee and image binding after the chain runs for every record whatever its type.
        int type = recordListResp.getType();
        //补货订单信息
        if(RecordListResp.TYPE_REPLM == type){
            bindReplenishView(boxRecordHolder,recordListResp);
        }else if(RecordListResp.TYPE_SALES == type){
            bindSalesView(boxRecordHolder,recordListResp);
        }else if(RecordListResp.TYPE_DISPATCH == type){
            bindDispatchView(boxRecordHolder,recordListResp);
        }
        bindFeeAndImages(boxRecordHolder,recordListResp);
    }

    /**
     * Replenishment rows use the orange tag and border. The person line shows the user name, and
     * the time is labelled as restock time.
     */
    private void bindReplenishView(BoxRecordHolder boxRecordHolder,RecordListResp recordListResp) {
        //标记
        boxRecordHolder.statusTabView.setText(context.getString(R.string.tag_buhuo));
        boxRecordHolder.statusTabView.setTextColor(context.getResources().getColor(R.color.orange));
        boxRecordHolder.statusTabView.setBackgroundResource(R.drawable.shape_stroke_ff6600_r2);
        //状态
        if(RecordListResp.ORDER_STATUS_WAIT_REPLM == recordListResp.getStatus()){
            boxRecordHolder.statusView.setText("待补货");
            boxRecordHolder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
        }else{
            boxRecordHolder.statusView.setText("剩余货值：" + String.format(valueFormat,MoneyUtils.rahToStr(recordListResp.getBoxFee())));
            boxRecordHolder.statusView.setTextColor(context.getResources().getColor(R.color.text666666));
        }
        //时间
        boxRecordHolder.relpmTimeView.setText("补货时间："+DateUtils.covertDateToSpanceStringToHMS(recordListResp.getOrderCompleteTime()));
        //电话
        boxRecordHolder.telView.setText(recordListResp.getUserName());
    }

    /**
     * Sales rows use the purple tag and always show the remaining box value in grey. The time line
     * is labelled as payment time.
     */
    private void bindSalesView(BoxRecordHolder boxRecordHolder,RecordListResp recordListResp) {
        //标记
        boxRecordHolder.statusTabView.setText(context.getString(R.string.tag_xiaoshou));
        boxRecordHolder.statusTabView.setTextColor(context.getResources().getColor(R.color.blue_a35ddf));
        boxRecordHolder.statusTabView.setBackgroundResource(R.drawable.shape_stroke_a35ddf_r2);
        boxRecordHolder.statusView.setText("剩余货值："+String.format(valueFormat,MoneyUtils.rahToStr(recordListResp.getBoxFee())));
        boxRecordHolder.statusView.setTextColor(context.getResources().getColor(R.color.text666666));
        //时间
        boxRecordHolder.relpmTimeView.setText("支付时间："+DateUtils.covertDateToSpanceStringToHMS(recordListResp.getOrderCompleteTime()));
        //电话
        boxRecordHolder.telView.setText(StringHelper.subStringReplace(recordListResp.getUserAccount(),3,7,"****"));
    }
    /**
     * Dispatch rows use the yellow tag and the remaining box value, and label the time as dispatch
     * time.
     */
    private void bindDispatchView(BoxRecordHolder boxRecordHolder,RecordListResp recordListResp) {
        //标记
        boxRecordHolder.statusTabView.setText(context.getString(R.string.tag_diaohuo));
        boxRecordHolder.statusTabView.setTextColor(context.getResources().getColor(R.color.yellow_e4a830));
        boxRecordHolder.statusTabView.setBackgroundResource(R.drawable.shape_stroke_e4a830_r2);
        boxRecordHolder.statusView.setText("剩余货值："+String.format(valueFormat,MoneyUtils.rahToStr(recordListResp.getBoxFee())));
        boxRecordHolder.statusView.setTextColor(context.getResources().getColor(R.color.text666666));
        //时间
        boxRecordHolder.relpmTimeView.setText("调货时间："+DateUtils.covertDateToSpanceStringToHMS(recordListResp.getOrderCompleteTime()));
        //电话
        if(RecordListResp.USER_TYPE_SHOP_MASTER == recordListResp.getUserType()){
            boxRecordHolder.telView.setText("店长");
        }else if(RecordListResp.USER_TYPE_SHOP_CLERK == recordListResp.getUserType()){
            boxRecordHolder.telView.setText("店员"+recordListResp.getUserName());
        }else if(RecordListResp.USER_TYPE_SHOP_BUYER == recordListResp.getUserType()
                || RecordListResp.USER_TYPE_SHOP_XG == recordListResp.getUserType()){
            boxRecordHolder.telView.setText(recordListResp.getUserName());
        }
    }
    /**
     * Fills the parts common to all record kinds: the value change, the counts and the thumbnail
     * strip.
     */
    private void bindFeeAndImages(BoxRecordHolder boxRecordHolder,RecordListResp recordListResp){

        //货值变动
        if(RecordListResp.ORDER_FEE_TYPE_ADD == recordListResp.getOrderFeeType()){
            boxRecordHolder.valueView.setText("+"+String.format(valueFormat,MoneyUtils.rahToStr(recordListResp.getOrderFee())));
        }else if(RecordListResp.ORDER_FEE_TYPE_SUB == recordListResp.getOrderFeeType()){
            boxRecordHolder.valueView.setText("-"+String.format(valueFormat,MoneyUtils.rahToStr(recordListResp.getOrderFee())));
        }
        // Shows the SKU count, then the piece count. For example, 3 kinds and 10 pieces fill the
        // two numbers in that order.
        boxRecordHolder.totalIllustrateView.setText("共"+recordListResp.getSkuCounts()+"种"+recordListResp.getProductCounts()+"件");

        // imgUrl is split on commas. A null value leaves the array empty, which hides all three
        // icons and the ellipsis.
        String imgUrl = recordListResp.getImgUrl();
        String[] img = new String[]{};
        if(imgUrl != null ){
            img = imgUrl.split(",");
        }
        // For n URLs, the first min(n, 3) icons are shown, and the ellipsis appears only when n is
        // above 3. For example, 5 URLs show all three icons plus the ellipsis, and 2 URLs show
        // icons one and two only.
        if (img.length == 0) {
            boxRecordHolder.icon1View.setVisibility(View.GONE);
            boxRecordHolder.icon2View.setVisibility(View.GONE);
            boxRecordHolder.icon3View.setVisibility(View.GONE);
            boxRecordHolder.ellipsisView.setVisibility(View.GONE);
        } else if(img.length == 1){
            boxRecordHolder.icon1View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon2View.setVisibility(View.GONE);
            boxRecordHolder.icon3View.setVisibility(View.GONE);
            boxRecordHolder.ellipsisView.setVisibility(View.GONE);
        } else if(img.length == 2){
            boxRecordHolder.icon1View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon2View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon3View.setVisibility(View.GONE);
            boxRecordHolder.ellipsisView.setVisibility(View.GONE);
        }else if(img.length == 3){
            boxRecordHolder.icon1View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon2View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon3View.setVisibility(View.VISIBLE);
            boxRecordHolder.ellipsisView.setVisibility(View.GONE);
        }else if(img.length > 3){
            boxRecordHolder.icon1View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon2View.setVisibility(View.VISIBLE);
            boxRecordHolder.icon3View.setVisibility(View.VISIBLE);
            boxRecordHolder.ellipsisView.setVisibility(View.VISIBLE);
        }

        // Only indexes 0 to 2 are loaded into the icons. Later URLs count toward the ellipsis but
        // are never displayed.
        for(int i =0 ; i < img.length ; i++){
            if(i == 0){
                ImageLoader.displayImage(img[0],boxRecordHolder.icon1View,R.drawable.cp_bg);
            }else if(i == 1){
                ImageLoader.displayImage(img[1],boxRecordHolder.icon2View,R.drawable.cp_bg);
            }else if(i == 2){
                ImageLoader.displayImage(img[2],boxRecordHolder.icon3View,R.drawable.cp_bg);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new BoxRecordHolder(view);
    }

    /**
     * Caches the ten row views once per inflated item, so the bind helpers can reach them
     * directly.
     */
    private static class BoxRecordHolder extends RecyclerView.ViewHolder{
        private TextView statusTabView;//标记
        private TextView statusView;//状态
        private TextView relpmTimeView;//补货时间
        private TextView telView;//电话号
        private TextView valueView;//货值
        private TextView totalIllustrateView;//总共数目
        private ImageView icon1View;//图标1
        private ImageView icon2View;//图标2
        private ImageView icon3View;//图标3
        private ImageView ellipsisView;//更多
        public BoxRecordHolder(View itemView) {
            super(itemView);
            statusTabView = (TextView) itemView.findViewById(R.id.tv_status_tab);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            relpmTimeView = (TextView) itemView.findViewById(R.id.tv_relpm_time);
            telView = (TextView) itemView.findViewById(R.id.tv_tel);
            valueView = (TextView) itemView.findViewById(R.id.tv_value);
            totalIllustrateView = (TextView) itemView.findViewById(R.id.tv_total_illustrate);
            icon1View = (ImageView) itemView.findViewById(R.id.iv_icon1);
            icon2View = (ImageView) itemView.findViewById(R.id.iv_icon2);
            icon3View = (ImageView) itemView.findViewById(R.id.iv_icon3);
            ellipsisView = (ImageView) itemView.findViewById(R.id.iv_ellipsis);
        }
    }

}
