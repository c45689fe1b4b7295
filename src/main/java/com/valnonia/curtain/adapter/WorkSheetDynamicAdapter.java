/*
 * Renders a work-sheet detail list: one timeline row per WorkSheetDynamic entry, then a single
 * summary footer built from the WorkSheetDec and CurtainSoItemVO passed in through the two
 * setters. onBindViewHolder is overridden so positions below list.size() bind timeline rows and
 * the next position binds the footer, while the base class's error and loading rows still apply.
 * getContentViewSize adds the one extra row and getContentViewType gives it the footer type. The
 * footer fills costs, sizes, styles, delivery details and up to five extra photos, and wires
 * picture clicks to an ImageClickListener plus call and copy-to-clipboard buttons.
 */
package com.valnonia.curtain.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.CurtainSoItemVO;
import com.valnonia.curtain.bean.WorkSheetDec;
import com.valnonia.curtain.bean.WorkSheetDynamic;
import com.valnonia.curtain.order.ImageClickListener;

import java.util.List;

/**
 * 工单详情
 */
public class WorkSheetDynamicAdapter extends InitDataAdapter<WorkSheetDynamic> {


    /**
     * Source of the delivery and total money, delivery method, receiver address, weChat id and
     * merchant mobile; bindSummaryView reads it directly, so it must be set before the footer
     * binds.
     */
    private WorkSheetDec workSheetDec;

    /**
     * Source of the cost parts, sizes, style names and pictures, and the extra photos; it must
     * also be set before the footer binds.
     */
    private CurtainSoItemVO curtainSoItem;

    public void setWorkSheetDec(WorkSheetDec workSheetDec) {
        this.workSheetDec = workSheetDec;
    }

    public void setCurtainSoItemVO(CurtainSoItemVO curtainSoItemVO) {
        this.curtainSoItem = curtainSoItemVO;
    }

    /**
     * May be null; every image click handler checks it before calling.
     */
    private ImageClickListener clickListener;

    public WorkSheetDynamicAdapter(Context context, ImageClickListener clickListener) {
        super(context, 1, null, null);
        this.clickListener = clickListener;
    }

    /**
     * One above the content type, so the footer always gets a type distinct from timeline rows.
     */
    private final int footerViewType = WorkSheetDynamicAdapter.VIEW_HOLDER_CONTENT + 1;

    @Override
    public int getAdapterViewId(int viewType) {
        // Content and any other type fall back to the timeline row layout; only the footer type
        // gets the summary layout.
        int res = R.layout.item_work_dynamic;
        if (viewType == VIEW_HOLDER_CONTENT) {//内容
            res = R.layout.item_work_dynamic;
        } else if (viewType == footerViewType) {//foot
            res = R.layout.list_foot_worksheet_desc;
        }

        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (initData) {
            // When the base class reports showType 3 with its status view on, the error row is
            // shown in place of the list.
            if (showType == 3 && showStatusView) {
                bindErrorView(holder);
            } else {
                // With three entries, positions 0 to 2 bind timeline rows and position 3 binds the
                // summary footer.
                if (position < list.size()) {
                    bindTimeView((TimeViewHolder) holder, list.get(position), position);
                } else {
                    bindSummaryView((SummaryViewHolder) holder);
                }
            }
        } else {
            // Before data has arrived, only the loading row is bound, and only while the status
            // view is on.
            if (showStatusView)
                bindLoadingView(holder);
        }
    }

