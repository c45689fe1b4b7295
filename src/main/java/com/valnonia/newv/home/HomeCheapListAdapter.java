/*
 * Binds Promotion items to list rows. Each row shows the product image, name, current price,
 * struck-through market price and a sold/initial-stock count, plus a button. The button's text,
 * selected state and click target depend on remaining stock. The price and count format strings
 * are read from resources once in the constructor and filled in for each row. changeDataUi
 * replaces the list, while addDatas appends to it in place, so it needs a non-null list set first.
 */
package com.valnonia.newv.home;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 抢购页面
 */
public class HomeCheapListAdapter extends BaseAdapter {
    private AbstractFragmentActivity context;
    private List<Promotion> content;//数据
    private DisplayImageOptions options;//图片配置

    /**
     * Format pattern applied with String.format to each price, current and market alike.
     */
    private String strMoney;//总价
    /**
     * Format pattern that receives one argument, the combined "sold/initial" text.
     */
    private String saleCount;//销售数

    // 已结束,0
    public static final int STATUS_COMPLETED = 0;
    // 活动中-未参加
    private static final int STATUS_SALE_ING = 1;
    // 活动即将开始
    private static final int STATUS_SALE_COMING = 2;


    public HomeCheapListAdapter() {
    }

    public HomeCheapListAdapter(AbstractFragmentActivity context, List<Promotion> content) {
        this.context = context;
        this.content = content;
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);

        // Resources are read once here rather than on every row bind.
        strMoney = context.getResources().getString(R.string.total_money_str);
        saleCount = context.getResources().getString(R.string.sale_count);
    }

    /**
     * 改变DataUI刷新
     *
     * @param content
     */
    public void changeDataUi(List<Promotion> content) {
        this.content = content;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addDatas(List<Promotion> content) {
        // Appends into the list object already held, so it throws NullPointerException if no list
        // was ever set.
        this.content.addAll(content);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return content == null ? 0 : content.size();
    }

    @Override
    public Promotion getItem(int position) {
        return content == null ? null : content.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.nv_view_home_cheap_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.image_shop);
            holder.name = (TextView) convertView.findViewById(R.id.text_name);
            holder.curMoney = (TextView) convertView.findViewById(R.id.text_cur_money);
            holder.oldMoney = (TextView) convertView.findViewById(R.id.text_old_money);
            holder.saleCount = (TextView) convertView.findViewById(R.id.text_count);
            holder.textGoBuy = (TextView) convertView.findViewById(R.id.text_go_buy);
            holder.textSaleCom = (TextView) convertView.findViewById(R.id.text_finish_top);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Promotion item = getItem(position);
        if (item != null) {
            ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(item.getMerchImage()), holder.image, options);
            holder.name.setText(item.getMerchName());
            holder.curMoney.setText(String.format(strMoney, item.getPrice()));
            holder.oldMoney.setText(String.format(strMoney, item.getMarketPrice()));
            // Sets the paint flags to strike-through so the market price shows crossed out.
            holder.oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Example: saleNum 30 and initStock 100 build "30/100", which becomes the single
            // argument of the saleCount format.
            holder.saleCount.setText(String.format(saleCount, item.getSaleNum() + "/" + (item.getInitStock())));

            // Zero or negative stock both count as sold out.
            final int stockNum = item.getStockNum();
            // Both branches set visibility, selected state and text, so a recycled row never keeps
            // the other branch's look.
            if (stockNum <= 0) { // 已售完
                holder.textSaleCom.setVisibility(View.VISIBLE);
                holder.textGoBuy.setSelected(false);
                holder.textGoBuy.setText(R.string.more_sale);
            } else {
                holder.textSaleCom.setVisibility(View.GONE);
                holder.textGoBuy.setSelected(true);
                holder.textGoBuy.setText(R.string.cheap_activity_go_buy);
            }
            // A new listener is set on every bind and captures this row's item, so a recycled
            // button acts on its current promotion.
            holder.textGoBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stock is read again at click time, so the route follows the item's stock
                    // when tapped, not the stockNum captured at bind time.
                    if (item.getStockNum() <= 0) { // 跳转到更多抢购
                        context.startClass(R.string.GiantCheapActivity, null);
                    } else { // 跳转到商品详情
                        // The detail screen receives the merchandise and topic ids as string
                        // parameters.
                        HashMap<String, String> maps = new HashMap<>();

                        maps.put("merchId", item.getMerchId());
                        maps.put("topicId", item.getTopicId());
                        context.startClass(R.string.MerchDetailActivity, maps);
                    }
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView image;
        TextView name;
        TextView curMoney;
        TextView oldMoney;
        TextView saleCount;
        TextView textGoBuy;
        TextView textSaleCom;
    }
}
