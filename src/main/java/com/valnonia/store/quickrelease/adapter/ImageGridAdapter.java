/*
 * Backs a grid of picked images with a trailing add tile. setImages copies the given paths and,
 * while the visible count is below maxCount, appends an empty ImageItem that bind draws as the add
 * tile and that getImages strips off again. Each holder reports clicks with its stored position,
 * -1 for the add tile, and its delete icon removes that entry from the shared list, restoring the
 * add tile when the real count drops to maxCount - 1. getItemCount shows at most five entries
 * whatever maxCount is.
 */
package com.valnonia.store.quickrelease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像网格适配器
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private List<ImageItem> images;
    /**
     * True when the last element of images is the placeholder add tile rather than a real image.
     */
    private boolean hasAddButton;
    private LayoutInflater inflater;
    private Context context;

    private OnItemClickListener2 itemClickListener;
    private OnDeleteItemClickListener deleteListener;

    public void setOndelteItemClickListener(OnDeleteItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImages(List<ImageItem> images) {
        this.images = copyImageItems(images);
        // getItemCount already sees the copied list, capped at five; with maxCount 5 and 3 paths,
        // 3 < 5 adds a placeholder and 4 tiles show, while 5 paths add none.
        if (getItemCount() < maxCount) {
            this.images.add(new ImageItem());
            this.hasAddButton = true;
        } else {
            this.hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds new ImageItem objects carrying only the path, so removals from the adapter's list
     * leave the caller's list alone and no other ImageItem fields are carried over.
     */
    public List<ImageItem> copyImageItems(List<ImageItem> list){
        List<ImageItem> subList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageItem item = new ImageItem();
            item.setPath(list.get(i).getPath());
            subList.add(item);
        }

        return subList;
    }

    /**
     * Returns a fresh copy of the real images, dropping the trailing placeholder when it is
     * present.
     */
    public List<ImageItem> getImages() {
        if (hasAddButton) {
            return copyImageItems(images.subList(0, images.size() - 1));
        } else {
            return copyImageItems(images);
        }
    }

    private int maxCount;

    public ImageGridAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
    }

    public ImageGridAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(StoreResources.LayoutRes2.list_item_image, parent, false);
        return new ImageViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        int count;
        if (images == null) {
            count = 0;
        } else if (images.size() <= 5) {
            count = images.size();
        } else {
            count = 5;
        }
        return count;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private ImageView deleteView;

        private RelativeLayout container;

        private int position;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(StoreResources.IdRes2.iv_img);
            deleteView = (ImageView) itemView.findViewById(StoreResources.IdRes2.iv_delete);
            container = (RelativeLayout) itemView.findViewById(StoreResources.IdRes2.rl_main_img);
        }

        public void bind(final int i) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = images.get(i);
            // The add tile uses the main-image background when it is the only tile (i == 0) and
            // the detail background otherwise; position -1 tells the click listener that the add
            // tile was tapped.
            if (hasAddButton && i == getItemCount() - 1) {
                if (i == 0) {
                    ImageLoader.displayImage(StoreResources.DrawableRes2.bg_zhutubg, imageView);
                } else {
                    ImageLoader.displayImage(StoreResources.DrawableRes2.bg_xijietu, imageView);
                }
                position = -1;
                deleteView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
            } else {
                // Only the first real image shows the container overlay.
                if(i == 0) {
                    container.setVisibility(View.VISIBLE);
                }else{
                    container.setVisibility(View.GONE);
                }
                ImageLoader.displayImage(imageItem.getPath(), imageView);
                position = i;
                deleteView.setVisibility(View.VISIBLE);
            }

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the index captured when bind ran. With maxCount 5: five images and no
                    // placeholder, deleting one leaves four, getImages().size() is 4, so the add
                    // tile is appended; with a placeholder already present the real count is below
                    // 4 and none is added.
                    images.remove(i);
                    if (getImages().size() == maxCount - 1) {
                        images.add(new ImageItem());
                        hasAddButton = true;
                    }
                    notifyDataSetChanged();
                    if (deleteListener != null) {
                        // The listener gets the removed index after the list has been refreshed.
                        deleteListener.onItemClick(v, i);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }


    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public interface OnDeleteItemClickListener {
        void onItemClick(View view, int position);
    }
}