    /**
     * Left empty: the overridden onBindViewHolder binds every row itself and never routes through
     * here.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, WorkSheetDynamic item, int position) {

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {

        // The footer type gets the summary holder; every other type gets a timeline holder.
        if (viewType == footerViewType) {
            return new SummaryViewHolder(itemView);
        } else {
            return new TimeViewHolder(itemView);
        }
    }

    @Override
    protected int getContentViewSize() {
        // One extra position beyond the base count, which is where the summary footer sits.
        return super.getContentViewSize() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        int res;
        // After data has arrived the type comes from getContentViewType; before that it is the
        // loading type while the status view is shown, else the base type.
        if (initData) {
            res = getContentViewType(position);
        } else {
            if (showStatusView) {
                res = VIEW_HOLDER_LOADING;
            } else {
                res = super.getItemViewType(position);
            }
        }
        return res;
    }

    @Override
    protected int getContentViewType(int position) {
        // Only the position equal to list.size() is the footer; with two entries, positions 0 and
        // 1 are content and 2 is the footer, and any later position falls back to content.
        if (position < list.size()) {
            return VIEW_HOLDER_CONTENT;
        } else if (position == list.size()) {
            return footerViewType;
        } else {
            return VIEW_HOLDER_CONTENT;
        }
    }

    @Override
    protected boolean isContentView(int position) {
        if (position == VIEW_HOLDER_CONTENT || position == footerViewType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds one timeline row: the time text, the status text, and the connector views above and
     * below the row's marker.
     */
    private class TimeViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;

        View topView;
        View bottomView;

        TextView statusView;

