/*
 * Feeds a picture grid from a list of path strings. While there are fewer paths than
 * StoreDetailInfoActivity.maxPicCount, it shows one image per path plus a trailing add cell. Once
 * the limit is reached, it shows exactly maxPicCount image cells. changeDataUi swaps the list and
 * redraws, and getView inflates a new cell on every call.
 */
package com.valnonia.store.openstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;
import com.valnonia.store.openstore.activity.StoreDetailInfoActivity;
import com.valnonia.store.openstore.model.HadFallBean;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 店铺详情添加图片适配器
 */
public class AddPicAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private StoreDetailInfoActivity activity;
    /**
     * Holds the caller's list reference. A null list is treated as empty, which leaves only the
     * add cell.
     */
    List<String> picPaths;
    boolean editable;

    /**
     * Leaves activity and inflater null, and getView inflates with activity.
     */
    public AddPicAdapter() { }

    public AddPicAdapter(StoreDetailInfoActivity activity, List<String> picPaths, boolean editable) {
        this.activity = activity;
        this.picPaths = picPaths;
        this.editable = editable;
        inflater = LayoutInflater.from(activity);
    }

    public void changeDataUi(List<String> picPaths) {
        this.picPaths = picPaths;
        notifyDataSetChanged();
    }

    /**
     * 返回数据长度
     */
    @Override
    public int getCount() {
        // If maxPicCount were 9, then 3 paths give 4 cells, 8 give 9, and 9 or more give 9.
        if (picPaths==null) {
            return 1;
        }
        if ( picPaths != null && picPaths.size() < StoreDetailInfoActivity.maxPicCount) {
            return picPaths.size() + 1;
        } else {
            return StoreDetailInfoActivity.maxPicCount;
        }
    }

    @Override
    public String getItem(int position) {
        return picPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * 布局初始化 (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder = new PicViewHolder();
        View conView = View.inflate(activity,StoreResources.LayoutRes2.adapter_addpic_hb,null);
        holder.picView = (ImageView) conView.findViewById(StoreResources.IdRes2.image);
        holder.deleteView = (ImageView) conView.findViewById(StoreResources.IdRes2.text_del);
        conView.setTag(holder);
        // At the limit every cell shows an image, and each bind posts a HadFallBean to the default
        // EventBus.
        if ( picPaths != null && picPaths.size() >= StoreDetailInfoActivity.maxPicCount) {
            ImageLoader.displayImage(getItem(position), holder.picView);
            EventBus.getDefault().post(new HadFallBean(12590));
        } else {
            // The last cell is the add slot: its delete button is hidden, and the add icon is set
            // only when editable.
            if (position == getCount() - 1) {
                if (editable) {
                    holder.picView.setImageResource(StoreResources.DrawableRes2.icon_pic_add);
                }
                holder.deleteView.setVisibility(View.GONE);
            } else {
                System.out.println("getView ?????");
                ImageLoader.displayImage(getItem(position), holder.picView);
            }
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除按钮点击暂不处理
            }
        });

        return conView;
    }

    public class PicViewHolder {
        ImageView picView;
        ImageView deleteView;
    }
}
