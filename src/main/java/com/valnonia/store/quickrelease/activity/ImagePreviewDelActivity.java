/*
 * Shows a swipeable preview of images passed as JSON in the launch parameters, with an optional
 * delete button in the title bar. afterViews parses the parameters and builds the title first,
 * then creates the pager; both steps share imageItems and position. position holds the pager's
 * page index, and getCurrentPosition maps it back to a list index with a modulo. Deleting asks for
 * confirmation, posts the removed index on the event bus, removes the item and closes the screen
 * once no images are left.
 */
package com.valnonia.store.quickrelease.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.store.quickRelease.ImageItem;
import com.valnonia.core.model.PositionEvent;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.ImagePagerAdapter;
import com.valnonia.store.quickrelease.view.ViewPagerFixed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片预览删除
 */
public class ImagePreviewDelActivity extends ValnoNiaActivity  {

    /**
     * Never null after loadArguments, which puts an empty list in place of a missing one.
     */
    protected List<ImageItem> imageItems;
    /**
     * Pager page index, not list index; read the list index through getCurrentPosition.
     */
    protected int position = 0;

    protected ViewPagerFixed viewPager;
    protected ImagePagerAdapter adapter;

    private String title = "";

    private boolean deletable = true;


    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_image_preview;
    }

    @Override
    public void afterViews(){
        // loadArguments must run first, because initViewPager uses the list and the offset
        // position it sets.
        loadArguments();
        initViewPager();
    }

    private void loadArguments(){

        HashMap<String,String> map = getUrlParam();
        if(StringUtils2.MapNotNull(map)){
            if(map.containsKey("selected_image_position")){
                String temp = map.get("selected_image_position");
                if(StringUtils2.StringNotNull(temp)){
                    try {
                        // A value that isn't a number is logged and position stays 0, the first
                        // image.
                        position = Integer.parseInt(temp);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            if(map.containsKey("extra_image_items")){
                String temp = map.get("extra_image_items");
                if(StringUtils2.StringNotNull(temp)){
                    imageItems = JsonUtils.fromJson(temp,new TypeToken<ArrayList<ImageItem>>(){});
                }
            }

            if(map.containsKey("is_Delete")){
                String temp = map.get("is_Delete");
                if(StringUtils2.StringNotNull(temp)){
                    // Boolean.parseBoolean is true only for "true", ignoring case, so any other
                    // non-empty text turns deletion off.
                    deletable = Boolean.parseBoolean(temp);
                }
            }
        }

        if(imageItems == null){
            imageItems = new ArrayList<>();
        }

        // Starts the pager far from page 0 with the same remainder as the chosen image: with 3
        // items and position 1 the page is 301, and 301 % 3 gives back 1.
        position = imageItems.size() * 100 + position;

        // The title takes the 1-based image number and the total, 2 and 3 in the example above.
        title = getResources().getString(StoreResources.ActivityIds.preview_image_count,getCurrentPosition() + 1, imageItems.size());

        // With deletion off, the right-side text is empty and no listener is attached.
        titleBar.init(title, true, deletable ? "删除" :"", deletable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        } : null);
    }

    private void initViewPager(){
        viewPager = (ViewPagerFixed) findViewById(StoreResources.IdRes2.viewpager);
        adapter = new ImagePagerAdapter(this,imageItems);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int selectedPosition) {
                position = selectedPosition;
                titleBar.setTitle(getString(StoreResources.ActivityIds.preview_image_count,getCurrentPosition() + 1, imageItems.size()));
            }
        });
    }

    private int getCurrentPosition(){
        // Guards the modulo against division by zero; an empty list reports index 0.
        return imageItems.size() > 0 ? position % imageItems.size() : 0;
    }

    ConfirmDialog confirmDialog;

    private void showDeleteDialog(){
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }

        confirmDialog.show(null, "确定要删除这张图片吗？", "取消", "确定", null, new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(confirmDialog != null && confirmDialog.isShowing()){
                    confirmDialog.dismiss();
                }

                // Posted before the removal so that the event carries the index of the image being
                // deleted.
                EventBusUtils.post(new PositionEvent(getCurrentPosition(), 4096));

                // position is left as it is, so the next index is the same page modulo the smaller
                // size: page 301 with 2 items left maps to index 1.
                imageItems.remove(getCurrentPosition());

                if(imageItems.size() > 0){
                    adapter.setData(imageItems);
                    adapter.notifyDataSetChanged();
                    titleBar.setTitle(getString(StoreResources.ActivityIds.preview_image_count, getCurrentPosition() + 1, imageItems.size()));
                }else{
                    // Last image deleted, so the screen closes instead of showing an empty pager.
                    finish();
                }
            }
        });

    }

}
