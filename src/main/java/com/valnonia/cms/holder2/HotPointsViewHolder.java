/*
 * Shows one CMS advert image stretched to the item width and turns taps on it into navigation
 * through rectangular hot maps. refreshUi takes the first advert from either of two bean types,
 * sizes the image from its first hot map, starts the image load and attaches touchListener. The
 * load callback sets hotReady, which gates all touch handling. On release the touch point is
 * scaled back into hot-map coordinates and tested against the hot maps, with the advert's own link
 * as the fallback for a miss. Horizontal drag past a threshold cancels the tap.
 */
package com.valnonia.cms.holder2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsHotAdvertData;
import com.valnonia.cms.bean.HotAdvertBean;
import com.valnonia.cms.link.CmsTrackUtils;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.moduleBean.cms.common.CmsAdvert;
import com.valnonia.core.moduleBean.cms.common.CmsHotMap;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;

import java.util.ArrayList;

/**
 * @Function: CMS广告，热点使用样式
 */
public class HotPointsViewHolder extends CMSBaseViewHolder {
    private ArrayList<CmsAdvert> advertList;
    private String linkUrl;
    private int viewWidth;
    private ImageView hotImage;
    private float scale;// 背景图片的适应屏幕的比例
    /**
     * Reset to false at each bind that reaches a hot map and on load failure, and set true only
     * once the bitmap is applied; while false the touch listener ignores the gesture.
     */
    private boolean hotReady = false;
    /**
     * Set true on each ACTION_DOWN and cleared by ACTION_MOVE when the finger drifts too far, so
     * ACTION_UP only navigates for a near-stationary tap.
     */
    private boolean canClick = true;
    private float density;//屏幕宽度相对1080的比例
    private int screenWidth;//获取手机屏幕宽度
    private String fieldId = "";
    /**
     * Hot maps of the first advert from the latest bind; the touch listener reads them when the
     * finger lifts.
     */
    private ArrayList<CmsHotMap> hotMaps;

