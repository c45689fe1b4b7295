/*
 * Shows one image from a URL in a full-screen popup. The image is loaded asynchronously by
 * Universal Image Loader with a loading placeholder, and the popup is dismissed by tapping the
 * close area or touching outside it.
 */
package com.valnonia.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

/**
 * 显示大图  (PopupWindow，里面是一个Imageview)
 */
public class ShowBigImage {

    public static void show(final Context context, View rootView, String imageurl){
        //内容，height和width设置布局的高和宽
        View contentView = LayoutInflater.from(context).inflate(R.layout.myimage_dialog, null, false);
        // The last argument makes the popup focusable, so it takes focus and key events while it
        // is shown.
        final PopupWindow pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        ImageView image_dialog = (ImageView)contentView.findViewById(R.id.image_dialog);
        ImageView text_dialog = (ImageView) contentView.findViewById(R.id.text_del_dialog);
        RelativeLayout mCloseImg = (RelativeLayout)contentView.findViewById(R.id.closeImg);
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(imageurl, image_dialog,options);

        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });
        pop.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable because older platform versions
        // only dismiss a popup on outside touches when it has a background.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setTouchable(true);
        // rootView only supplies the window token, so it must already be attached to a window. The
        // popup is centred vertically with zero offset.
        pop.showAtLocation(rootView, Gravity.CENTER_VERTICAL, 0, 0);
    }

}
