/*
 * Flattens a list of order beans into RecyclerView rows. Each bean gives one item row per child in
 * its sub-order list, or one item row built from itself when that list is null or empty, and then
 * one footer row. getContentViewSize counts these rows, while getContentViewType and bindItem
 * repeat the same walk to map a position back to its bean, so all three must change together.
 * Footers show totals and a tab-dependent set of action buttons. Footer and item taps go to the
 * listener set through setBtnOnclinkLisenner, with footer buttons passing a numeric code.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.ItemWorkSheetBean;

import java.util.ArrayList;

/**
 * 施工单列表
 */

public class WorkSheetAdapter extends InitDataAdapter<ItemWorkSheetBean> {

    /**
     * 一般item类型
     */
    private static final int TYPE_ITEM = 1;
    /**
     * 底部item类型
     */
    private static final int TYPE_FOOT = 2;
    private Context context;
    /**
     * 列表类型
     */
    private long tabType;
    /**
     * 点击回调
     */
    private OnWorkSheetClickListener listener;

    /**
     * The View.OnClickListener goes to the base class. The OnWorkSheetClickListener used by button
     * and item taps stays null until setBtnOnclinkLisenner is called.
     */
    public WorkSheetAdapter(Context context, View.OnClickListener listener, long type) {
        super(context, 0, null, listener);
        this.context = context;
        this.tabType = type;
    }

