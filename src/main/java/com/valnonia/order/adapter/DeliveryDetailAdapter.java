/*
 * Feeds an expandable list from one OrderDeliveryDetail: each stall is a group, and that stall's
 * products are its children. Group rows show the stall name and an arrow for UserTypeEnum.BUY, and
 * the delivery's order code otherwise. Child rows use either a product layout or a gift layout,
 * chosen by getIsGift. A recycled view carries its holder under tag_first (product) or tag_sec
 * (gift), and a view of the other kind is replaced by a fresh inflation. The last product row of a
 * group can also show the stall's remark as a clickable feedback area, and clicks go to the
 * ItemActionListener.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.bean.order.NVStallInfo;
import com.valnonia.core.bean.order.NvOrderInfo;
import com.valnonia.core.bean.order.OrderDeliveryDetail;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.R;
import com.valnonia.order.action.ItemActionListener;

/**
 * @Description 配送单详情适配器
 */

public class DeliveryDetailAdapter extends BaseExpandableListAdapter {

    Context context;
    private OrderDeliveryDetail deliveryDetail;
    protected UserTypeEnum userType;
    protected ItemActionListener<NVStallInfo, NvOrderInfo> listener;
    /**
     * Compared with "5" in bindProductView to choose between the pay-to-store row and the regular
     * product row.
     */
    private String deliveryType;

    public DeliveryDetailAdapter(Context context, UserTypeEnum userType, OrderDeliveryDetail deliveryDetail, String deliveryType, ItemActionListener<NVStallInfo, NvOrderInfo> listener) {
        this.context = context;
        this.userType = userType;
        this.listener = listener;
        this.deliveryDetail = deliveryDetail;
        this.deliveryType = deliveryType;
    }

