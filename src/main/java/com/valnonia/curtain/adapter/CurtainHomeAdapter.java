/*
 * Builds the curtain home screen as cards. Each item is a group of up to four CurtainListBean
 * entries, shown as a title, four tiles and a "more" link. Position 0 shows styles when hasChoice
 * is set, or customer photos when only hasCustomer is set; position 1 always shows customer
 * photos. Tapping a tile opens the details screen through startClass with a map of ids, and
 * tapping "more" opens the list screen. Plus icons report an id to the NoMatchingListener.
 * collectionPointId and converterId are read when a tap happens, so setter changes also reach
 * listeners already bound.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.CurtainHome;

import java.util.HashMap;
import java.util.List;

/**
 * 窗帘首页列表
 *
 */

public class CurtainHomeAdapter extends InitDataAdapter<List<CurtainHome.CurtainListBean>> {

    /**
     * When true, position 0 shows styles and hasCustomer is not consulted for it.
     */
    private boolean hasChoice;

    public boolean isHasChoice() {
        return hasChoice;
    }

    public void setHasChoice(boolean hasChoice) {
        this.hasChoice = hasChoice;
    }

    public boolean isHasCustomer() {
        return hasCustomer;
    }

    public void setHasCustomer(boolean hasCustomer) {
        this.hasCustomer = hasCustomer;
    }

    /**
     * Only read at position 0, and only when hasChoice is false; position 1 ignores it.
     */
    private boolean hasCustomer;

    /**
     * May stay null; joinNoMatching then ignores plus-icon taps.
     */
    private NoMatchingListener btnListener;

    /**
     * Defaults to empty strings; the constructor and setters replace them with whatever is passed,
     * including null.
     */
    private String collectionPointId = "";
    private String converterId = "";

    public CurtainHomeAdapter(Context context, String collectionPointId, String converterId, View.OnClickListener reTryClick) {
        super(context, 0, null, reTryClick);
        this.collectionPointId = collectionPointId;
        this.converterId = converterId;
    }

    @Override
    public int getAdapterViewId(int itemViewType) {
        // Every view type uses the same card layout.
        return R.layout.item_home;
    }

    public String getCollectionPointId() {
        return collectionPointId;
    }

    public void setCollectionPointId(String collectionPointId) {
        this.collectionPointId = collectionPointId;
    }

    public String getConverterId() {
        return converterId;
    }

    public void setConverterId(String converterId) {
        this.converterId = converterId;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, List<CurtainHome.CurtainListBean> list, int position) {

        final HomeViewHolder homeViewHolder = (HomeViewHolder) holder;
        // A null or empty group leaves the holder as it was, including a recycled holder's earlier
        // text and listeners.
        if(StringUtils2.ListNotNull(list)){

            // Visibility by group size: 4 shows the bottom row and all tiles; 3 shows the bottom
            // row but hides tile 4 while keeping its space; 2 removes the bottom row; 1 also hides
            // tile 2. Sizes above 4 leave the previous visibility, which starts with the bottom
            // row gone and all tiles invisible.
            if(list.size()==4){
                homeViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                homeViewHolder.item1Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item2Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item3Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item4Layout.setVisibility(View.VISIBLE);
            }else if(list.size()==3){
                homeViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                homeViewHolder.item1Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item2Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item3Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item4Layout.setVisibility(View.INVISIBLE);
            }else if(list.size()==2){
                // Tiles 3 and 4 are not touched here; removing bottomLayout already hides them.
                homeViewHolder.bottomLayout.setVisibility(View.GONE);
                homeViewHolder.item1Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item2Layout.setVisibility(View.VISIBLE);
            }else if(list.size()==1){
                homeViewHolder.bottomLayout.setVisibility(View.GONE);
                homeViewHolder.item1Layout.setVisibility(View.VISIBLE);
                homeViewHolder.item2Layout.setVisibility(View.INVISIBLE);
            }

            // Only positions 0 and 1 get a title and content. At position 0 with both flags false,
            // or at any later position, only visibility is set.
            if(position==0){
                if(hasChoice){
                    homeViewHolder.titleText.setText("精选加工样式");
                    bindStyleItems(homeViewHolder,list);
                    bindStyleClicks(homeViewHolder,list);
                }else{
                    if(hasCustomer){
                        homeViewHolder.titleText.setText("客户实拍");
                        bindAppraiseItems(homeViewHolder,list);
                        bindAppraiseClicks(homeViewHolder,list);
                    }
                }
            }else if(position==1){
                homeViewHolder.titleText.setText("客户实拍");
                bindAppraiseItems(homeViewHolder,list);
                bindAppraiseClicks(homeViewHolder,list);
            }
        }

    }

