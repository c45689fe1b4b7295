/*
 * Binds a two-card merchant row. afterView looks up the view references once. refreshUi then fills
 * card i from the i-th merchant of the row's data, or hides the card, and wires a tap that opens
 * the merchant detail screen through the holder's icms view. The two slots are parallel arrays, so
 * afterView must run before refreshUi.
 */
package com.valnonia.cms.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.happy.AppFeatureHolderData;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * Row of the featured block: up to two merchant cards; a tap on a card opens its detail page.
 */
public class SeasonHotcakesHolder extends CMSBaseViewHolder {
    /**
     * Index 0 is the left card and index 1 the right card in all four arrays.
     */
    private final View[] cards = new View[2];
    private final ImageView[] images = new ImageView[2];
    private final TextView[] names = new TextView[2];
    private final TextView[] prices = new TextView[2];

    public SeasonHotcakesHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_featured_merchant_pair);
    }

    @Override
    protected void afterView(View itemView) {
        cards[0] = itemView.findViewById(AppResources.id.ll_featured_left);
        cards[1] = itemView.findViewById(AppResources.id.ll_featured_right);
        images[0] = (ImageView) itemView.findViewById(AppResources.id.iv_featured_left);
        images[1] = (ImageView) itemView.findViewById(AppResources.id.iv_featured_right);
        names[0] = (TextView) itemView.findViewById(AppResources.id.tv_featured_name_left);
        names[1] = (TextView) itemView.findViewById(AppResources.id.tv_featured_name_right);
        prices[0] = (TextView) itemView.findViewById(AppResources.id.tv_featured_price_left);
        prices[1] = (TextView) itemView.findViewById(AppResources.id.tv_featured_price_right);
    }

    @Override
    protected void refreshUi(CMSBaseMode mode, int position) {
        // Any mode that is not AppFeatureHolderData yields null, which hides both cards.
        ArrayList<HappyPmMerchantInfo> merchants = mode instanceof AppFeatureHolderData ? ((AppFeatureHolderData) mode).getPropCmsPmDetailVOs() : null;
        for (int i = 0; i < 2; i++) {
            // Slot i is filled only when the list has more than i entries; e.g. a list of one
            // merchant fills slot 0 and leaves slot 1 null.
            final HappyPmMerchantInfo info = merchants != null && merchants.size() > i ? merchants.get(i) : null;
            // A row with a single merchant keeps the second card's place empty.
            cards[i].setVisibility(info != null ? View.VISIBLE : View.INVISIBLE);
            if (info == null) {
                // Nothing is cleared here, so a hidden card keeps whatever image, text and
                // listener it was bound to before.
                continue;
            }
            ImageLoader.displayImage(StringUtils2.getImgURL(info.getPmImage()), images[i]);
            names[i].setText(StringUtils2.StringNotNull(info.getPmName()) ? info.getPmName() : "");
            // A non-zero topic price wins over the list price; e.g. topic price 0 and price 59.9
            // shows 59.9.
            double price = info.getPmTopicPrice() != 0 ? info.getPmTopicPrice() : info.getPmPrice();
            // The currency string resource is prefixed to the comma-grouped price.
            prices[i].setText(getString(AppResources.string.rmb) + StringUtils2.addComma(price));
            cards[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen is started by its class-name string resource. tp_ti
                    // carries the topic id only for exclusive-price merchants and is empty
                    // otherwise. info is final, so each listener captures its own slot's merchant.
                    getIcmsView().startClass(getString(AppResources.string.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj("merchId", info.getPmId() + "",
                                    "tp_ti", info.isExclusivePrice() ? info.getTopicId() + "" : ""));
                }
            });
        }
    }
}
