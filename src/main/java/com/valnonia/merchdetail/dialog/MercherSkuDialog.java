/*
 * Shows a bottom-anchored, full-height dialog where the user picks quantities per SKU.
 * show(detail, stock, ...) stores the flags, detail and stock, then fills the image, price header,
 * SKU lists and buy buttons. updataSkuList drives two adapters: a horizontal main-attribute list
 * (only when a second attribute exists) and a vertical list of choosable SKUs. Quantity changes
 * are written to each MerchSKU and then totalled on the shared MerchStock by updataTips. Every
 * dismiss reports that stock to the SkuChangeListener.
 */
package com.valnonia.merchdetail.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.HorizontalListView;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.R2;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.merchdetail.bean.MerchPriceSegmentses;
import com.valnonia.merchdetail.bean.MerchSKU;
import com.valnonia.merchdetail.bean.MerchStock;
import com.valnonia.merchdetail.view.IMerchBuy;
import com.valnonia.merchdetail.view.MerchBuyView;
import com.valnonia.merchdetail.view.MerchChooseNumView;
import com.valnonia.merchdetail.view.MerchSkuPriceView;

import java.util.ArrayList;

public class MercherSkuDialog extends BaseDialog {
    @BindView(R2.id.lvSku)
    ListView lvSku;
    @BindView(R2.id.hlv_sku)
    HorizontalListView hlvSku;
    @BindView(R2.id.merch_buy_view)
    MerchBuyView merchBuyView;
    @BindView(R2.id.sku_price)
    MerchSkuPriceView skuPrice;
    @BindView(R2.id.tv_cancel)
    ImageView tvCancel;
    @BindView(R2.id.tv_tips)
    TextView tips;
    @BindView(R2.id.img)
    ImageView img;
    /**
     * This flag is true when the stock's max and min SKU prices differ, and only then does each
     * row show its own price.
     */
    boolean priceVaries = false;
    boolean secondAttrEnabled = false;
    /**
     * This flag is false only for quote type 1, and it chooses which pricing path updataTips
     * takes.
     */
    boolean quoteAsUnit = false;
    CommonAdapter<MerchSKU> mainAttrAdapter;
    CommonAdapter<MerchSKU> secondAttrAdapter;
    /**
     * These are the main-attribute SKUs that a tap on one main item deselects before selecting the
     * tapped one.
     */
    ArrayList<MerchSKU> mainSkus;
    String unit = "";
    String currencySymbol = getString(R.string.rmb);
    SkuChangeListener changeListener ;
    MerchStock stock;
    MerchDetail detail;

    public MercherSkuDialog(BaseActivity ctrl) {
        super(ctrl);
    }

    public MercherSkuDialog(BaseActivity ctrl, int themeResId) {
        super(ctrl, themeResId);
    }

    protected MercherSkuDialog(BaseActivity ctrl, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(ctrl, cancelable, cancelListener);
    }


    private static final String TAG = "MercherSkuDialog";