    /**
     * Each tile has its own try, so in a group of 2, list.get(2) and list.get(3) throw
     * IndexOutOfBoundsException and are caught, and tiles 1 and 2 are still filled. Images are
     * requested at size 350 through addImageSize.
     */
    private void bindStyleItems(final HomeViewHolder homeViewHolder,final List<CurtainHome.CurtainListBean> list){

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(0).getStylePic(),350),homeViewHolder.item1Image);
            homeViewHolder.item1Name.setText(list.get(0).getStyleName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(1).getStylePic(),350),homeViewHolder.item2Image);
            homeViewHolder.item2Name.setText(list.get(1).getStyleName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(2).getStylePic(),350),homeViewHolder.item3Image);
            homeViewHolder.item3Name.setText(list.get(2).getStyleName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(3).getStylePic(),350),homeViewHolder.item4Image);
            homeViewHolder.item4Name.setText(list.get(3).getStyleName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A tile's listener is set only when its entry exists and is non-null; otherwise the caught
     * exception leaves any listener from an earlier binding. Taps read list.get(i) at click time
     * and send id = styleId, type "1", a_id = collectionPointId and s_id = converterId.
     */
    private void bindStyleClicks(HomeViewHolder homeViewHolder,final List<CurtainHome.CurtainListBean> list){

        try{

            if(list.get(0) != null){
                homeViewHolder.item1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> map=new HashMap<String, String>();
                        map.put("id",String.valueOf(list.get(0).getStyleId()));
                        map.put("type","1");
                        map.put("a_id",collectionPointId);
                        map.put("s_id",converterId);
                        startClass(context.getString(R.string.CurtainDetailsActivity),map);
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        try{

            if(list.get(1) != null){
                homeViewHolder.item2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> map=new HashMap<String, String>();
                        map.put("id",String.valueOf(list.get(1).getStyleId()));
                        map.put("type","1");
                        map.put("a_id",collectionPointId);
                        map.put("s_id",converterId);
                        startClass(context.getString(R.string.CurtainDetailsActivity),map);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{

            if(list.get(2) != null){
                homeViewHolder.item3Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> map=new HashMap<String, String>();
                        map.put("id",String.valueOf(list.get(2).getStyleId()));
                        map.put("type","1");
                        map.put("a_id",collectionPointId);
                        map.put("s_id",converterId);
                        startClass(context.getString(R.string.CurtainDetailsActivity),map);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try{

            if(list.get(3) != null){
                homeViewHolder.item4Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String,String> map=new HashMap<String, String>();
                        map.put("id",String.valueOf(list.get(3).getStyleId()));
                        map.put("type","1");
                        map.put("a_id",collectionPointId);
                        map.put("s_id",converterId);
                        startClass(context.getString(R.string.CurtainDetailsActivity),map);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Plus-icon listeners are set on all four tiles regardless of group size. A missing index
        // throws inside onClick and is caught there, so the tap does nothing.
        homeViewHolder.item1Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                joinNoMatching(String.valueOf(list.get(0).getStyleId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item2Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                joinNoMatching(String.valueOf(list.get(1).getStyleId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item3Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                joinNoMatching(String.valueOf(list.get(2).getStyleId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item4Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                joinNoMatching(String.valueOf(list.get(3).getStyleId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // The list screen receives type "1", collectionPointId under "id" and converterId under
        // "a_id".
        homeViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map=new HashMap<String, String>();
                map.put("type","1");
                map.put("id",collectionPointId);
                map.put("a_id",converterId);
                startClass(context.getString(R.string.CurtainListActivity),map);
            }
        });

    }

    /**
     * Same per-tile fill as bindStyleItems, using the appraise picture and name instead of the
     * style ones.
     */
    private void bindAppraiseItems(final HomeViewHolder homeViewHolder,final List<CurtainHome.CurtainListBean> list){

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(0).getAppraisePic(),350),homeViewHolder.item1Image);
            homeViewHolder.item1Name.setText(list.get(0).getAppraiseName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(1).getAppraisePic(),350),homeViewHolder.item2Image);
            homeViewHolder.item2Name.setText(list.get(1).getAppraiseName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(2).getAppraisePic(),350),homeViewHolder.item3Image);
            homeViewHolder.item3Name.setText(list.get(2).getAppraiseName());
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(list.get(3).getAppraisePic(),350),homeViewHolder.item4Image);
            homeViewHolder.item4Name.setText(list.get(3).getAppraiseName());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Unlike bindStyleClicks, listeners go on all four tiles without an entry check. The map
     * carries the appraise id and type "2".
     */
    private void bindAppraiseClicks(HomeViewHolder homeViewHolder,final List<CurtainHome.CurtainListBean> list){

        try{
            homeViewHolder.item1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map=new HashMap<String, String>();
                    map.put("id",String.valueOf(list.get(0).getAppraiseId()));
                    map.put("type","2");
                    map.put("a_id",collectionPointId);
                    map.put("s_id",converterId);
                    startClass(context.getString(R.string.CurtainDetailsActivity),map);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            homeViewHolder.item2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map=new HashMap<String, String>();
                    map.put("id",String.valueOf(list.get(1).getAppraiseId()));
                    map.put("type","2");
                    map.put("a_id",collectionPointId);
                    map.put("s_id",converterId);
                    startClass(context.getString(R.string.CurtainDetailsActivity),map);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            homeViewHolder.item3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map=new HashMap<String, String>();
                    map.put("id",String.valueOf(list.get(2).getAppraiseId()));
                    map.put("type","2");
                    map.put("a_id",collectionPointId);
                    map.put("s_id",converterId);
                    startClass(context.getString(R.string.CurtainDetailsActivity),map);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            homeViewHolder.item4Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map=new HashMap<String, String>();
                    map.put("id",String.valueOf(list.get(3).getAppraiseId()));
                    map.put("type","2");
                    map.put("a_id",collectionPointId);
                    map.put("s_id",converterId);
                    startClass(context.getString(R.string.CurtainDetailsActivity),map);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        // As with styles, a missing index throws inside the click and is caught there.
        homeViewHolder.item1Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    joinNoMatching(String.valueOf(list.get(0).getAppraiseId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item2Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    joinNoMatching(String.valueOf(list.get(1).getAppraiseId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item3Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    joinNoMatching(String.valueOf(list.get(2).getAppraiseId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        homeViewHolder.item4Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    joinNoMatching(String.valueOf(list.get(3).getAppraiseId()));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        // Same as the style "more" link but with type "2", so the list screen shows customer
        // photos.
        homeViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> map=new HashMap<String, String>();
                map.put("type","2");
                map.put("id",collectionPointId);
                map.put("a_id",converterId);
                startClass(context.getString(R.string.CurtainListActivity),map);
            }
        });

    }

    /**
     * Forwards the id as a string; it does nothing when no listener has been set.
     */
    private void joinNoMatching(String styleId){
        if(btnListener != null){
            btnListener.joinNoMachingList(styleId);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // A single holder type serves every position.
        return new HomeViewHolder(itemView);
    }


    private static class HomeViewHolder extends RecyclerView.ViewHolder{

        private TextView titleText;

        private LinearLayout item1Layout;
        private ImageView item1Image;
        private ImageView item1Add;
        private TextView item1Name;

        private LinearLayout item2Layout;
        private ImageView item2Image;
        private ImageView item2Add;
        private TextView item2Name;

        private LinearLayout bottomLayout;

        private LinearLayout item3Layout;
        private ImageView item3Image;
        private ImageView item3Add;
        private TextView item3Name;

        private LinearLayout item4Layout;
        private ImageView item4Image;
        private ImageView item4Add;
        private TextView item4Name;

        private RelativeLayout moreLayout;

        public HomeViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView)itemView.findViewById(R.id.tv_style);

            item1Layout = (LinearLayout)itemView.findViewById(R.id.ll_item_1);
            item1Image = (ImageView)itemView.findViewById(R.id.iv_item_1);
            item1Add = (ImageView)itemView.findViewById(R.id.iv_jia_1);
            item1Name = (TextView)itemView.findViewById(R.id.tv_name_1);

            item2Layout = (LinearLayout)itemView.findViewById(R.id.ll_item_2);
            item2Image = (ImageView)itemView.findViewById(R.id.iv_item_2);
            item2Add = (ImageView) itemView.findViewById(R.id.iv_jia_2);
            item2Name = (TextView)itemView.findViewById(R.id.tv_name_2);

            bottomLayout = (LinearLayout)itemView.findViewById(R.id.ll_buttom);

            item3Layout = (LinearLayout)itemView.findViewById(R.id.ll_item_3);
            item3Image = (ImageView)itemView.findViewById(R.id.iv_item_3);
            item3Add = (ImageView)itemView.findViewById(R.id.iv_jia_3);
            item3Name = (TextView)itemView.findViewById(R.id.tv_name_3);

            item4Layout = (LinearLayout)itemView.findViewById(R.id.ll_item_4);
            item4Image = (ImageView)itemView.findViewById(R.id.iv_item_4);
            item4Add = (ImageView) itemView.findViewById(R.id.iv_jia_4);
            item4Name = (TextView)itemView.findViewById(R.id.tv_name_4);

            moreLayout = (RelativeLayout)itemView.findViewById(R.id.rl_more);

            // Start hidden; bindAdapterView shows parts by group size. A group larger than four,
            // or one never bound, keeps this state.
            bottomLayout.setVisibility(View.GONE);
            item1Layout.setVisibility(View.INVISIBLE);
            item2Layout.setVisibility(View.INVISIBLE);
            item3Layout.setVisibility(View.INVISIBLE);
            item4Layout.setVisibility(View.INVISIBLE);

        }
    }

    public void setBtnOnclinkLisenner(NoMatchingListener btnListener) {
        this.btnListener = btnListener;
    }

    /**
     * Receives the style id or appraise id of the tile whose plus icon was tapped.
     */
    public interface NoMatchingListener {
        void joinNoMachingList(String id);
    }

}