        public TimeViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
        }

    }

    private void bindTimeView(TimeViewHolder holder, WorkSheetDynamic item, int position) {
        // The entry's time goes through DateUtils.covertDateToSpanceString before display.
        holder.timeView.setText(DateUtils.covertDateToSpanceString(item.getTime()));

        // The upper connector is hidden on the first row and the lower one on the last, so with a
        // single entry both are hidden.
        if (position == 0) {
            holder.topView.setVisibility(View.INVISIBLE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }

        if (position == list.size() - 1) {
            holder.bottomView.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }

        holder.statusView.setText(item.getDesc());
    }

    /**
     * Holds every view of the summary footer: cost lines, style and size lines with their
     * pictures, cut and extra handling, delivery, requirement, up to five photos, and the contact
     * buttons.
     */
    private class SummaryViewHolder extends RecyclerView.ViewHolder {


        TextDescribeView styleProcessingCost;
        TextDescribeView curtainProcessingCost;
        TextDescribeView cutCost;


        TextDescribeView deliveryCost;
        TextDescribeView totalCost;

        TextDescribeView curtainHangStyle;
        TextDescribeView curtainStyle;
        ImageView curtainStylePicture;

        TextDescribeView totalWidth;
        TextDescribeView totalHeight;

        TextDescribeView mantleStyle;
        ImageView mantlePicture;

        TextDescribeView mantleWidth;
        TextDescribeView mantleHeight;

        TextDescribeView curtainCutWay;
        TextDescribeView moreView;

        TextDescribeView needDelivery;
        TextDescribeView deliveryAddress;

        TextDescribeView specialRequire;
        TextDescribeView takePhoto;

        LinearLayout photoParent;

        ImageView picOne, picTwo, picThree, picFour, picFive;

        View weChatButton;
        View callButton;


        public SummaryViewHolder(View itemView) {
            super(itemView);
            styleProcessingCost = (TextDescribeView) itemView.findViewById(R.id.style_processing_cost);
            curtainProcessingCost = (TextDescribeView) itemView.findViewById(R.id.curtain_processing_cost);
            cutCost = (TextDescribeView) itemView.findViewById(R.id.cut_cost);
            deliveryCost = (TextDescribeView) itemView.findViewById(R.id.delivery_cost);
            totalCost = (TextDescribeView) itemView.findViewById(R.id.total_cost);

            curtainHangStyle = (TextDescribeView) itemView.findViewById(R.id.curtain_hang_style);
            curtainStyle = (TextDescribeView) itemView.findViewById(R.id.curtain_style);
            curtainStylePicture = (ImageView) itemView.findViewById(R.id.curtain_style_picture);
            totalWidth = (TextDescribeView) itemView.findViewById(R.id.total_width);
            totalHeight = (TextDescribeView) itemView.findViewById(R.id.total_height);
            curtainStyle = (TextDescribeView) itemView.findViewById(R.id.curtain_style);
            mantleStyle = (TextDescribeView) itemView.findViewById(R.id.mantle_style);
            mantlePicture = (ImageView) itemView.findViewById(R.id.mantle_image);
            mantleWidth = (TextDescribeView) itemView.findViewById(R.id.mantle_width);
            mantleHeight = (TextDescribeView) itemView.findViewById(R.id.mantle_height);
            curtainCutWay = (TextDescribeView) itemView.findViewById(R.id.curtain_cut_way);
            moreView = (TextDescribeView) itemView.findViewById(R.id.more);
            needDelivery = (TextDescribeView) itemView.findViewById(R.id.need_delivery);
            deliveryAddress = (TextDescribeView) itemView.findViewById(R.id.delivery_address);
            specialRequire = (TextDescribeView) itemView.findViewById(R.id.special_require);

            takePhoto = (TextDescribeView) itemView.findViewById(R.id.take_photo);
            photoParent = (LinearLayout) itemView.findViewById(R.id.photo_parent);
            picOne = (ImageView) itemView.findViewById(R.id.pic_one);
            picTwo = (ImageView) itemView.findViewById(R.id.pic_two);
            picThree = (ImageView) itemView.findViewById(R.id.pic_three);
            picFour = (ImageView) itemView.findViewById(R.id.pic_four);
            picFive = (ImageView) itemView.findViewById(R.id.pic_five);

            weChatButton = itemView.findViewById(R.id.button_we_chat);
            callButton = itemView.findViewById(R.id.button_call);

        }
    }

    private void bindSummaryView(SummaryViewHolder holder) {
        // Currency prefix put in front of every cost line below.
        final String rmb = context.getResources().getString(R.string.rmb);

        // The first three costs come from the curtain item and the delivery and total from the
        // work sheet, each formatted by MoneyUtils.rahToStr.
        holder.styleProcessingCost.setContentText(rmb + MoneyUtils.rahToStr(curtainSoItem.getCurtainTotalMoney()));
        holder.curtainProcessingCost.setContentText(rmb + MoneyUtils.rahToStr(curtainSoItem.getHeadTotalMoney()));
        holder.cutCost.setContentText(rmb + MoneyUtils.rahToStr(curtainSoItem.getSpliceTotalMoney()));
        holder.deliveryCost.setContentText(rmb + MoneyUtils.rahToStr(workSheetDec.getDeliveryMoney()));
        holder.totalCost.setContentText(rmb + MoneyUtils.rahToStr(workSheetDec.getMoney()));

        holder.curtainHangStyle.setContentText(curtainSoItem.getHangStyleName());

        holder.curtainStyle.setContentText(curtainSoItem.getCurtainStyleName());

        // The style picture is hidden when its URL is null or empty; otherwise it loads and a tap
        // reports index 0 with kind 2.
        if (TextUtils.isEmpty(curtainSoItem.getCurtainStylePicture())) {
            holder.curtainStylePicture.setVisibility(View.GONE);
        } else {
            holder.curtainStylePicture.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(curtainSoItem.getCurtainStylePicture(), holder.curtainStylePicture);

            holder.curtainStylePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (WorkSheetDynamicAdapter.this.clickListener != null)
                        clickListener.onViewImageClick(curtainSoItem, 0, 2);
                }
            });
        }

        // Width and height values are formatted by StringUtils2.rahToStr.
        holder.totalWidth.setContentText(StringUtils2.rahToStr(curtainSoItem.getCurtainWidth()));
        holder.totalHeight.setContentText(StringUtils2.rahToStr(curtainSoItem.getCurtainHeight()));

        holder.mantleStyle.setContentText(curtainSoItem.getHeadStyleName());
        // The head style picture follows the same rule, with a tap reporting index 0 and kind 3.
        if (TextUtils.isEmpty(curtainSoItem.getHeadStylePicture())) {
            holder.mantlePicture.setVisibility(View.GONE);
        } else {
            holder.mantlePicture.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(curtainSoItem.getHeadStylePicture(), holder.mantlePicture);

            holder.mantlePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (WorkSheetDynamicAdapter.this.clickListener != null)
                        clickListener.onViewImageClick(curtainSoItem, 0, 3);
                }
            });

        }

        holder.mantleWidth.setContentText(StringUtils2.rahToStr(curtainSoItem.getHeadWidth()));
        holder.mantleHeight.setContentText(StringUtils2.rahToStr(curtainSoItem.getHeadHeight()));

        holder.curtainCutWay.setContentText(curtainSoItem.getSpliceMethodName());
        holder.moreView.setContentText(curtainSoItem.getCloutDealMethodName());

        // The delivery method line is hidden when there is no method name.
        if (TextUtils.isEmpty(workSheetDec.getDeliveryMethodName())) {
            holder.needDelivery.setVisibility(View.GONE);
        } else {
            holder.needDelivery.setVisibility(View.VISIBLE);
            holder.needDelivery.setContentText(workSheetDec.getDeliveryMethodName());
        }


        // Visibility depends only on the street part, while the text joins province, city, county
        // and street with no separators.
        if (TextUtils.isEmpty(workSheetDec.getGoodReceiverAddress())) {
            holder.deliveryAddress.setVisibility(View.GONE);
        } else {
            holder.deliveryAddress.setVisibility(View.VISIBLE);
            holder.deliveryAddress.setContentText(workSheetDec.getGoodReceiverProvince() +
                    workSheetDec.getGoodReceiverCity() +
                    workSheetDec.getGoodReceiverCounty() +
                    workSheetDec.getGoodReceiverAddress());
        }

        // The requirement line is hidden when the requirement is null or empty.
        if (TextUtils.isEmpty(curtainSoItem.getRequirement())) {
            holder.specialRequire.setVisibility(View.GONE);
        } else {
            holder.specialRequire.setContentText(curtainSoItem.getRequirement());
            holder.specialRequire.setVisibility(View.VISIBLE);
        }

        if (curtainSoItem != null) {
            String picUrl = curtainSoItem.getAdditionPicture();
            // The photo strip is hidden when there is no extra picture string.
            if (!TextUtils.isEmpty(picUrl)) {
                holder.photoParent.setVisibility(View.VISIBLE);
                // The picture string is a comma-separated URL list: "a,b" gives two entries, and
                // Java drops trailing empty parts, so "a,b," also gives two.
                String[] urlArray = picUrl.split(",");
                // Each branch loads the first N URLs through ImageUrlUtils.addImageSize with 160
                // and makes unused slots INVISIBLE, so they keep their space and the shown photos
                // stay left-aligned.
                if (urlArray.length == 1) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[0], 160), holder.picOne);
                    holder.picOne.setVisibility(View.VISIBLE);
                    holder.picTwo.setVisibility(View.INVISIBLE);
                    holder.picThree.setVisibility(View.INVISIBLE);
                    holder.picFour.setVisibility(View.INVISIBLE);
                    holder.picFive.setVisibility(View.INVISIBLE);
                } else if (urlArray.length == 2) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[0], 160), holder.picOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[1], 160), holder.picTwo);
                    holder.picOne.setVisibility(View.VISIBLE);
                    holder.picTwo.setVisibility(View.VISIBLE);
                    holder.picThree.setVisibility(View.INVISIBLE);
                    holder.picFour.setVisibility(View.INVISIBLE);
                    holder.picFive.setVisibility(View.INVISIBLE);
                } else if (urlArray.length == 3) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[0], 160), holder.picOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[1], 160), holder.picTwo);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[2], 160), holder.picThree);
                    holder.picOne.setVisibility(View.VISIBLE);
                    holder.picTwo.setVisibility(View.VISIBLE);
                    holder.picThree.setVisibility(View.VISIBLE);
                    holder.picFour.setVisibility(View.INVISIBLE);
                    holder.picFive.setVisibility(View.INVISIBLE);
                } else if (urlArray.length == 4) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[0], 160), holder.picOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[1], 160), holder.picTwo);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[2], 160), holder.picThree);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[3], 160), holder.picFour);
                    holder.picOne.setVisibility(View.VISIBLE);
                    holder.picTwo.setVisibility(View.VISIBLE);
                    holder.picThree.setVisibility(View.VISIBLE);
                    holder.picFour.setVisibility(View.VISIBLE);
                    holder.picFive.setVisibility(View.INVISIBLE);
                } else if (urlArray.length >= 5) {
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[0], 160), holder.picOne);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[1], 160), holder.picTwo);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[2], 160), holder.picThree);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[3], 160), holder.picFour);
                    ImageLoader.displayImage(ImageUrlUtils.addImageSize(urlArray[4], 160), holder.picFive);
                    holder.picOne.setVisibility(View.VISIBLE);
                    holder.picTwo.setVisibility(View.VISIBLE);
                    holder.picThree.setVisibility(View.VISIBLE);
                    holder.picFour.setVisibility(View.VISIBLE);
                    holder.picFive.setVisibility(View.VISIBLE);
                }
            } else holder.photoParent.setVisibility(View.GONE);

        }

        // The five photo listeners pass their slot index 0 to 4 with kind 1, and are attached
        // whatever the photo count is.
        holder.picOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkSheetDynamicAdapter.this.clickListener != null)
                    clickListener.onViewImageClick(curtainSoItem, 0, 1);
            }
        });

        holder.picTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkSheetDynamicAdapter.this.clickListener != null)
                    clickListener.onViewImageClick(curtainSoItem, 1, 1);
            }
        });

        holder.picThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkSheetDynamicAdapter.this.clickListener != null)
                    clickListener.onViewImageClick(curtainSoItem, 2, 1);
            }
        });
        holder.picFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkSheetDynamicAdapter.this.clickListener != null)
                    clickListener.onViewImageClick(curtainSoItem, 3, 1);
            }
        });
        holder.picFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WorkSheetDynamicAdapter.this.clickListener != null)
                    clickListener.onViewImageClick(curtainSoItem, 4, 1);
            }
        });


        // The weChat button is dimmed to 0.3 alpha and disabled when there is no id or when
        // isWeixinAvilible finds no matching package; a disabled view delivers no clicks.
        if (TextUtils.isEmpty(workSheetDec.getWechatId())) {
            holder.weChatButton.setAlpha(0.3f);
            holder.weChatButton.setEnabled(false);
        } else {
            if (isWeixinAvilible(context)) {
                holder.weChatButton.setAlpha(1f);
                holder.weChatButton.setEnabled(true);
            } else {
                holder.weChatButton.setAlpha(0.3f);
                holder.weChatButton.setEnabled(false);
            }
        }

        // Dials the merchant mobile through DialogHelper2 only when StringUtils2.StringNotNull
        // accepts it.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workSheetDec != null) {
                    String mobile = workSheetDec.getMerchantMobile();
                    if (StringUtils2.StringNotNull(mobile)) {
                        DialogHelper2.dialPhone(context, mobile);
                    }
                }
            }
        });

        // Copies the weChat id to the system clipboard and confirms with a toast; this re-checks
        // the id because it reads the current workSheetDec at click time.
        holder.weChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workSheetDec != null) {
                    if (!TextUtils.isEmpty(workSheetDec.getWechatId())) {
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(workSheetDec.getWechatId());
                        toastInfo("微信号已复制到您的剪切板");
                    }
                }
            }
        });

    }


    /**
     * Scans every installed package and returns true on the first exact match with the fixed
     * package name; it is static, so it needs only a Context.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // A null list is treated as no match and returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

}