    @Override
    public void initView() {
        setView(R.layout.dialog_merch_sku);
        ButterKnife.bind(this);
        merchBuyView.register(getCtrl());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Each buy-view callback closes the dialog, which also fires the SKU change listener. Cart
        // and buy-now log an analytics event first.
        merchBuyView.setiMerchBuy(new IMerchBuy() {
            @Override
            public boolean changeNormal(MerchDetail detail, MerchStock stock) {
                dismiss();
                return false;
            }

            @Override
            public boolean addCart(MerchDetail detail, MerchStock stock) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("specifications","cart"));
                dismiss();
                return false;
            }

            @Override
            public boolean buyNow(MerchDetail detail, MerchStock stock) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("specifications","buynow"));
                dismiss();
                return false;
            }
        });
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * This overload only displays the dialog; the four-argument show below is the one that fills
     * its content.
     */
    @Override
    @Deprecated
    public void show() {
        super.show();
    }

    public void show(MerchDetail detail, MerchStock stock, boolean isNormal, int shopcartCount){
        // With a null detail or stock, the dialog is not shown at all.
        if (stock == null || detail == null) return;
        show();
        this.unit = detail.getUnit();
        // For example, a min of 10 and a max of 12 make per-row prices visible, while equal bounds
        // leave the price to the header view.
        this.priceVaries = stock.getMaxSkuPrice() != stock.getMinSkuPrice();
        // secondAttrEnabled must be set before updataSkuList, because it decides whether the
        // main-attribute list is built and what the second list holds.
        this.secondAttrEnabled = stock.hasSecondAttr();
        this.quoteAsUnit = detail.getQuoteType() == 1 ? false : true;
        if (img != null && StringUtils2.StringNotNull(detail.getMerchImg())) {
            ImageLoaderHelper.disPlayImage(ImageUrlUtils.addImageSize(detail.getMerchImg(), 140), img, ImageLoaderHelper.getOptions(R.drawable.loading_picture));
        }

        skuPrice.updataPrice(detail, stock);
        // stock and detail are stored before updataSkuList and updataTips run, since updataTips
        // returns early without stock and getMoqPrice reads detail.
        this.stock = stock;
        this.detail = detail;

        updataSkuList(stock.getSerials());

        merchBuyView.updataButtons(detail, stock, isNormal, shopcartCount);
        updataTips();
    }

    @OnClick(R2.id.tv_cancel)
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void updataSkuList(final ArrayList<MerchSKU> skus) {
        // Nothing changes when the views are not bound or the list fails the list check.
        if (hlvSku == null || lvSku == null) return;
        if (!StringUtils2.ListNotNull(skus)) return;
        if (secondAttrEnabled) {
            // The adapter is built and attached once, and later calls only swap its data through
            // changeDataUi.
            if (mainAttrAdapter == null) {
                mainAttrAdapter = new CommonAdapter<MerchSKU>(getContext(), skus, R.layout.item_sku_main_attr) {

                    @Override
                    public void convert(final ViewHolder viewHolder, final MerchSKU sku) {
                        LogUtil.d(TAG, sku.getMainAttr() + sku.getSecondAttr() + viewHolder.getPosition()+String.valueOf(sku.isSelected()));
                        final TextView name = (TextView) viewHolder.getView(R.id.name);
                        name.setText(String.valueOf(sku.getMainAttr()));
                        name.setSelected(sku.isSelected());

                        TextView dot = (TextView) viewHolder.getView(R.id.dot);
                        // The badge shows how many units are chosen under this main item and is
                        // hidden at zero.
                        dot.setVisibility(sku.getSelectedNum() > 0 ? View.VISIBLE : View.GONE);
                        viewHolder.getView(R.id.line).setVisibility(sku.isSelected() ? View.VISIBLE : View.INVISIBLE);
                        dot.setText(String.valueOf(sku.getSelectedNum()));

                        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (sku != null) {
                                    // Main items behave as a single selection: all are cleared,
                                    // the tapped one is set, and the second list switches to that
                                    // item's children.
                                    for (MerchSKU temp : mainSkus) {
                                        temp.setSelected(false);
                                    }
                                    sku.setSelected(true);
                                    if (mainAttrAdapter != null) {
                                        mainAttrAdapter.notifyDataSetChanged();
                                    }
                                    if (secondAttrAdapter != null) {
                                        secondAttrAdapter.changeDataUi(sku.getChilds());
                                    }
                                }
                            }
                        });


                    }
                };
                hlvSku.setAdapter(mainAttrAdapter);
            }
            mainSkus = skus;
            mainAttrAdapter.changeDataUi(skus);
        }

        hlvSku.setVisibility(secondAttrEnabled ? View.VISIBLE : View.GONE);

        ArrayList<MerchSKU> target = null;
        // With a second attribute, the rows are the children of the selected main SKU. If several
        // are selected the last one wins, and if none is selected target stays null. Without a
        // second attribute, the SKUs themselves are the rows.
        if (secondAttrEnabled) {
            for (MerchSKU sku : skus) {
                if (sku.isSelected()) {
                    target = sku.getChilds();
                }
            }
        } else {
            target = skus;
        }

        if (secondAttrAdapter == null) {
            secondAttrAdapter = new CommonAdapter<MerchSKU>(getContext(), target, R.layout.item_sku_second_attr) {
                @Override
                public void convert(ViewHolder viewHolder, final MerchSKU sku) {
                    SpannableBuilder builder = new SpannableBuilder();
                    // The row label is the second attribute when one exists, and the main
                    // attribute otherwise.
                    String value = secondAttrEnabled ? sku.getSecondAttr() : sku.getMainAttr();
                    if (StringUtils2.StringNotNull(value)) {
                        builder.addText(14, Color.parseColor("#333333"), value + "\n");
                    }
                    if (priceVaries) {
                        builder.addText(13, Color.parseColor("#FF6600"), currencySymbol + MoneyUtils.rahToStr(sku.getPrice()));
                        builder.addText(13, Color.parseColor("#666666"), "/" + unit + "  ");
                    }
                    builder.addText(12, Color.parseColor("#bbbbbb"), (sku.getStock() > 0 ? "有货" : "无货"));
                    viewHolder.setText(R.id.value, builder.toSpannableString());
                    MerchChooseNumView merchChooseNumView = (MerchChooseNumView) viewHolder.getView(R.id.choose_num);
                    merchChooseNumView.register(getCtrl());
                    // The chooser is bounded from 0 to the SKU's stock and is hidden when stock is
                    // 0 or less, so out-of-stock rows only show the stock text.
                    merchChooseNumView.setMaxNum(sku.getStock());
                    merchChooseNumView.setMinNum(0);
                    merchChooseNumView.setVisibility(sku.getStock() <= 0 ? View.GONE : View.VISIBLE);
                    merchChooseNumView.setNum(sku.getSelectedNum());
                    merchChooseNumView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
                        @Override
                        public void numChange(int num) {
                            // The count is recorded on the SKU, then totals are recomputed and the
                            // main list is redrawn so its badges match.
                            sku.setSelectedNum(num);
                            updataTips();
                            if (mainAttrAdapter != null) {
                                mainAttrAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            };
            lvSku.setAdapter(secondAttrAdapter);
        }
        secondAttrAdapter.changeDataUi(target);

    }

    public void updataTips() {
        if (stock == null) return;
        // For quote type 1, the selected count on stock is refreshed before the price header reads
        // it. The total then uses the selected price segment's price, or -1 when none is selected.
        // Other quote types always pass -1.
        if (!quoteAsUnit) {
            stock.updataNum();
            if (skuPrice != null) {
                skuPrice.updataSelected(stock.getSelectedNum());
            }
            stock.updataPriceAndNum(getMoqPrice());
        } else {
            stock.updataPriceAndNum(-1);
        }
        SpannableBuilder builder = new SpannableBuilder();
        // The summary shows the selected count with its unit and the total price in orange, both
        // read from stock after the update above.
        builder.AddColor("#888888", "已选" + stock.getSelectedNum() + unit + " 共计");
        builder.AddColor("#FF6600", currencySymbol + MoneyUtils.rahToStr(stock.getSelectedPrice()));
        tips.setText(builder.ToSpannedText());
    }

    // Price of the selected price segment, or -1 when none is selected.
    private double getMoqPrice() {
        if (detail != null && StringUtils2.ListNotNull(detail.getPriceSegmentses())) {
            for (MerchPriceSegmentses priceSegmentses : detail.getPriceSegmentses()) {
                // The first selected segment wins, and later ones are ignored.
                if (priceSegmentses.isSelected()) {
                    return priceSegmentses.getPrice();
                }
            }
        }
        return -1;

    }

    @Override
    public void dismiss() {
        // The listener gets the current stock on every dismiss, including from the close button
        // and the buy-view callbacks. The stock is null if the four-argument show never got that
        // far.
        if(changeListener != null){
            changeListener.skuChange(stock);
        }
        super.dismiss();
    }

    public void setOnChangeSkuListener(SkuChangeListener changeListener){
        this.changeListener = changeListener;
    }

    public interface SkuChangeListener{
        void skuChange(MerchStock stock);
    }

    /**
     * Dropping both adapters makes the next updataSkuList build and attach new ones. The lists
     * keep showing the old adapters until then.
     */
    public void reset(){
          if (mainAttrAdapter != null){
              mainAttrAdapter = null;
          }

        if (secondAttrAdapter != null){
            secondAttrAdapter = null;

        }
    }


}
