/*
 * Binds a list of picture strings to RecyclerView cells, each inflated with a picture view and a
 * delete mark. Binding turns bare paths into file URLs and sends taps on either view to the
 * ItemClickListener with the cell's current position. A long press hands the holder to the drag
 * listener. onItemMove and onItemDismiss, reached through ItemTouchListener, change the list in
 * place and notify the view.
 */
package com.valnonia.ui.merchUpload.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.widgets.helper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;

import symelin.ItemTouchListener;

/**
 * The goods pictures of the upload screen (local paths or net urls), in the order they will be
 * sent: a long press starts dragging a picture to another place, a tap on the picture or on its
 * delete mark goes to the ItemClickListener.
 */
public class PicGridAdapter extends RecyclerView.Adapter<PicGridAdapter.PicHolder> implements ItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View v, int position);
    }

    private Context context;
    /**
     * Kept by reference, so moves and removals made here change the caller's list too.
     */
    private ArrayList<String> pictures;
    private OnStartDragListener dragListener;
    private ItemClickListener listener;

    public PicGridAdapter(Context context, ArrayList<String> pictures, OnStartDragListener dragListener) {
        this.context = context;
        this.pictures = pictures;
        this.dragListener = dragListener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        String picture = pictures.get(position);
        ImageLoader.getInstance().displayImage(picture.startsWith("http") || picture.startsWith("file://") ? picture : "file://" + picture, holder.picImage);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Read at tap time rather than at bind time, so a cell moved by dragging
                    // reports where it is now; during a pending layout this can be NO_POSITION
                    // (-1).
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        };
        holder.picImage.setOnClickListener(clickListener);
        // Both views share one listener, so the receiver must check v to tell a delete from a
        // view.
        holder.deleteImage.setOnClickListener(clickListener);
        holder.picImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragListener.onStartDrag(holder);
                // Returning true consumes the long press, so it is not also taken as a click.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A single swap: moving from 0 to 1 turns [a, b, c] into [b, a, c].
        Collections.swap(pictures, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        pictures.remove(position);
        notifyItemRemoved(position);
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView picImage;
        ImageView deleteImage;

        PicHolder(View view) {
            super(view);
            picImage = (ImageView) view.findViewById(R.id.iv_pic);
            deleteImage = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }
}
