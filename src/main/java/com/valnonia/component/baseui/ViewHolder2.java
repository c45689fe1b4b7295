package com.valnonia.component.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;

		/**
		 * Caches child view lookups for one inflated row. It is stored as the row's tag so a
		 * recycled view returns the same holder.
		 */
		public class ViewHolder2 {

		    private final SparseArray<View> views;
		    private View convertView;
		    private int position;

		/**
		 * 初始化holder
		 * @param context
		 * @param parent
		 * @param layoutId 布局id
		 * @param position adapter.getCount()的index
		 */
		    protected ViewHolder2(Context context, ViewGroup parent,int layoutId,int position) {
		        this.position = position;
		        this.views = new SparseArray<View>();
                convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		        convertView.setTag(this);
    }


		/**
		 * 获取holder
		 * @param context
		 * @param convertView
		 * @param parent
		 * @param layoutId 布局id
		 * @param position adapter.getCount()的index
		 * @return
		 */
     public static ViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		    if (convertView == null) {
		            return new ViewHolder2(context, parent, layoutId, position);
		        }
		       // A recycled view keeps its holder; its stored position is set to the new row here.
		       ViewHolder2 holder = (ViewHolder2) convertView.getTag();
		       holder.position = position;
		       return holder;
    }

		    public View getConvertView() {
		        return convertView;
		    }

		    public <T extends View> T getView(int viewId) {

		        View view = views.get(viewId);
		        if (view == null) {
		            view = convertView.findViewById(viewId);
		            // Ids that are not found are cached as null and looked up again on every later
		            // call.
		            views.put(viewId, view);
		        }
		        return (T) view;
    }
		
		/**
		 * 设置内容
		 * @param viewId
		 * @param text
		 * @return
		 */
		    public ViewHolder2 setText(int viewId, String text) {
		        TextView view = getView(viewId);
		        view.setText(text);
		        return this;
    }

    /**
     * 设置内容
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolder2 setText(int viewId, SpannableString text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

		
		/**
		 * 设置图片
		 * @param viewId
		 * @param resId 资源id
		 * @return
		 */
		    public ViewHolder2 setImageResource(int viewId, int resId) {
		        ImageView view = getView(viewId);
		        view.setImageResource(resId);
		        return this;
    }
		
		/**
		 * 设置图片
		 * @param viewId
		 * @param bitmap 图片bitmap
		 * @return
		 */
		    public ViewHolder2 setImageBitmap(int viewId, Bitmap bitmap) {
		        ImageView view = getView(viewId);
		        view.setImageBitmap(bitmap);
		        return this;
    }
		
		/**
		 * 设置图片
		 * @param viewId
		 * @param url 图片url
		 * @return
		 */
		    public ViewHolder2 setImageWithUrl(int viewId, String url) {
		        ImageLoader.displayImage(url, (ImageView) getView(viewId));
		        return this;
    }

	    /**
		 * 设置图片
		 * @param viewId
		 * @param url 图片url
		 * @return
		 */
	    public ViewHolder2 setImageByUrl(int viewId, String url, int viewPixel) {
	    	// The URL goes through getImgURL first and then gets a size suffix for viewPixel.
	    	ImageLoader.displayImage(ImageUrlUtils.addImageSize(StringUtils2.getImgURL(url), viewPixel), (ImageView) getView(viewId));

	        return this;
    }
		
		    public int getPosition() {
		        return position;
    }
}