    /**
     * A null argument keeps the current detail, but the list is still told to refresh.
     */
    public void notifyDataSetChanged(OrderDeliveryDetail deliveryDetail) {
        if (deliveryDetail != null) {
            this.deliveryDetail = deliveryDetail;
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // With no detail, or when ListNotNull rejects the stall list, there are no groups at all.
        if (deliveryDetail != null && StringUtils2.ListNotNull(deliveryDetail.getStalls())) {
            return deliveryDetail.getStalls().size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int i) {
        int groupCount = getGroupCount();
        // An index at or past the group count yields 0 children instead of throwing.
        if (groupCount > 0 && i < groupCount) {
            if (StringUtils2.ListNotNull(getGroup(i).getProducts())) {
                return getGroup(i).getProducts().size();
            }
        }
        return 0;

    }

    @Override
    public NVStallInfo getGroup(int i) {
        int groupCount = getGroupCount();
        // Returns null for an index at or past the group count, so callers must check for null.
        if (groupCount > 0 && i < groupCount) {
            return deliveryDetail.getStalls().get(i);
        }
        return null;
    }

    @Override
    public NvOrderInfo getChild(int group, int child) {
        // A child index at or past the stall's product count yields null, and getChildView then
        // returns the view it was given without binding anything.
        if (getChildrenCount(group) > 0 && child < getChildrenCount(group)) {
            return getGroup(group).getProducts().get(child);
        }
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child reports the same id, -1, and hasStableIds returns false, so the
        // list cannot tell rows apart by id.
        return -1;
    }

    @Override
    public long getChildId(int i, int i1) {
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int position, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder viewHolder = null;
        if (view == null) {
            // Group rows have only one layout, so the holder is kept as the plain view tag.
            view = View.inflate(context, R.layout.adapter_group_head_order_delivery_detail_store, null);
            viewHolder = new GroupHolder();
            viewHolder.headImage = (ImageView) view.findViewById(R.id.group_head_image);
            viewHolder.groupName = (TextView) view.findViewById(R.id.group_name);
            viewHolder.rightArrow = (ImageView) view.findViewById(R.id.group_right);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GroupHolder) view.getTag();
        }
        NVStallInfo groupDetail = getGroup(position);
        if (groupDetail != null) {
            // Buyers see each stall's own name, while other user types see the whole delivery's
            // code, which is the same for every group.
            if (userType == UserTypeEnum.BUY) {
                viewHolder.groupName.setText(String.valueOf(groupDetail.getStallsName()));
                viewHolder.headImage.setImageResource(R.drawable.account_name_productdec);
                viewHolder.rightArrow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.groupName.setText("订单号：" + deliveryDetail.getCode());
                viewHolder.headImage.setImageResource(R.drawable.order_small_logo);
                viewHolder.rightArrow.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public View getChildView(final int position, final int child, boolean b, View view, ViewGroup viewGroup) {
        final NvOrderInfo orderInfo = getChild(position, child);
        if (orderInfo != null) {
            // Only 0 selects the product layout; any other value is drawn as a gift.
            if (orderInfo.getIsGift() == 0) {
                ChildHolder holder;
                if (view == null) {
                    view = View.inflate(context, R.layout.adapter_group_chid_order_delivery_merchant_list, null);
                    holder = new ChildHolder(view);
                    view.setTag(R.id.tag_first, holder);
                } else if (view.getTag(R.id.tag_sec) != null) {
                    view = View.inflate(context, R.layout.adapter_group_chid_order_delivery_merchant_list, null);
                    holder = new ChildHolder(view);
                    view.setTag(R.id.tag_first, holder);
                } else {
                    holder = (ChildHolder) view.getTag(R.id.tag_first);
                }
                bindProductView(view, position, child, orderInfo, holder);
            } else {
                GiftHolder holder;
                if (view == null) {
                    view = View.inflate(context, R.layout.view_cart_common_gift, null);
                    holder = new GiftHolder(view);
                    view.setTag(R.id.tag_sec, holder);
                } else if (view.getTag(R.id.tag_first) != null) {
                    view = View.inflate(context, R.layout.view_cart_common_gift, null);
                    holder = new GiftHolder(view);
                    view.setTag(R.id.tag_sec, holder);
                } else {
                    holder = (GiftHolder) view.getTag(R.id.tag_sec);
                }
                bindGiftView(view, position, child, orderInfo, holder);
            }
        }
        return view;
    }

    private void bindGiftView(View view, int position, int child, final NvOrderInfo orderInfo, GiftHolder holder) {
        // Hides the divider under the group's last child. For example, with 3 children, child 2
        // has no divider.
        if (getChildrenCount(position) - 1 == child) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (orderInfo != null) {
            String proImage = orderInfo.getProductImage();
            String proName = orderInfo.getProductName();
            int giftNum = orderInfo.getGiftNum();

            ImageLoader.displayImage(proImage, holder.giftImage);
            // The gift icon is put in front of the product name through
            // TextViewWithImages.addImage.
            holder.giftDesc.setText(TextViewWithImages.addImage(context, R.drawable.icon_zengpin) + " " + proName);
            holder.giftNumber.setText("x " + giftNum);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are forwarded only when the item has a positive merchant id.
                    if (listener != null && orderInfo.getMerchId() > 0)
                        listener.onMerchantClick(orderInfo);
                }
            });
        }
    }

    private void bindProductView(View view, final int groupPosition, final int child, final NvOrderInfo orderInfo, ChildHolder viewHolder) {
        if (orderInfo != null) {
            if (getChildrenCount(groupPosition) - 1 == child) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            //数量、价格
            long buyNum = orderInfo.getBuyNum();
            double price = orderInfo.getPrice();
            if (orderInfo.getTopicType() == 1) {
                viewHolder.cheapIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cheapIcon.setVisibility(View.GONE);
            }
            // For delivery type "5", the image, price and count block is hidden and the price is
            // shown in accountTotal beside the pay-to-store button.
            if ("5".equals(deliveryType)) {
                viewHolder.payToStoreButton.setVisibility(View.VISIBLE);
                viewHolder.merchLayout.setVisibility(View.GONE);
                viewHolder.accountTotal.setText(context.getResources().getString(R.string.rmb)
                        + StringUtils2.addComma(price));
            } else {
                viewHolder.payToStoreButton.setVisibility(View.GONE);
                viewHolder.merchLayout.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(orderInfo.getProductImage(), viewHolder.productImage);
                viewHolder.price.setText(context.getResources().getString(R.string.rmb)
                        + StringUtils2.addComma(price));
                // The long buy count is cast to int for display, e.g. 3 becomes "x3".
                viewHolder.buyCount.setText("x" + (int) buyNum);
            }

            //属性
            String titleAttr = "";
            // Joins the main and second attributes with a space, so "Red" and "L" give "Red L",
            // while "Red" alone gives "Red " with a trailing space.
            if (!TextUtils.isEmpty(orderInfo.getMainAttr())) {
                titleAttr = orderInfo.getMainAttr() + " ";
            }
            if (!TextUtils.isEmpty(orderInfo.getSecondAttr())) {
                titleAttr += orderInfo.getSecondAttr();
            }
            viewHolder.attrTitles.setText(titleAttr);
            //标题
            viewHolder.productName.setText(orderInfo.getProductName());

            //有备注时在该组最后一项下方展示反馈view
            viewHolder.feedbackView.setVisibility(View.GONE);
            // Views are recycled, so the feedback area and its listener are cleared first. Without
            // this, a remark or click handler from an earlier row would stay visible on this one.
            viewHolder.feedbackView.setOnClickListener(null);
            // The remark belongs to the stall, so it is shown only once, under the group's last
            // child.
            if (child == getChildrenCount(groupPosition) - 1) {
                final NVStallInfo stall = getGroup(groupPosition);
                final String remark = getGroup(groupPosition).getRemark();
                if (StringUtils2.StringNotNull(remark)) {
                    viewHolder.feedbackView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onEditClick(stall);
                        }
                    });
                    viewHolder.feedbackContent.setText(remark);
                    viewHolder.feedbackView.setVisibility(View.VISIBLE);
                }

            }
            // The handler is set again on every bind so that it refers to the orderInfo now shown.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && orderInfo.getMerchId() > 0)
                        listener.onMerchantClick(orderInfo);
                }
            });
        }
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    /**
     * Caches the group row's views so that recycled rows skip findViewById.
     */
    private class GroupHolder {
        ImageView headImage;
        ImageView rightArrow;
        TextView groupName;
    }

    /**
     * Holds the gift layout's views, looked up once per inflation.
     */
    private class GiftHolder {
        private ImageView giftImage;
        private TextViewWithImages giftDesc;
        private TextView giftNumber;
        private View divider;

        public GiftHolder(View view) {
            giftImage = (ImageView) view.findViewById(R.id.iv_cart_common_view);
            giftDesc = (TextViewWithImages) view.findViewById(R.id.tvwi_cart_common_desc);
            giftNumber = (TextView) view.findViewById(R.id.tv_cart_common_number);
            divider = view.findViewById(R.id.view_divider_white);
        }
    }

    /**
     * Holds the product layout's views, including both the regular block and the pay-to-store
     * widgets that bindProductView switches between.
     */
    private class ChildHolder {
        ImageView productImage;
        TextView buyCount, productName, price, attrTitles;
        ImageView cheapIcon;
        View merchLayout;
        View feedbackView;
        TextView feedbackContent;
        View divider;
        View payToStoreButton;
        TextView accountTotal;

        public ChildHolder(View view) {
            productImage = (ImageView) view.findViewById(R.id.img_product);
            buyCount = (TextView) view.findViewById(R.id.txt_buy_count);
            productName = (TextView) view.findViewById(R.id.txt_product_name);
            price = (TextView) view.findViewById(R.id.txt_price);
            attrTitles = (TextView) view.findViewById(R.id.txt_titles);
            cheapIcon = (ImageView) view.findViewById(R.id.cheep);
            merchLayout = view.findViewById(R.id.order_merch_layout);
            feedbackView = view.findViewById(R.id.order_feedback_view);
            feedbackContent = (TextView) view.findViewById(R.id.feedback_content);
            payToStoreButton = view.findViewById(R.id.button_pay_to_store);
            accountTotal = (TextView) view.findViewById(R.id.order_accout_total);
            divider = view.findViewById(R.id.view_divider_white);
        }
    }
}