    public HotPointsViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.hot_pints_recycler_view);
        // Target width for the image, read once from the parent's measured width when the holder
        // is created and reused for every bind.
        viewWidth = parent.getMeasuredWidth();// item的宽

    }

    @Override
    protected void afterView(View convertView) {
        hotImage = (ImageView) convertView.findViewById(AppResources.id.iv_hot);
        hotImage.setFocusable(true);
        screenWidth = ClientInfo.getScreenWidth();
        // Scales the 30 px drag threshold to the screen; e.g. a 720 px screen gives 0.667 and a
        // threshold of about 20 px.
        density = screenWidth/1080f;
    }

    /**
     * 获取CMS广告业务bean
     */
    public ArrayList<CmsAdvert> getCmsAdvertList(CMSBaseMode cmsBaseMode){
        // Returns the hot adverts for HotAdvertBean, the data's advert list for CmsHotAdvertData,
        // and null for any other type or when CmsHotAdvertData has no data.
        ArrayList<CmsAdvert> list = null;
        if(cmsBaseMode instanceof HotAdvertBean){
            HotAdvertBean advertBean = (HotAdvertBean) cmsBaseMode;
            list = advertBean.getHotAdvert();
        }else if(cmsBaseMode instanceof CmsHotAdvertData){
            CmsHotAdvertData cmsHotAdvertData = (CmsHotAdvertData) cmsBaseMode;
            if(null != cmsHotAdvertData && null != cmsHotAdvertData.getData()){
                list = cmsHotAdvertData.getData().getAdvertList();
            }
        }
        return list;
    }
    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        if(null != cmsBaseMode){
            advertList = getCmsAdvertList(cmsBaseMode);
            fieldId = cmsBaseMode.getFieldId();
            CmsAdvert advert = null;
            String imageUrl;
            // Binding needs at least one advert whose hot-map list is not empty; otherwise the
            // image, its size and the listener stay as an earlier bind left them.
            if(advertList != null && advertList.size() > 0){
                try {
                    advert = advertList.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(advert != null){
                    hotMaps = advert.getHotMap();
                    if(hotMaps != null && hotMaps.size() > 0){
                        imageUrl = advert.getImageUrl();
                        linkUrl = advert.getLinkUrl();
                        CmsHotMap hotMap = null;
                        try {
                            hotMap = hotMaps.get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The first hot map's width and height describe the whole image in the
                        // same coordinates as the hot-map rectangles, so they set both the display
                        // size and the touch scale.
                        if (hotMap != null) {
                            int width = hotMap.getWidth();
                            int height = hotMap.getHeight();
                            // Cleared before the new load starts so touches are ignored until the
                            // new bitmap arrives.
                            hotReady = false;
                            if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                                ImageLoader.displayWithListener(imageUrl, hotImage, new BitmapImageViewTarget(hotImage) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                        hotReady = true;
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        hotReady = false;
                                    }
                                });
                            }
                            // Attached even when there is no image URL; hotReady then stays false
                            // and the listener handles nothing.
                            hotImage.setOnTouchListener(touchListener);
                            if (width != 0) {
                                // Example: viewWidth 1080 and hot-map width 750 give scale 1.44,
                                // so a height of 400 becomes 576 px; a zero width skips resizing
                                // and leaves scale unchanged.
                                scale = viewWidth * 1.0f / width * 1.0f;
                                float hotImageHeight = (height * 1.0f) * scale;
                                ViewGroup.LayoutParams layoutParams = hotImage.getLayoutParams();
                                layoutParams.width = viewWidth;
                                layoutParams.height = (int) hotImageHeight;
                                hotImage.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
            }
        }
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private int downX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the event to the view's own handling instead of consuming it
            // here.
            if (!hotReady) {
                return false;
            } else {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getX();
                        //处理touch点击触发2个事件
                        canClick = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!canClick) {
                            return true;
                        }
                        //处理点击，触点换算为原图坐标
                        float touchX = (int) event.getX() / scale;
                        float touchY = (int) event.getY() / scale;
                        if (hotMaps != null && hotMaps.size() > 0) {
                            // Walking from the last hot map down to index 0 lets later entries win
                            // where rectangles overlap, and the image-sized first entry is tested
                            // last.
                            for (int index = hotMaps.size() - 1; index >= 0; index--) {
                                CmsHotMap hotMap = null;
                                try {
                                    hotMap = hotMaps.get(index);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (hotMap != null) {
                                    int x = hotMap.getLeftX();
                                    int y = hotMap.getLeftY();
                                    // RightX/RightY are the bottom-right corner; the hit test is
                                    // an inclusive rectangle.
                                    int right = hotMap.getRightX();
                                    int bottom = hotMap.getRightY();
                                    String hrefUrl = hotMap.getHrefUrl();
                                    if (touchX >= x && touchX <= right && touchY >= y && touchY <= bottom) {
                                        // A hit whose href is null does not stop the walk, so
                                        // lower indices are still tested.
                                        if (hrefUrl != null) {
                                            // Reports the click to three tracking calls with the
                                            // href, then opens it; the break ends the loop so only
                                            // one target fires per tap.
                                            CmsTrackUtils.trackClickByUrl(hrefUrl, hrefUrl);
                                            AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "hotpoints" + fieldId, "hp_" + hrefUrl);
                                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_HOT, String.valueOf(ValnoNiaTrackerFiledID.MAIN_HOT), 0, String.valueOf(DataType.TRACK_URL),hrefUrl);
                                            icmsView.startClass(hrefUrl, null);
                                            break;
                                        }
                                    } else {
                                        // A miss on index 0 means no hot map matched, so the
                                        // advert's linkUrl is opened instead; if it is null the
                                        // loop still stops and nothing opens.
                                        if (index <= 0) {
                                            if (linkUrl != null) {
                                                CmsTrackUtils.trackClickByUrl(linkUrl, linkUrl);
                                                AnalyticsHelper.onEventKeyClick("clickOnNewIndex", icmsView.getContext(), "hotpoints" + fieldId, "hp_" + linkUrl);
                                                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.MAIN_HOT, String.valueOf(ValnoNiaTrackerFiledID.MAIN_HOT), 0, String.valueOf(DataType.TRACK_URL), linkUrl);
                                                icmsView.startClass(linkUrl, null);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the signed horizontal offset from the down point counts; e.g. with
                        // density 1 a move 35 px to the right cancels the tap, and vertical
                        // movement never does.
                        int changeX = (int) event.getX() - downX;
                        if (density != 0) {
                            if (changeX < density * 30) {
                                canClick = true;
                            } else {
                                canClick = false;
                            }
                        }
                        break;

                }
                // Every event is consumed once the image is ready, which keeps MOVE and UP events
                // of the gesture coming to this listener.
                return true;
            }

        }
    };

}
