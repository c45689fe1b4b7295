/*
 * Fills a list of service rows for a product, each with an icon, a name and a strip of tags for
 * its sub-entries. getView picks the icon by matching the row's name against three string
 * resources. When none matches, it downloads the row's picture URL instead. It then passes the
 * child entries to initTags, which converts them through setUpData into ServerTag objects for the
 * TagShowListView.
 */
package com.valnonia.newv.merchDetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flowlayoutTag.widget.Tag;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.newv.merchDetail.bean.ServerTag;
import com.valnonia.core.bean.merchDetail.ServiceMsg;
import com.valnonia.newv.merchDetail.widget.TagShowListView;

import java.util.ArrayList;

public class MerchServerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows to draw; getCount and getView read it directly, and each row's getValue list supplies
     * its tags.
     */
    private ArrayList<ServiceMsg> mServiceList;

    private static final int[] mImagesList = new int[]{R.drawable.whole_sale, R.drawable.pay_type, R.drawable.safe};

    public MerchServerAdapter(Context context, ArrayList<ServiceMsg> list) {
        mContext = context;
        mServiceList = list;
    }

    @Override
    public int getCount() {
        return mServiceList.size();
    }

    @Override
    public Object getItem(int index) {
        return mServiceList.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public class ViewHolder {
        private ImageView titelImg;
        private TextView title;
        private TagShowListView tagview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call and convertView is not reused.
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.merch_server_item, null);
        holder.titelImg = (ImageView) view.findViewById(R.id.titelImg);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.tagview = (TagShowListView) view.findViewById(R.id.tagview);
        ServiceMsg serverItem = mServiceList.get(position);
        holder.title.setText(serverItem.getName());
        // Every branch below leaves this true, so each tag is built with its image shown.
        boolean isNeedShowImg = true;
        // Matching is by exact text against the current locale's string resources; a name that
        // matches none of the three falls through to the image download.
        if (mContext.getResources().getString(R.string.stall_safe).equals(serverItem.getName())) {
            holder.titelImg.setImageResource(R.drawable.safe);
            isNeedShowImg = true;
        } else if (mContext.getResources().getString(R.string.whole_sale).equals(serverItem.getName())) {
            holder.titelImg.setImageResource(R.drawable.whole_sale);
        } else if (mContext.getResources().getString(R.string.pay_type).equals(serverItem.getName())) {
            holder.titelImg.setImageResource(R.drawable.pay_type);
        } else {
            // Unmatched names load their icon from the row's picture URL through the shared
            // ImageLoader, with options built around the loading_picture drawable.
            DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
            ImageLoader.getInstance().displayImage(serverItem.getPicUrl(), holder.titelImg, options);
        }

        ArrayList<ServiceMsg> list = serverItem.getValue();
        initTags(list, holder.tagview, isNeedShowImg);
        return view;
    }

    private void initTags(ArrayList<ServiceMsg> list, TagShowListView tagViewList, boolean isNeedShowImg) {
        // Each tag is inflated from server_tag, which is set here before the tags are handed over.
        tagViewList.setTagResourceId(R.layout.server_tag);
        ArrayList<Tag> tagList = setUpData(list, isNeedShowImg);
        tagViewList.setTags(tagList);
    }


    /**
     * Builds one ServerTag per child entry, in the same order and titled with the child's name; an
     * empty child list gives an empty tag list.
     */
    private ArrayList<Tag> setUpData(ArrayList<ServiceMsg> list, boolean isNeedShowImg) {
        ArrayList<Tag> tagList = new ArrayList<Tag>();
        for (int i = 0; i < list.size(); i++) {
            ServerTag tag = new ServerTag();
            tag.setTitle(list.get(i).getName());
            tag.setShowImg(isNeedShowImg);
            tagList.add(tag);
        }
        return tagList;
    }
}