    /**
     * Empty, because onBindViewHolder is overridden here and binds through bindItem instead.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, ItemWorkSheetBean bean, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Before data arrives only the loading view can show. Afterwards, showType 3 with status
        // views enabled shows the error view ahead of any rows; otherwise the rows show when the
        // list is non-empty, else the empty view.
        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(holder);
            } else if (list.size() > 0) {
                bindItem(holder, position);
            } else if (showStatusView) {
                bindEmptyView(holder);
            }
        } else if (showStatusView) {
            bindLoadingView(holder);
        }
    }

    /**
     * item holds the flat position where the current bean's rows start. For example, bean A with 2
     * children and bean B with none give positions 0 and 1 for A's children, 2 for A's footer, 3
     * for B itself and 4 for B's footer. For position 3, A moves item to 2, then to 3 past its
     * footer, and B is bound as a standalone row. The holder casts rely on getContentViewType
     * having chosen the same kind of row.
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        int item = 0;
        for (ItemWorkSheetBean bean : list) {
            ArrayList<ItemWorkSheetBean> sonList = bean.getCurtainSoVO();
            /**大单下的子单*/
            if (sonList != null && sonList.size() != 0) {
                // position - item is the offset into this bean's children, and any offset below
                // the child count selects that child.
                if ((position - item) < sonList.size()) {
                    ItemWorkSheetBean itemBean = sonList.get(position - item);
                    bindItemView((ItemViewHolder) holder, itemBean, bean, false);
                    break;
                }
                item = item + sonList.size();
            } else {/**大单*/
                if (position == item) {
                    bindItemView((ItemViewHolder) holder, null, bean, true);
                    break;
                }
                item++;
            }
            /**底部的item*/
            if (position == item) {
                bindFootView((FootViewHolder) holder, bean);
                break;
            }
            item++;
        }
    }

    private void bindFootView(FootViewHolder holder, ItemWorkSheetBean bean) {
        // curtainSosize stays empty unless the bean has children, so the total line gains a count
        // such as 2单， only then.
        String curtainSosize = "";
        ArrayList<ItemWorkSheetBean> sonList = bean.getCurtainSoVO();
        if (!StringUtils2.ListNotNull(sonList)) {
            ArrayList<ItemWorkSheetBean> sonList1 = new ArrayList<>();
            sonList1.add(new ItemWorkSheetBean());
        } else {
            curtainSosize = sonList.size() + "单，";
        }
        holder.totalMoney.setText("合计:"
                + curtainSosize + context.getResources().getString(R.string.rmb) + MoneyUtils.rahToStr(bean.getMoney())
                + "(含运费" + context.getResources().getString(R.string.rmb) + MoneyUtils.rahToStr(bean.getDeliveryMoney()) + ")");
        /**开工日期*/
        holder.startHandName.setText(DateUtils.covertDateToString1(bean.getProcessBeginTime()));
        // An empty mark hides the customer row and clears its text, so a recycled holder does not
        // keep an earlier name.
        final String markCustomer = bean.getMarkCustomer();
        if (!TextUtils.isEmpty(markCustomer)) {
            holder.labelCustomer.setVisibility(View.VISIBLE);
            holder.customerName.setText(markCustomer);
        } else {
            holder.labelCustomer.setVisibility(View.GONE);
            holder.customerName.setText("");
        }
        // Tabs 1 to 5 each set every button and the start-date row explicitly, because holders are
        // recycled. Any other tab value leaves the previous visibilities. Tabs 1 and 5 also hide
        // the customer row that may have just been shown.
        if (1 == tabType) {/**待付款*/
            holder.copyButton.setVisibility(View.GONE);
            holder.callButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.VISIBLE);
            holder.labelButton.setVisibility(View.GONE);
            holder.confirmButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.startHandLayout.setVisibility(View.GONE);
            holder.labelCustomer.setVisibility(View.GONE);
        } else if (2 == tabType) {
            holder.copyButton.setVisibility(View.VISIBLE);
            // In tab 2 the call button shows only for order status 3.
            if (3 == bean.getOrderStatus()) {
                holder.callButton.setVisibility(View.VISIBLE);
            } else {
                holder.callButton.setVisibility(View.GONE);
            }
            holder.payButton.setVisibility(View.GONE);
            holder.labelButton.setVisibility(View.VISIBLE);
            holder.confirmButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.startHandLayout.setVisibility(View.GONE);
        } else if (3 == tabType) {
            holder.copyButton.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.GONE);
            holder.labelButton.setVisibility(View.VISIBLE);
            holder.confirmButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.startHandLayout.setVisibility(View.VISIBLE);
        } else if (4 == tabType) {/**待评价*/
            holder.copyButton.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.GONE);
            holder.labelButton.setVisibility(View.GONE);
            holder.startHandLayout.setVisibility(View.GONE);
            /**确认收货*/
            if (6 == bean.getOrderStatus()) {
                holder.confirmButton.setVisibility(View.VISIBLE);
            } else {
                holder.confirmButton.setVisibility(View.GONE);
            }
            holder.evaluateButton.setVisibility(View.VISIBLE);
            // In tab 4 the evaluate button always shows, and its label switches when hasAppraise
            // is 1.
            if (1 == bean.getHasAppraise()) {
                holder.evaluateButton.setText("查看评价");
            } else {
                holder.evaluateButton.setText("评价");
            }
        } else if (5 == tabType) {
            holder.copyButton.setVisibility(View.VISIBLE);
            holder.callButton.setVisibility(View.GONE);
            holder.payButton.setVisibility(View.GONE);
            holder.labelButton.setVisibility(View.GONE);
            holder.confirmButton.setVisibility(View.GONE);
            holder.evaluateButton.setVisibility(View.GONE);
            holder.startHandLayout.setVisibility(View.GONE);
            holder.labelCustomer.setVisibility(View.GONE);
        }
        // Buttons report codes 1 to 6 in the order copy, call, pay, label, confirm, evaluate,
        // always with this footer's bean. Each bind replaces the previous bean's listener, and the
        // listener field is read at tap time.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 1);
                }
            }
        });
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 2);
                }
            }
        });
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 3);
                }
            }
        });
        holder.labelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 4);
                }
            }
        });
        holder.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 5);
                }
            }
        });
        holder.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.BtnHadClink(bean, 6);
                }
            }
        });
    }

    /**
     * When classify is true the row stands for a bean with no children, so every field comes from
     * parentBean and bean is null. When false, the child bean is shown and parentBean is ignored.
     * A tap on workDecLayout forwards the shown code unless it is empty.
     */
    private void bindItemView(final ItemViewHolder holder, final ItemWorkSheetBean bean, final ItemWorkSheetBean parentBean, boolean classify) {
        if (classify) {
            holder.soCodeView.setText("加工单号：" + parentBean.getSoCode());
            holder.timeView.setText(DateUtils.covertDateToSpanceString(parentBean.getOrderCreateTime()));
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(parentBean.getCurtainStylePicture(), 140), holder.styleImage);
            holder.styleName.setText(parentBean.getCurtainStyleName());
            holder.styleDesc.setText(parentBean.getCurtainStyleDescription());
            holder.workDecLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String soCode = parentBean.getSoCode();
                    if (!TextUtils.isEmpty(soCode)) {
                        openWorkSheetDec(soCode);
                    }
                }
            });
        } else {
            holder.soCodeView.setText("加工单号：" + bean.getSoCode());
            holder.timeView.setText(DateUtils.covertDateToSpanceString(bean.getOrderCreateTime()));
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(bean.getCurtainStylePicture(), 140), holder.styleImage);
            holder.styleName.setText(bean.getCurtainStyleName());
            holder.styleDesc.setText(bean.getCurtainStyleDescription());
            holder.workDecLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String soCode = bean.getSoCode();
                    if (!TextUtils.isEmpty(soCode)) {
                        openWorkSheetDec(soCode);
                    }
                }
            });
        }
    }

    /**
     * Repeats bindItem's walk but only picks the row kind. A position past the last footer falls
     * through and returns 0, which isContentView does not count as content.
     */
    @Override
    protected int getContentViewType(int position) {
        int type = 0;
        int item = 0;
        for (ItemWorkSheetBean bean : list) {
            ArrayList<ItemWorkSheetBean> sonList = bean.getCurtainSoVO();
            if (sonList != null && sonList.size() != 0) {
                if ((position - item) < sonList.size()) {
                    type = TYPE_ITEM;
                    break;
                }
                item = item + sonList.size();
            } else {
                if (position == item) {
                    type = TYPE_ITEM;
                    break;
                }
                item++;
            }
            if (position == item) {
                type = TYPE_FOOT;
                break;
            }
            item++;
        }
        return type;
    }

    /**
     * Each bean yields its child count, or 1 when it has none, plus one footer. With children
     * counts 2 and 0 this gives 3 + 2 = 5.
     */
    @Override
    protected int getContentViewSize() {
        int size = 0;
        for (ItemWorkSheetBean bean : list) {
            ArrayList<ItemWorkSheetBean> sonList = bean.getCurtainSoVO();
            if (sonList != null && sonList.size() != 0) {
                size = size + sonList.size();
            } else {
                size++;
            }
            size++;
        }
        return size;
    }

    /**
     * Footer and item rows use separate layouts, and any other type gives 0.
     */
    @Override
    public int getAdapterViewId(int viewType) {
        if (viewType == TYPE_FOOT) {
            return R.layout.adapter_work_sheet_foot;
        } else if (viewType == TYPE_ITEM) {
            return R.layout.adapter_work_sheet_item;
        }
        return 0;
    }

    /**
     * The holder class follows the view type, which the casts in bindItem depend on.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        if (viewType == TYPE_FOOT) {
            return new FootViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(view);
        }
        return null;
    }

    @Override
    protected boolean isContentView(int viewType) {
        // Only these two types are content rows; the rest are left to the base class's status
        // views.
        return viewType == TYPE_ITEM || viewType == TYPE_FOOT;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView soCodeView, timeView;
        ImageView styleImage;
        TextView styleName, styleDesc;
        RelativeLayout workDecLayout;

        public ItemViewHolder(View view) {
            super(view);
            soCodeView = (TextView) view.findViewById(R.id.tv_socode);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            styleImage = (ImageView) view.findViewById(R.id.iv_curtainstyle);
            styleName = (TextView) view.findViewById(R.id.tv_name);
            styleDesc = (TextView) view.findViewById(R.id.tv_dec);
            workDecLayout = (RelativeLayout) view.findViewById(R.id.rl_workdec);
        }
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView totalMoney;
        RelativeLayout labelCustomer;
        TextView customerName;
        TextView copyButton, callButton, payButton, labelButton, confirmButton, evaluateButton;
        RelativeLayout startHandLayout;
        TextView startHandName;

        public FootViewHolder(View view) {
            super(view);
            totalMoney = (TextView) view.findViewById(R.id.tv_totalmoney);
            labelCustomer = (RelativeLayout) view.findViewById(R.id.rl_labelcustomer);
            customerName = (TextView) view.findViewById(R.id.tv_customername);
            copyButton = (TextView) view.findViewById(R.id.tv_copyworksheet);
            callButton = (TextView) view.findViewById(R.id.tv_callsheet);
            payButton = (TextView) view.findViewById(R.id.tv_gopay);
            labelButton = (TextView) view.findViewById(R.id.tv_labelbutton);
            confirmButton = (TextView) view.findViewById(R.id.tv_confirmreceipt);
            evaluateButton = (TextView) view.findViewById(R.id.tv_evalument);
            startHandLayout = (RelativeLayout) view.findViewById(R.id.rl_starthand);
            startHandName = (TextView) view.findViewById(R.id.tv_starthandname);
        }
    }

    /**
     * All item-row taps come through here, and they do nothing while no listener is set.
     */
    private void openWorkSheetDec(String soCode) {
        if (listener != null) {
            listener.goToWorkSheetDec(soCode);
        }
    }

    /**
     * Button and item taps do nothing until this is called.
     */
    public void setBtnOnclinkLisenner(OnWorkSheetClickListener listener) {
        this.listener = listener;
    }

    /**
     * btntype carries the 1 to 6 codes from bindFootView, and goToWorkSheetDec receives only
     * non-empty codes.
     */
    public interface OnWorkSheetClickListener {
        void BtnHadClink(ItemWorkSheetBean itemBean, int btntype);

        void goToWorkSheetDec(String soCode);
    }
}
