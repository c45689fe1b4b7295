/*
 * Shows up to two merchandise cells side by side from a Merchs item. afterView collects each
 * cell's views into a MerchRowHolder and works out one square image size. refreshUi then fills the
 * first cell from the first merch and the second cell from the second, hiding the second cell when
 * there is only one. handleItem sizes and loads the image, sets name and price, and on tap opens
 * the merch detail screen with the merch id.
 */
package com.valnonia.cms.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.Merchs;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.moduleBean.cms.common.ValnoniaMerch;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MerchPairViewHolder extends CMSBaseViewHolder {
    /**
     * Holds exactly two rows once afterView has run: index 0 for the first cell and index 1 for
     * the second.
     */
    private List<MerchRowHolder> merchRows;

    private int itemSize;
    private int imageSize;
    private ArrayList<ValnoniaMerch> merchandises;


    public MerchPairViewHolder(ViewGroup root) {
        super(root, R.layout.horzation_viewholder);
    }


    @Override
    protected void afterView(View root) {
        merchRows = new ArrayList<>();
        itemSize = ClientInfo.getScreenWidth();
        // Each image side is half of the screen width less 14dp. On a 1080px screen where 14dp
        // converts to 42px, this gives (1080 - 42) / 2 = 519px.
        imageSize = (itemSize - DensityUtils.dip2px(icmsView.getContext(),14.0f)) / 2;

        LinearLayout firstItem = (LinearLayout) root.findViewById(R.id.ll_item1);
        ImageView firstImage = (ImageView) root.findViewById(R.id.newhome_mearchIv1);
        TextView firstName = (TextView) root.findViewById(R.id.newhome_mearchName1);
        TextView firstPrice = (TextView) root.findViewById(R.id.newhome_mearchPrice1);
        TextView firstText = (TextView) root.findViewById(R.id.tv_mixWsnStep1);

        LinearLayout secondItem = (LinearLayout) root.findViewById(R.id.ll_item2);
        ImageView secondImage = (ImageView) root.findViewById(R.id.newhome_mearchIv2);
        TextView secondName = (TextView) root.findViewById(R.id.newhome_mearchName2);
        TextView secondPrice = (TextView) root.findViewById(R.id.newhome_mearchPrice2);
        TextView secondText = (TextView) root.findViewById(R.id.tv_mixWsnStep2);

        // The tag views are hidden on both cells here, and nothing else in this holder shows them
        // again.
        firstText.setVisibility(View.GONE);
        secondText.setVisibility(View.GONE);

        MerchRowHolder hullItem1 = new MerchRowHolder();
        hullItem1.rowLayout = firstItem;
        hullItem1.image = firstImage;
        hullItem1.nameView = firstName;
        hullItem1.priceView = firstPrice;
        hullItem1.tagView = firstText;

        MerchRowHolder hullItem2 = new MerchRowHolder();
        hullItem2.rowLayout = secondItem;
        hullItem2.image = secondImage;
        hullItem2.nameView = secondName;
        hullItem2.priceView = secondPrice;
        hullItem2.tagView = secondText;

        merchRows.add(hullItem1);
        merchRows.add(hullItem2);

    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        if (data instanceof Merchs) {
            merchandises = ((Merchs) data).getMerchandises();
            if (StringUtils2.ListNotNull(merchandises)) {
                // Only the first two entries are used; any further merchandise in the list is
                // ignored.
                handleItem(merchandises.get(0), merchRows.get(0));
                // With a single merch, the second row is hidden so nothing from its last bind shows.
                if (merchandises.size() > 1) {
                    merchRows.get(1).rowLayout.setVisibility(View.VISIBLE);
                    handleItem(merchandises.get(1), merchRows.get(1));
                } else {
                    merchRows.get(1).rowLayout.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    /**
     * Relies on imageSize from afterView. Any exception while binding is caught and printed, so a
     * bad merch can leave the cell partly filled instead of ending the bind.
     */
    public void handleItem(final ValnoniaMerch model, MerchRowHolder holder) {
        try {
            //设置图片
            ViewGroup.LayoutParams imageParams = holder.image.getLayoutParams();
            imageParams.width = imageSize;
            imageParams.height = imageSize;
            holder.image.setLayoutParams(imageParams);
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(StringUtils2.getImgURL(model.getImage()), 350), holder.image);
            //设置文字
            holder.nameView.setText(model.getMerchandiseName());
            holder.priceView.setText(getString(R.string.rmb) + StringUtils2.addComma(model.getPrice()));

            // The listener is replaced on each bind and captures this model, so a reused cell
            // opens the merch it currently shows.
            holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long merchId = model.getMerchandiseId();
                    icmsView.startClass(getString(R.string.MerchDetailActivity),
                            MapUtils.getHashObj(new String[]{"merchId",
                                    String.valueOf(merchId)}));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plain bundle of one cell's views, filled in afterView and read by refreshUi and handleItem.
     */
    private static class MerchRowHolder{
        public LinearLayout rowLayout;
        public ImageView image;
        public TextView nameView;
        public TextView priceView;
        public TextView tagView;

    }



}
