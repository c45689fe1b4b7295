/*
 * Binds certification type entities to image cells, one per entity, reading availability and
 * selection straight from each entity. The adapter holds the caller's list. updateDatas swaps it
 * and redraws, and changes made to the entities show after the next redraw.
 */
package com.valnonia.ui.userAuth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.userAuth.CertificationTypeEntity;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * The certification types as a grid of pictures; the selected one is framed, a type that is not
 * open is dimmed.
 */
public class CertificationTypeAdapter extends BaseAdapter {
    private Context context;
    private List<CertificationTypeEntity> types;

    public CertificationTypeAdapter(Context context, List<CertificationTypeEntity> types) {
        this.context = context;
        this.types = types;
    }

    public void updateDatas(List<CertificationTypeEntity> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return types == null ? 0 : types.size();
    }

    @Override
    public CertificationTypeEntity getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_auth_image_layout, parent, false);
        }
        CertificationTypeEntity type = getItem(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.user_auth_type_image);
        // Each bind starts a new image load into the cell's image view, which may be a recycled
        // one.
        ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(type.getImg()), image);
        // An enabled value of 0 dims the image to 40% opacity, and any other value draws it fully.
        image.setAlpha(type.getEnabledCertification() == 0 ? 0.4f : 1f);
        // Resource 0 clears the background, so a recycled cell loses a frame from an earlier
        // selection.
        convertView.setBackgroundResource(type.isSelect() ? R.drawable.ui_select_frame : 0);
        return convertView;
    }
}
