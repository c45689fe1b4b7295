/*
 * A bottom sheet lets the user pick quantities of a product's SKUs. show(detail, stock, hasReward,
 * flag) sets the pricing flags, loads the image and price, builds the SKU lists, updates the buy
 * buttons and computes the total. When SKUs have a second attribute, a horizontal list of main
 * attributes decides which child SKUs the vertical list shows. Otherwise the vertical list shows
 * the SKUs directly. Each quantity change is written into the SKU and triggers updataTips, which
 * asks MerchStock to recompute the count and price. Every dismiss reports stock and detail through
 * SkuChangeListener.skuChange.
 */
package com.valnonia.merchdetail.merchdetail.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.widgets.HorizontalListView;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchPriceSegmentses;
import com.valnonia.core.moduleBean.merchDetail.MerchSKU;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.merchdetail.view.IMerchBuy;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;
import com.valnonia.merchdetail.merchdetail.view.MerchSkuPriceView;

import java.util.ArrayList;

public class MercherSkuDialog extends BaseDialog {
    private static final String TAG = "MercherSkuDialog";

    @BindView(R.id.hlvSku)
    HorizontalListView hlvSku;



    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.lvSku)
    ListView lvSku;

    @BindView(R.id.skuPrice)
    MerchSkuPriceView skuPrice;

    @BindView(R.id.merchBuyView)
    MerchBuyViewNew merchBuyView;

    @BindView(R.id.tv_cancel)
    ImageView tvCancel;

    @BindView(R.id.tips)
    TextView tips;

    SkuChangeListener changeListener;

    /**
     * These flags are recomputed on each show(...) call, and the adapters read them when they
     * render rows.
     */
    boolean hasPriceRange = false;
    boolean hasSecondAttr = false;
    /**
     * True for every quote type other than 1. In that case updataTips skips price segments and
     * passes -1 as the price.
     */
    boolean quoteNotFixed = false;
    String unit = "";

    String currencySymbol = getString(R.string.rmb);

    public MercherSkuDialog(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public MercherSkuDialog(BaseActivity baseActivity, int themeResId) {
        super(baseActivity, themeResId);
    }

    protected MercherSkuDialog(BaseActivity baseActivity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(baseActivity, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_merch_sku);
        ButterKnife.bind(this);

        merchBuyView.register(getCtrl());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Every purchase callback closes the dialog and returns false. Only createStallOrder calls
        // skuChoose, and the dismiss that follows also calls skuChange, so the listener sees
        // skuChoose first and skuChange second.
        merchBuyView.setiMerchBuy(new IMerchBuy() {
            @Override
            public boolean changeNormal(MerchDetail merchDetail, MerchStock stock) {
                dismiss();
                return false;
            }

            @Override
            public boolean addCart(MerchDetail merchDetail, MerchStock stock) {
                // This callback and buyNow record an analytics event tagged "specifications", with
                // "cart" or "buynow" respectively.
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"specifications", "cart"}));

                dismiss();
                return false;
            }

            @Override
            public boolean createStallOrder(MerchDetail merchDetail, MerchStock stock) {

                if (changeListener != null) {
                    changeListener.skuChoose(stock, merchDetail);
                }
                dismiss();
                return false;
            }

            @Override
            public boolean buyNow(MerchDetail merchDetail, MerchStock stock) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"specifications", "buynow"}));

                dismiss();
                return false;
            }
        });


    }


    @Override
    protected int getWindowManagerWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }



    /**
     * The plain show() is kept only for the call made from show(detail, stock, ...), which also
     * fills the views.
     */
    @Override
    @Deprecated
    public void show() {
        super.show();
    }

    MerchStock stock;
    MerchDetail detail;

    public void show(MerchDetail merchDetail, MerchStock stock, boolean hasReward, int flag) {
        // Nothing is shown when either argument is null.
        if (stock == null || merchDetail == null)
            return;
        show();

        this.unit = merchDetail.getUnit();

        // The price range is based on the stock's lowest and highest SKU prices. For example, a
        // minimum of 100 and a maximum of 120 set hasPriceRange, and each SKU row then shows its
        // own price.
        hasPriceRange = stock.getMaxSkuPrice() != stock.getMinSkuPrice();
        hasSecondAttr = stock.hasSecondAttr();
        quoteNotFixed = (merchDetail.getQuoteType() == 1 ? false : true);

        if (img != null && StringUtils2.StringNotNull(merchDetail.getMerchImg()))
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(merchDetail.getMerchImg(), 140), img);

        skuPrice.updataPrice(merchDetail, stock);

        // These are stored before updataSkuList and updataTips run, because updataTips returns
        // early while stock is null and reads price segments from detail.
        this.stock = stock;
        this.detail = merchDetail;

        updataSkuList(stock.getSerials());


        merchBuyView.updataButtons(merchDetail, stock, hasReward, flag);
        updataTips();

    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        }

    }

    /**
     * Both adapters are created on first use and then reused, only swapping their data. reset()
     * drops them so that the next updataSkuList builds and attaches new ones.
     */
    CommonAdapter<MerchSKU> skuAdapter, secondAttrAdapter;

    /**
     * The main-attribute list most recently passed in, which the row click handler walks to clear
     * the old selection.
     */
    ArrayList<MerchSKU> mainSkus;

    public void updataSkuList(ArrayList<MerchSKU> skus) {
        // The method does nothing while the list views are unbound or when the SKU list is empty.
        if (hlvSku == null || lvSku == null)
            return;
        if (!StringUtils2.ListNotNull(skus))
            return;
        if (hasSecondAttr) {
            if (skuAdapter == null) {
                skuAdapter = new CommonAdapter<MerchSKU>(getContext(), skus, R.layout.item_sku_main_attr) {
                    @Override
                    public void convert(ViewHolder2 holder, MerchSKU merchSKU) {
                        LogUtil.d(TAG, merchSKU.getMainAttr() + merchSKU.getSecondAttr() + holder.getPosition() + String.valueOf(merchSKU.isSelected()));
                        TextView name = holder.getView(R.id.name);
                        name.setText(String.valueOf(merchSKU.getMainAttr()));
                        name.setSelected(merchSKU.isSelected());
                        TextView dot = holder.getView(R.id.dot);
                        // The red dot shows how many units are selected under this main attribute,
                        // and it is hidden when the count is 0.
                        dot.setVisibility(merchSKU.getSelectedNum() > 0 ? View.VISIBLE : View.GONE);
                        holder.getView(R.id.line).setVisibility(merchSKU.isSelected() ? View.VISIBLE : View.INVISIBLE);
                        dot.setText(String.valueOf(merchSKU.getSelectedNum()));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selecting a main attribute clears every other selection and
                                // refreshes the strip. It then shows this attribute's child SKUs
                                // in the vertical list.
                                for (MerchSKU sku : mainSkus) {
                                    sku.setSelected(false);
                                }
                                merchSKU.setSelected(true);
                                if (skuAdapter != null)
                                    skuAdapter.notifyDataSetChanged();
                                if (secondAttrAdapter != null)
                                    secondAttrAdapter.changeDataUi(merchSKU.getChilds());
                            }
                        });
                    }
                };
                hlvSku.setAdapter(skuAdapter);
            }
            // This is reassigned on every call, including when the adapter is reused, so the click
            // handler clears the current list.
            mainSkus = skus;
            skuAdapter.changeDataUi(skus);
        }
        hlvSku.setVisibility(hasSecondAttr ? View.VISIBLE : View.GONE);
        ArrayList<MerchSKU> secondSkus = null;
        if (hasSecondAttr) {
            // The loop keeps the children of the last selected main SKU. If none is selected,
            // secondSkus stays null.
            for (MerchSKU s : skus) {
                secondSkus = s.isSelected() ? s.getChilds() : secondSkus;
            }
        } else
            secondSkus = skus;
        if (secondAttrAdapter == null) {
            secondAttrAdapter = new CommonAdapter<MerchSKU>(getContext(), secondSkus, R.layout.item_sku_second_attr) {
                @Override
                public void convert(ViewHolder2 holder, MerchSKU merchSKU) {
                    SpannableBuilder builder = new SpannableBuilder();
                    // The row label is the second attribute when one exists, and the main
                    // attribute otherwise.
                    String second = hasSecondAttr ? merchSKU.getSecondAttr() : merchSKU.getMainAttr();
                    if (StringUtils2.StringNotNull(second))
                        builder.addText(14, Color.parseColor("#333333"), second + "\n");
                    if (hasPriceRange) {
                        builder.addText(13, Color.parseColor("#FF6600"), currencySymbol + MoneyUtils.rahToStr(merchSKU.getPrice()));
                        builder.addText(13, Color.parseColor("#666666"), "/" + unit + "  ");

                    }
                    // The availability text is "有货" when stock is above 0 and "无货" otherwise.
                    builder.addText(12, Color.parseColor("#bbbbbb"), merchSKU.getStock() > 0 ? "有货" : "无货");
                    holder.setText(R.id.value, builder.toSpannableString());
                    MerchChooseNumView numView = (MerchChooseNumView) holder.getView(R.id.choose_num);
                    numView.register(getCtrl());
                    // The quantity is limited to the range from 0 to the SKU's stock. The picker
                    // is hidden when the SKU is out of stock.
                    numView.setMaxNum(merchSKU.getStock());
                    numView.setMinNum(0);
                    numView.setVisibility(merchSKU.getStock() > 0 ? View.VISIBLE : View.GONE);
                    numView.setNum(merchSKU.getSelectedNum());
                    numView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
                        @Override
                        public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus numViewStatus) {
                            // The chosen quantity is written into the SKU model before the total
                            // is recomputed. The main strip is then refreshed so its dots show the
                            // new counts.
                            merchSKU.setSelectedNum(num);
                            updataTips();
                            if (skuAdapter != null)
                                skuAdapter.notifyDataSetChanged();
                        }
                    });

                }
            };
            lvSku.setAdapter(secondAttrAdapter);
        }
        secondAttrAdapter.changeDataUi(secondSkus);
    }

    public void updataTips() {
        if (stock == null)
            return;
        // For a fixed quote, the price is taken from the first selected price segment, and -1 is
        // passed when none is selected. A quote that is not fixed always passes -1.
        if (!quoteNotFixed) {
            stock.updataNum();
            if (skuPrice != null)
                skuPrice.updataSelected(stock.getSelectedNum());

            double price = -1;
            if (detail != null && StringUtils2.ListNotNull(detail.getPriceSegmentses())) {
                for (MerchPriceSegmentses s : detail.getPriceSegmentses()) {
                    if (s.isSelected()) {
                        price = s.getPrice();
                        break;
                    }
                }
            }

            stock.updataPriceAndNum(price);
        } else {
            stock.updataPriceAndNum(-1);
        }
        SpannableBuilder colorSpanBuilder = new SpannableBuilder();
        // The text reads "已选" followed by the selected count, the unit and " 共计", then the
        // currency symbol and the selected price. For example, with 3 selected and the unit "件",
        // it starts "已选3件 共计".
        colorSpanBuilder.AddColor("#888888", "已选" + stock.getSelectedNum() + unit + " 共计");
        colorSpanBuilder.AddColor("#FF6600", currencySymbol + MoneyUtils.rahToStr(stock.getSelectedPrice()));

        tips.setText(colorSpanBuilder.ToSpannedText());
    }

    @Override
    public void dismiss() {
        // The listener is notified on every dismiss, including the close button, outside touches
        // and each purchase callback. stock and detail stay null if show(...) has never received
        // valid arguments.
        if (changeListener != null) {
            changeListener.skuChange(stock, detail);
        }
        super.dismiss();
    }

    public void setOnChangeSkuListener(SkuChangeListener changeListener) {
        this.changeListener = changeListener;

    }

    /**
     * Only the adapter references are cleared. The list views keep their old adapters until
     * updataSkuList attaches new ones.
     */
    public void reset() {
        if (skuAdapter != null) {
            skuAdapter = null;
        }
        if (secondAttrAdapter != null) {
            secondAttrAdapter = null;
        }
    }

    public interface SkuChangeListener {
        /**
         * Called on every dismiss with the current selection.
         */
        void skuChange(MerchStock stock, MerchDetail merchDetail);

        /**
         * Called only from the createStallOrder purchase path, just before the dismiss.
         */
        void skuChoose(MerchStock stock, MerchDetail merchDetail);
    }

}
