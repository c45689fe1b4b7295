/*
 * Renders a list of orders as list rows. Each row has a header with the order code or stall name,
 * the status text, the total count and the money. Below it come one sub-row per merchandise, each
 * with its own price lines, and then action buttons. getView looks up or reuses a ViewHolder, then
 * runs initHead, initBtnEvents and initMerchLayout. Which buttons show depends on mRole and the
 * order status. Button clicks go to an IClickBtn listener as one of the type constants, together
 * with the role and the order. changeDataUi, addDatas and modifyOrderStatus change the shared list
 * and then call notifyDataSetChanged.
 */
package com.valnonia.newv.orderlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.bean.orderlist.MerchDetails;
import com.valnonia.core.bean.orderlist.Order;
import com.valnonia.newv.orderlist.bean.Product;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.MoneyUtils;
import com.valnonia.utils.StringFormat;
import com.valnonia.utils.UIUtils;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Action codes passed as the first argument of IClickBtn.clickBtn. GO_TO_STALL_DETAIL is sent
     * only from the buyer header, and SHOW_DETAIL uses 100 rather than the next number in
     * sequence.
     */
    public static final int CHANGE_PRICE = 0;
    public static final int CLOSE = 1;
    public static final int SEND = 2;
    public static final int CHECK_LOGITICS = 3;
    public static final int PAY = 4;
    public static final int CHECK_TAKE = 5;
    public static final int GO_TO_STALL_DETAIL = 6;
    public static final int SHOW_DETAIL = 100;
    private Context mContext;
    /**
     * Can become null through the constructor or setList. getCount and getItem treat null as an
     * empty list.
     */
    private ArrayList<Order> list = new ArrayList<>();
    /**
     * "1" selects the seller header and seller buttons in initHead. Any other value, including
     * null, takes the buyer branch. No setter changes it after construction, so every row uses the
     * same branch.
     */
    private String mRole;
    private int mType;

    public ArrayList<Order> getList() {
        return list;
    }

    public void setList(ArrayList<Order> list) {
        this.list = list;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list, including
     * addDatas appends, are shared with the caller.
     */
    public OrderListAdapter(Context ctx,ArrayList<Order> list ,int mType ,String role) {
        mContext = ctx;
        this.list = list;
		this.mType = mType;
        this.mRole = role;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Order getItem(int position) {
        // Positions are not range-checked here, so an out-of-range position throws from
        // ArrayList.get.
        return list == null ? null :list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Order order = list.get(position);
        ViewHolder holder;
        // On first use a row is inflated and its child views are looked up once and cached in the
        // tag, so reused rows skip findViewById.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.orderCode = (TextView) convertView.findViewById(R.id.orderCode);
            holder.state = (TextView) convertView.findViewById(R.id.state);
            holder.merchsLayout = (LinearLayout) convertView.findViewById(R.id.merchsLayout);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.totalMoney = (TextView) convertView.findViewById(R.id.totalMoney);
            holder.btnChangePrice = (Button) convertView.findViewById(R.id.btnChangePrice);
            holder.btnClose = (Button) convertView.findViewById(R.id.btnClose);
            holder.send = (Button) convertView.findViewById(R.id.send);
            holder.checkLogitics = (Button) convertView.findViewById(R.id.checkLogitics);
            holder.pay = (Button) convertView.findViewById(R.id.pay);
            holder.sureTake = (Button) convertView.findViewById(R.id.sureTake);
            holder.showDetail = (Button) convertView.findViewById(R.id.detail);
            holder.imgLayout = (RelativeLayout) convertView.findViewById(R.id.imgLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row still holds the sub-rows of the order it last showed. Without clearing
            // them, initMerchLayout would add the new order's sub-rows below the old ones.
            holder.merchsLayout.removeAllViews();
        }
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);

        //初始化 订单头部信息
        initHead(holder, order);
        //初始化 底部按钮
        initBtnEvents(holder, order);
        //根据商品的个数 动态生成界面
        initMerchLayout(order, holder.merchsLayout);
        return convertView;
	}

    /**
     * Listeners are set again on every bind so that a reused row captures the order it now shows,
     * not the order it showed before.
     */
    private void initBtnEvents(ViewHolder holder, final Order order) {
        // 卖家修改订单价格
        holder.btnChangePrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The listener is checked when the click happens, not when it is bound, so
                // setIClickBtn can be called after rows are already drawn; until then clicks do
                // nothing.
                if(mClickListener != null) {
                    mClickListener.clickBtn(CHANGE_PRICE, mRole, order);
                }
            }
        });
        // 关闭订单
        holder.btnClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    mClickListener.clickBtn(CLOSE, mRole, order);
                }

            }
        });
        //卖家发货相关操作
        holder.send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    mClickListener.clickBtn(SEND, mRole, order);
                }
            }
        });
        //查看物流
        holder.checkLogitics.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    mClickListener.clickBtn(CHECK_LOGITICS, mRole, order);
                }
            }
        });
        //去支付
        holder.pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    // The statistics event is recorded only when a listener exists, and it is
                    // recorded before PAY is forwarded.
                    UMStatisticalAgent.onEventBuyClick("iWant2Pay",mContext,null,null);
                    mClickListener.clickBtn(PAY, mRole, order);
                }
            }
        });
        //确认收货
        holder.sureTake.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    mClickListener.clickBtn(CHECK_TAKE, mRole, order);
                }
            }
        });
        //显示详情界面
        holder.showDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if(mClickListener != null) {
                    mClickListener.clickBtn(SHOW_DETAIL, mRole, order);
                }
            }
        });
    }

    private void initHead(ViewHolder holder, final Order order) {
        //订单详情 需要显示订单号 当前状态
        if("1".equals(mRole)) {
            holder.orderCode.setText(order.getCode());
            holder.img.setImageResource(R.drawable.order_img);
            //显示卖家的操作按钮
            showAllSellerBtnByStatus(holder, order);
        } else {
            //买家将整个订单项点击时 跳转到店铺详情 点击店铺图片和店铺名称到店铺页
            holder.imgLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if(mClickListener != null) {
                        mClickListener.clickBtn(GO_TO_STALL_DETAIL, mRole, order);
                    }
                }
            });
            holder.img.setImageResource(R.drawable.ic_property_tag);
            //显示店铺名称
            holder.orderCode.setText(order.getStallsName());
            //显示买家的操作按钮
            showAllBuyerBtnByStatus(holder, order);
        }

        // The status text comes from getOrderStatusStr. The count and money come from the order's
        // totals, not from summing its details.
        String status = getOrderStatusStr(order.getOrderStatus());
        long countInt = order.getTotalCount();
        double money = order.getSumMoney();

        holder.state.setText(status);

        // The long count is turned into decimal text, for example 12345 becomes "12345", before
        // MoneyUtils.addComma formats it and the sum_count string resource wraps it.
        String addCommaCount = MoneyUtils.addComma(""+countInt);
        String countStr = StringFormat.getFormatString(mContext, R.string.sum_count, addCommaCount);
        holder.count.setText(countStr);

        String moneyTemp = MoneyUtils.rahToStr(money);
        String moneySymbol = mContext.getResources().getString(R.string.money_symbol);
        // The currency symbol comes from the money_symbol resource. The per-product prices in
        // initAttrLayout use a literal ¥ instead.
        String addCommaMoney = moneySymbol + moneyTemp;
        UIUtils.addBold(holder.totalMoney);
        holder.totalMoney.setText(addCommaMoney);
    }

    private String getOrderStatusStr(int orderStatus) {
        String status;
        // Codes 1, 2, 3, 5 and 6 have their own text. Code 4, partial shipment in the status
        // comment, and any other value fall to the unknow string. For example, status 4 shows the
        // same text as status 99.
        switch(orderStatus) {
            case 1:
                status = mContext.getResources().getString(R.string.wait_to_pay);
                break;
            case 2:
                status = mContext.getResources().getString(R.string.wait_to_send);
                break;
            case 3:
                status = mContext.getResources().getString(R.string.wait_to_take);
                break;
            case 5:
                status = mContext.getResources().getString(R.string.buy_success);
                break;
            case 6:
                status = mContext.getResources().getString(R.string.buy_close);
                break;
            default:
                status = mContext.getResources().getString(R.string.unknow);
                break;
        }
        return status;
    }

    //订单状态 1： 待支付 2：待发货 3：待收货 4：部分发货 5：完结 6：订单取消
    private void showAllSellerBtnByStatus(ViewHolder holder, Order order) {
        //卖家端的关闭订单按钮
        holder.btnClose.setText(mContext.getResources().getString(R.string.close_order_1));
        int orderStatus = order.getOrderStatus();
        // Each branch sets the visibility of all six action buttons, so a reused row never keeps
        // the previous order's buttons. showDetail is never changed here. Status 5 has no case and
        // goes to default, so a completed order shows no action buttons. INVISIBLE keeps a
        // button's space in the layout, and GONE removes it.
        switch(orderStatus) {
            case 1:
                //可以关闭订单
                hideBtn(holder.send);
                hideBtn(holder.checkLogitics);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                invisibleBtn(holder.btnChangePrice);
                showBtn(holder.btnClose);
                // Status 1 (awaiting payment): the seller can only close the order. The
                // change-price button keeps its space but is not shown.
                setAssistOperationBtn(holder.btnClose);
                break;
            case 2:
                //可以发货
                hideBtn(holder.btnChangePrice);
                invisibleBtn(holder.checkLogitics);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                // Status 2 (awaiting shipment): send is the only visible button and gets the
                // primary style.
                showBtn(holder.send);
                setMainOperationBtn(holder.send);
                break;
            case 3:
                //待收货 按钮都不显示
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                // Status 3: the logistics button gets the secondary style but stays invisible, so
                // it keeps its space in the row without being shown.
                setAssistOperationBtn(holder.checkLogitics);
                break;
            case 4:
                //部分发货 按钮都不显示
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                break;
            case 6:
                //订单关闭了 修改价格不能用了
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                //订单取消不会显示查看物流
                break;
            default:
                //未定义类型状态 只显示标题所有的 按钮都不显示
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                break;
        }
    }

    //订单状态 1： 待支付 2：待发货 3：待收货 4：部分发货 5：完结 6：订单取消
    private void showAllBuyerBtnByStatus(ViewHolder holder, Order order) {
        // 买家端面
        holder.btnClose.setText(mContext.getResources().getString(R.string.cancel_order));
        int orderStatus = order.getOrderStatus();
        // Buyer buttons follow the same rule: every branch sets all six action buttons, and status
        // 5 falls to default with none shown.
        switch(orderStatus) {
            case 1:
                //可以关闭订单 可以去支付 不能修改价格
                hideBtn(holder.send);
                hideBtn(holder.checkLogitics);
                hideBtn(holder.btnChangePrice);
                hideBtn(holder.sureTake);
                // Status 1: the buyer can cancel (secondary style) or pay (primary style). Change
                // price is GONE here rather than INVISIBLE.
                showBtn(holder.btnClose);
                showBtn(holder.pay);
                setAssistOperationBtn(holder.btnClose);
                setMainOperationBtn(holder.pay);
                break;
            case 2:
                //既不能修改价格 也不能关闭订单 也不能去支付 也不能去确认收货
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                break;
            case 3:
                //可以确认收货
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.btnClose);
                // Status 3 (awaiting receipt): confirm receipt is the primary button. The
                // logistics button is styled but GONE, so it takes no space.
                showBtn(holder.sureTake);
                hideBtn(holder.checkLogitics);
                setMainOperationBtn(holder.sureTake);                   //设置主要操作按钮的背景和颜色
                setAssistOperationBtn(holder.checkLogitics);            //设置次要操作按钮的背景和颜色
                break;
            case 4:
                //部分发货 按钮都不显示
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                break;
            case 6:
                //订单关闭了 修改价格不能用了
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                //订单取消不会显示查看物流
                break;
            default:
                //未定义类型状态 只显示标题所有的 按钮都不显示
                invisibleBtn(holder.btnChangePrice);
                hideBtn(holder.send);
                hideBtn(holder.pay);
                hideBtn(holder.sureTake);
                hideBtn(holder.btnClose);
                invisibleBtn(holder.checkLogitics);
                break;
        }
    }

    private void initMerchLayout(final Order order, LinearLayout parentView) {
        // Orders of type 5 ignore their details and draw one placeholder sub-row built from an
        // empty MerchDetails. A null detail list for any other type draws no sub-rows.
        ArrayList<MerchDetails> merchDetails = order.getDetails();
        if(order.getOrderType() == Integer.parseInt("5")) {
            merchDetails = new ArrayList<MerchDetails>();
            MerchDetails tempDetails = new MerchDetails();
            merchDetails.add(tempDetails);
        }

        if(merchDetails != null) {
            for(int index = 0; index < merchDetails.size(); index++) {
                final MerchDetails merDetail = merchDetails.get(index);

                // Each sub-row is inflated fresh on every bind. Sub-rows are not reused, which is
                // why getView clears merchsLayout first.
                View view = LayoutInflater.from(mContext).inflate(R.layout.order_merch_item, null);

                RelativeLayout headItem = (RelativeLayout) view.findViewById(R.id.headItem);

                ImageView merchImg = (ImageView) view.findViewById(R.id.merchImg);
                TextView merchName = (TextView) view.findViewById(R.id.merchName);
                ImageView cheapImg = (ImageView) view.findViewById(R.id.cheapImg);
                TextView count = (TextView) view.findViewById(R.id.count);
                LinearLayout attrLayout = (LinearLayout) view.findViewById(R.id.attrLayout);
                // Ordinary orders show the merchandise image, name and price lines, and their
                // header click opens the merchandise by merchId.
                if(order.getOrderType() != Integer.parseInt("5")) {
                    count.setVisibility(View.GONE);
                    // The image URL is requested at size 140 and loaded asynchronously by the
                    // image loader.
                    showProductImg(merchImg, merDetail.getMerchImage());
                    merchName.setText(merDetail.getMerchName());
                    initAttrLayout(merDetail.getProducts(), attrLayout, merDetail.getMerchUnit(), merDetail);

                    headItem.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if(mClickListener != null) {
                                mClickListener.gotoMerchDetail(merDetail.getMerchId());
                            }
                        }
                    });
                } else {
                    // Type-5 orders show a fixed account image and the pay_to_account text instead
                    // of merchandise data.
                    merchImg.setImageResource(R.drawable.account_order_img);
                    merchName.setText(mContext.getResources().getString(R.string.pay_to_account));
                    count.setVisibility(View.VISIBLE);
                    long num = 1;
                    if(order.getTotalCount()>0) {
                        num = order.getTotalCount();
                    }
                    String countStr = "×" + num+"";
                    if(order.getOrderType() == Integer.parseInt("5")) {
                        count.setVisibility(View.GONE);
                    } else {
                        count.setVisibility(View.VISIBLE);
                        count.setText(countStr);
                    }
                    headItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if(mClickListener != null) {
                                // A click on the type-5 placeholder opens the stall by the order's
                                // stallsId rather than a merchandise page.
                                mClickListener.gotoStallDetail(order.getStallsId());
                            }
                        }
                    });
                }

                parentView.addView(view);

                // The discount marker depends only on whether the order has a topicId, so every
                // sub-row of one order shows the same state.
                if(!TextUtils.isEmpty(order.getTopicId())) {
                    cheapImg.setVisibility(View.VISIBLE);
                } else {
                    cheapImg.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initAttrLayout(ArrayList<Product> products, LinearLayout parentView, String unit, MerchDetails detail) {
        // The only caller passes detail.getProducts() as products, so in the empty case the
        // placeholder gets buyNum 0 and is added into the order's own list. A later bind of the
        // same order finds one product and adds no second placeholder. products must not be null.
        Product product1 = new Product();
        if(products.size() == 0) {
            product1.setBuyNum(detail.getProducts().size());
            products.add(product1);
        }
        View view;
        TextView attrName;
        TextView merchCount;
        TextView price;
        TextView per;
        View div0;
        View div1;
        View div2;
        for(int index = 0; index < products.size(); index++) {
            Product product = products.get(index);

            view = LayoutInflater.from(mContext).inflate(R.layout.order_attr_item, null);
            attrName = (TextView) view.findViewById(R.id.attrName);
            price = (TextView) view.findViewById(R.id.price);
            merchCount = (TextView) view.findViewById(R.id.merchCount);
            per = (TextView) view.findViewById(R.id.per);

            div0 = view.findViewById(R.id.div0);
            div1 = view.findViewById(R.id.div1);
            div2 = view.findViewById(R.id.div2);
            // div0 separates each line from the one above, so the first line has no top divider.
            // div2 closes the last line. With a single product, index 0 is both first and last, so
            // only div2 is turned visible.
            if(index != 0) {
                div0.setVisibility(View.VISIBLE);
            }

            if(index == products.size()-1) {
                div2.setVisibility(View.VISIBLE);
            }

            String mainAttr = product.getMainAttr();
            String secondAttr = product.getSecondAttr();
            String attrStr = "";
            boolean hasAttr = false;
            // Builds "main/second". For example, "Red" and "XL" give "Red/XL", only "XL" gives
            // "/XL", and two empty values show "--".
            if(!TextUtils.isEmpty(mainAttr)) {
                hasAttr = true;
                attrStr = mainAttr;
            }

            if(!TextUtils.isEmpty(secondAttr)) {
                hasAttr = true;
                attrStr = attrStr + "/" + secondAttr;
            }

            if(!hasAttr) {
                attrName.setText("--");
            } else {
                attrName.setText(attrStr);
            }

            // The price goes through MoneyUtils.rahToStr and gets a hard-coded ¥ prefix.
            String pricdeAddComma = MoneyUtils.rahToStr(product.getPrice());
            String priceStr = "¥" + pricdeAddComma;
            price.setText(priceStr);

            // The unit is shown after a slash, so "kg" shows "/kg". A null or empty unit leaves
            // the field blank.
            String unitStr = "";
            if(!TextUtils.isEmpty(unit)) {
                unitStr = "/" + unit;
            }
            per.setText(unitStr);
            long tempCount= product.getBuyNum();

            String countAddComma = MoneyUtils.addComma(tempCount);
            merchCount.setText(countAddComma);
            parentView.addView(view);
        }
    }

    private void showProductImg(ImageView view, String url) {
        // The URL first gets the 140 size added by ImageUrlUtils, then CommonUtils.getImgURL
        // resolves it into the address passed to ImageLoader. loading_picture is the placeholder
        // drawable.
        String tempUrl = ImageUrlUtils.addImageSize(url, 140);
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(tempUrl), view, options);
    }

    // 设置主要操作按钮的背景和颜色
    private void setMainOperationBtn(Button btn) {
        // Primary action style: white text on the main button background.
        btn.setTextColor(mContext.getResources().getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.main_opera_btn_bg);
    }
    // 设置次要操作按钮的背景和颜色
    private void setAssistOperationBtn(Button btn) {
        // Secondary action style: store text color on the assist button background.
        btn.setTextColor(mContext.getResources().getColor(R.color.color_store_text));
        btn.setBackgroundResource(R.drawable.assist_opera_btn_bg);
    }

    private void hideBtn(Button btn) {
        // GONE removes the button from the layout, so the other buttons move into its space.
        btn.setVisibility(View.GONE);
    }

    private void invisibleBtn(Button btn) {
        // INVISIBLE hides the button but keeps its space, so the other buttons stay where they
        // are.
        btn.setVisibility(View.INVISIBLE);
    }

    private void showBtn(Button btn) {
        btn.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the child views found once per inflated row. It is stored as the row's tag and read
     * back when the row is reused.
     */
    public class ViewHolder {
        private ImageView img;
        private TextView orderCode;
        private TextView state;
        private LinearLayout merchsLayout;
        private TextView count;
        private TextView totalMoney;
        private Button btnChangePrice;
        private Button btnClose;
        private Button send;
        private Button checkLogitics;
        private Button pay;
        private Button sureTake;
        private Button showDetail;
        private RelativeLayout imgLayout;
    }


    /**
     * Stays null until setIClickBtn is called. Every click handler in this adapter checks it
     * before use.
     */
    private IClickBtn mClickListener;
    public interface IClickBtn {
        /**
         * type is one of the action constants above. role is the adapter's mRole, passed back
         * unchanged.
         */
        public void clickBtn(int type, String role, Order order);
        public void gotoMerchDetail(String merchId);
        public void gotoStallDetail(String stallsId);
    }
	
	public void setIClickBtn(IClickBtn listener) {
		mClickListener = listener;
	}

    /**
     * 改变订单列表
     * @param content 订单信息
     */
    public void changeDataUi(ArrayList<Order> content) {
        // Replaces the list reference instead of copying the contents. Later calls to addDatas and
        // modifyOrderStatus work on this new list.
        list = content;
        notifyDataSetChanged();
    }

    /**
     * 追加订单列表
     * @param content
     */
    public void addDatas(ArrayList<Order> content) {
        // Appends to the current list object, which may be the list the caller passed in, and then
        // redraws.
        list.addAll(content);
        notifyDataSetChanged();
    }
    /**
     * 
     * @param orderId 订单Id
     * @param status 最新的订单状态
     * @param isNeedRemove 是否需要从数据移除 
     */
    public void modifyOrderStatus(String orderId, int status, boolean isNeedRemove){
        Order order;
        int tempIndex = -1;
        // Linear search that stops at the first order whose orderId matches. orderId must not be
        // null because equals is called on it. The status is updated even when the order is then
        // removed.
        for(int index = 0; index < list.size(); index++){
            order = list.get(index);
            if(orderId.equals(order.getOrderId())){
                order.setOrderStatus(status);
                tempIndex = index;
                break;
            }
        }

        // Removal happens only when a match was found. For example, with three orders and a match
        // at index 1, the order gets the new status and is removed, leaving two. With no match the
        // list is unchanged, but the list is still redrawn.
        if(isNeedRemove) {
            if(tempIndex != -1) {
                if(list.size() > tempIndex) {
                    list.remove(tempIndex);
                }
            }
        }
        notifyDataSetChanged();
    }

}
