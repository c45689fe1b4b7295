/*
 * Renders a bargaining chat as a RecyclerView: each BargainListItem becomes a text, emotion, image
 * or merchandise bubble, with one layout for messages whose userType is 0 (the Self layouts) and
 * another for all other messages, plus a single bottom row after the last message. getItemViewType
 * picks one of nine type codes, getAdapterViewId and createViewHolder turn that code into a layout
 * and a matching holder, and bindAdapterView fills the shared header before the type-specific
 * views. The add methods set each item's showTime flag before handing the items to the base
 * adapter, so a time header appears only at the start of a batch or after a gap of more than five
 * minutes. Taps on photos and merchandise cards go to the MerchantActionListener.
 */
package com.valnonia.bargain.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.MerchantActionListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.core.bean.bargain.BargainListItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BargainListAdapter extends BaseStatusAdapter<BargainListItem> {

    /**
     * Codes 0 to 3 are bubbles from the other side; each code must stay in step with the switch
     * statements in getAdapterViewId and createViewHolder, or a row gets the wrong layout or
     * holder.
     */
    private static final int textType = 0;
    private static final int imageType = 1;
    private static final int emotionType = 2;
    private static final int merchantType = 3;


    /**
     * Codes 4 to 7 mirror 0 to 3 for items whose userType is 0.
     */
    private static final int textSelfType = 4;
    private static final int imageSelfType = 5;
    private static final int emotionSelfType = 6;
    private static final int merchantSelfType = 7;


    /**
     * Used only for the extra row at position list.size().
     */
    private static final int bottomType = 8;

    /**
     * Receives photo and merchandise taps; may be null, and every click handler checks for that
     * before calling it.
     */
    private MerchantActionListener listener;

    /**
     * Formats sendTime, in milliseconds, for the time header in the device's default time zone,
     * down to the minute.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public BargainListAdapter(Context context, MerchantActionListener listener) {
        super(context);
        this.listener = listener;
        //取消状态展示
        showStatusView = false;
    }


    @Override
    public int getItemCount() {
        // While showStatusView stays false, as the constructor sets it, an empty list gives 0 rows
        // and n messages give n + 1, the extra one being the bottom row; for example 3 messages
        // give 4 rows with position 3 as the bottom. With showStatusView true, an empty or null
        // list gives 1 row for the status view.
        return showStatusView ? (list == null || list.size() == 0 ? 1 : (list.size() > 0 ? list.size() + 1 : 1)) : (list.size() > 0 ? list.size() + 1 : 0);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // An unknown code leaves id at 0.
        int id = 0;
        switch (viewType) {
            case textType:
                id = BargainResources.LayoutIds.adapter_bargain_text;
                break;
            case imageType:
                id = BargainResources.LayoutIds.adapter_bargain_image;
                break;
            case emotionType:
                id = BargainResources.LayoutIds.adapter_bargain_emotion;
                break;
            case merchantType:
                id = BargainResources.LayoutIds.adapter_bargain_merchant;
                break;


            case textSelfType:
                id = BargainResources.LayoutIds.adapter_bargain_text_self;
                break;
            case imageSelfType:
                id = BargainResources.LayoutIds.adapter_bargain_image_self;
                break;
            case emotionSelfType:
                id = BargainResources.LayoutIds.adapter_bargain_emotion_self;
                break;

            case merchantSelfType:
                id = BargainResources.LayoutIds.adapter_bargain_merchant_self;
                break;

            case bottomType:
                id = BargainResources.LayoutIds.adapter_bargain_bottom;
                break;
        }
        return id;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // The position one past the last message is the bottom row that getItemCount adds.
        if (position == list.size()) {
            type = bottomType;
        } else {
            BargainListItem entity = list.get(position);
            int userType = entity.getUserType();//0 用户 1 商家(客服)
            int mtyPE = entity.getMsgType();//0 文字 1 表情 2 商品 3 图片
            // userType 0 selects the Self layout and any other value the plain one; a msgType
            // outside 0 to 3 leaves type at 0, so it is shown as a plain text bubble.
            if (mtyPE == 0) {
                type = userType == 0 ? textSelfType : textType;
            } else if (mtyPE == 1) {
                type = userType == 0 ? emotionSelfType : emotionType;
            } else if (mtyPE == 2) {
                type = userType == 0 ? merchantSelfType : merchantType;
            } else if (mtyPE == 3) {
                type = userType == 0 ? imageSelfType : imageType;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (list.size() > 0) {
            // The bottom row must return before list.get, since its position equals list.size()
            // and would be out of range.
            if (viewHolder instanceof BottomViewHolder) return;
            final BargainListItem item = list.get(position);
            // The row click is wired only when the base class's item listener is set, and it
            // reports the position captured at bind time.
            if (onRecycleItemClick != null) {
                viewHolder.itemView.setClickable(true);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRecycleItemClick.onRecycleItemClick(item, position);
                    }
                });
            }
            bindAdapterView(viewHolder, item, position);
        } else {
            // Reached only with an empty list, which gets a row only when getItemCount reports a
            // status row; showType 1, 2 and 3 pick the loading, empty and error binders of the
            // base adapter, and any other value binds nothing.
            if (showType == 2) {
                bindEmptyView(viewHolder);
            } else if (showType == 1) {
                bindLoadingView(viewHolder);
            } else if (showType == 3) {
                bindErrorView(viewHolder);
            }
        }
        if (viewHolder instanceof BottomViewHolder) {
        }
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, BargainListItem item, int position) {
        if (holder instanceof BaseMessageViewHolder) {
            BaseMessageViewHolder viewHolder = (BaseMessageViewHolder) holder;
            // showTime is set by the add methods below, not here, so whether a header shows
            // depends on the item's neighbours when it was inserted.
            if (item.showTime) {
                viewHolder.timeView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setText(dateFormat.format(new Date(item.getSendTime())));
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
            // Every message layout has a head image, loaded through ImageLoader.displayRound with
            // 4 and the default head drawable.
            ImageLoader.displayRound(item.getUserImg(), viewHolder.headView, 4, BargainResources.DrawableIds.img_bargain_head);
        }
        // ImageViewHolder handles both photo and emotion rows; BottomViewHolder matches none of
        // these branches.
        if (holder instanceof TextViewHolder) {
            bindTextItem((TextViewHolder) holder, item);
        } else if (holder instanceof ImageViewHolder) {
            bindImageItem((ImageViewHolder) holder, item);
        } else if (holder instanceof MerchantViewHolder) {
            bindMerchantItem((MerchantViewHolder) holder, item);
        }
    }


    private void bindTextItem(TextViewHolder holder, BargainListItem item) {
        holder.contentView.setText(item.getContent());
    }

    private void bindImageItem(ImageViewHolder holder, BargainListItem item) {
        // Emotion bubbles load expressionUrl at the layout's own size and get no click handler.
        if (holder.isEmotion) {
            ImageLoader.displayImage(item.getExpressionUrl(), holder.photoView);
        } else {
            final String url = item.getUrl();
            int width = item.getImgWidth();
            int height = item.getImgHeight();
            ImageView imageView = holder.photoView;
            // A zero width or height skips the scaling, so the view keeps whatever layout size it
            // already has, including one left from a recycled row.
            if (width != 0 && height != 0) {
                Matrix matrix = new Matrix();
                // The picture is fitted inside a 300dp square with its aspect ratio kept, and the
                // smaller ratio wins. For example, at a density of 2, size is 600 px, and a 1200 ×
                // 600 image gives scaleWidth 0.5 and scaleHeight 1.0, so scale is 0.5 and the view
                // is 600 × 300.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics());
                float scaleWidth = ((float) size) / width;
                float scaleHeight = ((float) size) / height;
                float scale = Math.min(scaleWidth, scaleHeight);
                matrix.setScale(scale, scale);
                // An image matrix takes effect only when the ImageView's scale type is MATRIX.
                imageView.setImageMatrix(matrix);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) (width * scale);
                layoutParams.height = (int) (height * scale);
                imageView.setLayoutParams(layoutParams);
            }
            ImageLoader.displayImage(url, imageView);
            // url is captured so the handler opens the picture bound in this pass; a tap with no
            // listener does nothing.
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.viewImage(url);
                    }
                }
            });
        }
    }

    private void bindMerchantItem(MerchantViewHolder holder, final BargainListItem item) {
        ImageLoader.displayImage(item.getMerchImage(), holder.imageView);
        holder.nameView.setText(item.getMerchName());
        holder.priceView.setText(MoneyUtils.rahToStr(item.getPrice()));
        // isSelf was fixed when the holder was made from the type code, so Self and other cards
        // keep distinct backgrounds.
        if (holder.isSelf) {
            holder.containerView.setBackgroundResource(BargainResources.DrawableIds.bargain_image_bg_self);
        } else {
            holder.containerView.setBackgroundResource(BargainResources.DrawableIds.bargain_image_bg);
        }
        // The handler is set again on each bind, so a recycled card opens the merchandise id of
        // the item it now shows.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewMerchant(item.getMerchId());
                }
            }
        });
    }

    @Override
    public void addAndNotify(BargainListItem item) {
        // A new message is compared with the current last message. The first message in the list
        // always gets a header, and later ones get one only when they are more than 300000 ms
        // (five minutes) apart in either direction. For example, 10:00:00 then 10:05:01 is 301000
        // ms apart, so the header shows; a gap of exactly five minutes does not.
        int size = list.size();
        if (size <= 0) {
            item.showTime = true;
        } else {
            item.showTime = Math.abs(list.get(size - 1).getSendTime() - item.getSendTime()) > 5 * 60 * 1000;
        }
        super.addAndNotify(item);
    }

    @Override
    public void addAll(ArrayList<BargainListItem> result) {
        // Each batch's first item always gets a header, and the rest are compared with the item
        // before them in the batch, never with messages already in the list. The difference is
        // signed, so an item older than its predecessor gets no header. An empty batch is passed
        // on unchanged.
        if (result.size() > 0) {
            BargainListItem before = result.get(0);
            before.showTime = true;
            for (int i = 1, size = result.size(); i < size; i++) {
                BargainListItem item = result.get(i);
                item.showTime = item.getSendTime() - before.getSendTime() > 5 * 60 * 1000;
                before = item;
            }
        }
        super.addAll(result);
    }

    @Override
    public void addAllAndNotify(ArrayList<BargainListItem> result) {
        // Same flagging as addAll, done before the base class adds the items and notifies.
        if (result.size() > 0) {
            BargainListItem before = result.get(0);
            before.showTime = true;
            for (int i = 1, size = result.size(); i < size; i++) {
                BargainListItem item = result.get(i);
                item.showTime = item.getSendTime() - before.getSendTime() > 5 * 60 * 1000;
                before = item;
            }
        }
        super.addAllAndNotify(result);
    }

    @Override
    public void addListAndNotifyAt(ArrayList<BargainListItem> result, int position) {
        int size = result.size();
        if (size > 0) {
            BargainListItem before = result.get(0);
            before.showTime = true;
            for (int i = 1; i < size; i++) {
                BargainListItem item = result.get(i);
                item.showTime = item.getSendTime() - before.getSendTime() > 5 * 60 * 1000;
                before = item;
            }
            // The current first message is then judged again against the batch's last item, which
            // matches inserting the batch ahead of it, as with older history. A message within
            // five minutes of that last item loses the header it got as a batch start.
            BargainListItem lastItem = result.get(size - 1);
            if (list.size() > 0) {
                BargainListItem nextItem = list.get(0);
                nextItem.showTime = nextItem.getSendTime() - lastItem.getSendTime() > 5 * 60 * 1000;
            }
        }
        super.addListAndNotifyAt(result, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // The booleans are isSelf for text and merchandise holders, and isEmotion then isSelf for
        // ImageViewHolder.
        switch (viewType) {
            case textType:
                return new TextViewHolder(itemView, false);
            case imageType:
                return new ImageViewHolder(itemView, false, false);
            case emotionType:
                return new ImageViewHolder(itemView, true, false);
            case merchantType:
                return new MerchantViewHolder(itemView, false);

            case textSelfType:
                return new TextViewHolder(itemView, true);
            case imageSelfType:
                return new ImageViewHolder(itemView, false, true);
            case emotionSelfType:
                return new ImageViewHolder(itemView, true, true);
            case merchantSelfType:
                return new MerchantViewHolder(itemView, true);
            case bottomType:
                return new BottomViewHolder(itemView);
        }
        // Any unknown code falls back to a plain text holder.
        return new TextViewHolder(itemView, false);
    }

    private class TextViewHolder extends BaseMessageViewHolder {

        TextView contentView;

        public TextViewHolder(View itemView, boolean isSelf) {
            super(itemView, isSelf);
            contentView = (TextView) itemView.findViewById(BargainResources.ViewIds.txt_content);
        }

    }

    /**
     * Serves both photo and emotion bubbles; in bindImageItem, isEmotion decides which URL is
     * loaded and whether a tap handler is set.
     */
    private class ImageViewHolder extends BaseMessageViewHolder {

        ImageView photoView;
        boolean isEmotion;

        public ImageViewHolder(View itemView, boolean isEmotion, boolean isSelf) {
            super(itemView, isSelf);
            photoView = (ImageView) itemView.findViewById(BargainResources.ViewIds.img_photo);
            // Only photos are tappable, matching bindImageItem, which attaches a click handler
            // only for non-emotion items.
            photoView.setClickable(!isEmotion);
            this.isEmotion = isEmotion;
        }

    }

    /**
     * Merchandise card views; containerView is the tap target that bindMerchantItem wires.
     */
    private class MerchantViewHolder extends BaseMessageViewHolder {

        TextView nameView, priceView;
        ImageView imageView;
        View containerView;

        public MerchantViewHolder(View itemView, boolean isSelf) {
            super(itemView, isSelf);
            nameView = (TextView) itemView.findViewById(BargainResources.ViewIds.txt_merchant_name);
            imageView = (ImageView) itemView.findViewById(BargainResources.ViewIds.img_merchant);
            priceView = (TextView) itemView.findViewById(BargainResources.ViewIds.txt_merchant_price);
            containerView = itemView.findViewById(BargainResources.ViewIds.merchant_view);
            containerView.setClickable(true);
        }
    }

    /**
     * Header views found in every message layout; isSelf records which side the type code chose.
     */
    private class BaseMessageViewHolder extends RecyclerView.ViewHolder {

        ImageView headView;
        TextView timeView;
        boolean isSelf;

        public BaseMessageViewHolder(View itemView, boolean isSelf) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(BargainResources.ViewIds.img_head);
            timeView = (TextView) itemView.findViewById(BargainResources.ViewIds.txt_time);
            this.isSelf = isSelf;

        }

    }

    /**
     * Footer row; onBindViewHolder returns before binding anything to it.
     */
    private class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }

    }
}
