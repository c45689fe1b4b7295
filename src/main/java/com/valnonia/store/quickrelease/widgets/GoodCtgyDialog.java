/*
 * A bottom dialog for choosing a goods category one level at a time. The horizontal list holds one
 * crumb per level reached: crumb index i has level i and the id of the parent whose children it
 * shows. The vertical list shows the children fetched for the selected crumb. Picking a child
 * stores it in selectedGoodCtgyItems under key level + 1, trims deeper crumbs and picks, and
 * requests that child's children. An empty response means a leaf was reached, so copies of the
 * picks and crumbs go to the CategoryCallBack and the dialog closes; it shows itself only once a
 * request succeeds.
 */
package com.valnonia.store.quickrelease.widgets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.store.quickRelease.CtgyBean;
import com.valnonia.core.bean.store.quickRelease.GoodCtgyItemBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.CtgyAdapter;
import com.valnonia.store.quickrelease.adapter.GoodCtgyAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoodCtgyDialog extends BaseDialog {
    private RecyclerView ctgyRecyclerView;
    private RecyclerView itemsRecyclerView;

    private CtgyAdapter ctgyAdapter;
    private GoodCtgyAdapter goodCtgyAdapter;

    /**
     * Marks a request made for an existing crumb, so its response goes to updateDataForParent
     * instead of updateData.
     */
    private static final String FROM_PARENT_FLAG = "requsetFromParent";
    /**
     * The pick per level, keyed from 1; the TreeMap keeps keys ascending and is copied before
     * being handed out.
     */
    private Map<Integer, GoodCtgyItemBean> selectedGoodCtgyItems = new TreeMap<>();

    public GoodCtgyDialog(BaseActivity context) {
        super(context);
    }

    public GoodCtgyDialog(BaseActivity context, Map<Integer, GoodCtgyItemBean>  selectGoodCtgyItems) {
        super(context);
    }

    @Override
    public void initView() {
        setView(StoreResources.LayoutRes2.dialog_goods_ctgy);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        ctgyRecyclerView = (RecyclerView) findViewById(StoreResources.IdRes2.ctgy_recyclerView);
        itemsRecyclerView = (RecyclerView) findViewById(StoreResources.IdRes2.items_recyclerView);
        setupRecyclerViews();

        bindItemClickListeners();
    }

    private void setupRecyclerViews() {
        ctgyAdapter = new CtgyAdapter(getContext());
        ctgyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        ctgyRecyclerView.setHasFixedSize(true);
        ctgyRecyclerView.setAdapter(ctgyAdapter);

        goodCtgyAdapter = new GoodCtgyAdapter(getContext());
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        itemsRecyclerView.setHasFixedSize(true);
        itemsRecyclerView.setAdapter(goodCtgyAdapter);
    }

    @Override
    protected void init() {
        super.init();
        // Zero padding, MATCH_PARENT width and BOTTOM gravity make the window span the screen
        // width at the bottom, sized to its content.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//将获取到 的window的decorView设置内边距为0
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;//设置dialog显示在底部
        window.setAttributes(wmlp);
    }
    /**
     * Seeds the picks and crumbs and starts the first request; a null map keeps the picks already
     * held. With saved crumbs, the last crumb is selected and its children reloaded, which
     * highlights the stored pick one level deeper. Without crumbs, the top level is fetched with
     * parentId "" at level 0, which adds the first crumb. This relies on the adapters created in
     * initView.
     */
    public void showDialog(Map<Integer, GoodCtgyItemBean> selectGoodCtgyItems,List<CtgyBean> cctgyBeanList ) {
        if(selectGoodCtgyItems!=null){
            selectedGoodCtgyItems.clear();
            selectedGoodCtgyItems.putAll(selectGoodCtgyItems);
        }
        if(cctgyBeanList!=null){
            ctgyAdapter.replaceAll(cctgyBeanList);
            LogUtil.d("显示的层级 ctgyBeanList"+cctgyBeanList.size());
        }
        else{ctgyAdapter.replaceAll(new ArrayList<CtgyBean>());
        }


        LogUtil.d("显示的集合"+ selectedGoodCtgyItems.size());
        LogUtil.d("显示的层级"+ctgyAdapter.getSize() );
        if(ctgyAdapter.getSize()>0){
            CtgyBean bean=ctgyAdapter.getAll().get(ctgyAdapter.getSize()-1);
            ctgyAdapter.setSelectItem(ctgyAdapter.getSize()-1);
            loadChildCategories(bean.getId(),bean.getLevel());
        }else{
            loadCategories("",0,true);
        }

    }
    /**
     * Handles a response for an item tap or the top-level load. With children, the list is
     * replaced and either a new crumb is added (addCtgy) or the crumb at index level is selected
     * and the pick at level + 1 is highlighted. The second path is taken when the same item is
     * tapped again. With no children, the pick is final.
     */
    public void updateData(List<GoodCtgyItemBean> groups, String parentId, int level, boolean addCtgy) {
        if (groups != null && groups.size() > 0) {
            goodCtgyAdapter.replaceAll(groups);
            if(addCtgy){//是否是向下添加层级
                appendCategoryLevel(groups, parentId, level);
            }else{//如果是删除，还是要做选中
                ctgyAdapter.setSelectItem(level);
                if(selectedGoodCtgyItems.size()!=0){
                    GoodCtgyItemBean selectGoodCtgyItem=selectedGoodCtgyItems.get(level+1);
                    if(selectGoodCtgyItem!=null){
                        // If ids repeat, the last match stays highlighted because the loop does
                        // not stop at the first.
                        for (int i=0;i<groups.size();i++) {
                            GoodCtgyItemBean goodCtgyItem=groups.get(i);
                            if (TextUtils.equals(selectGoodCtgyItem.getId(), goodCtgyItem.getId())) {
                                goodCtgyAdapter.setSelectItem(i);
                            }
                        }
                    }
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < groups.size(); i++) {
                stringBuilder.append(groups.get(i).getId()+",");
            }
            LogUtil.d("返回数据集合级别:" + groups.get(0).getCategoryLevelName() + "," + stringBuilder.toString());


        } else {
            /*没有下一层：回调选中结果并关闭*/
            LogUtil.d("最终selectGoodCtgyItems:" +selectedGoodCtgyItems.size());
            LogUtil.d("最终的层级"+ctgyAdapter.getSize() );
            if (callBackListener!=null) {
                // Copies are passed, so later changes to this dialog's map or crumbs do not reach
                // the receiver. The receiver gets a TreeMap of GoodCtgyItemBean by level and a
                // List of CtgyBean.
                callBackListener.succeedCallBack(new TreeMap<>(selectedGoodCtgyItems),copyCtgyList(ctgyAdapter.getAll()));
            }
           dismiss();
        }
    }
    /*复制层级数据*/
    private List<CtgyBean> copyCtgyList(List<CtgyBean> ctgyBeanList){
        List<CtgyBean> newDatas=new ArrayList<>();
        for (int i=0;i<ctgyBeanList.size();i++){
            String n = ctgyBeanList.get(i).getName();
            String id = ctgyBeanList.get(i).getId();
            int level = ctgyBeanList.get(i).getLevel();
            CtgyBean ctgyBean=new CtgyBean(n,id,level);
            newDatas.add(ctgyBean);
        }
        return  newDatas;
    }

    /**
     * The new crumb is named after the first child's category level name and takes parentId as its
     * id, so tapping it refetches these children. It lands at index level because crumbs 0 to
     * level-1 already exist.
     */
    private void appendCategoryLevel(List<GoodCtgyItemBean> groups, String parentId, int level) {
        String goodCtgyName = groups.get(0).getCategoryLevelName();
        ctgyAdapter.add(new CtgyBean(goodCtgyName,parentId,level));
        ctgyAdapter.setSelectItem(level);
    }
    /**
     * Handles a crumb tap or the reopen path. The crumb already exists, so it is only selected and
     * the pick at level + 1 is highlighted. An empty response changes nothing and does not close
     * the dialog.
     */
    public void updateDataForParent(List<GoodCtgyItemBean> groups, String parentId, int level){
        if (groups != null && groups.size() > 0) {
            goodCtgyAdapter.replaceAll(groups);
            ctgyAdapter.setSelectItem(level);
            /*因为已知集合父级ID 所以要设置选中的ID*/
            LogUtil.d("selectGoodCtgyItems.size()="+selectedGoodCtgyItems.size());
            if(selectedGoodCtgyItems.size()!=0){
                GoodCtgyItemBean selectGoodCtgyItem=selectedGoodCtgyItems.get(level+1);
                if(selectGoodCtgyItem!=null){
                    for (int i=0;i<groups.size();i++){
                        GoodCtgyItemBean goodCtgyItem=groups.get(i);
                        if(TextUtils.equals(selectGoodCtgyItem.getId(),goodCtgyItem.getId())){
                            goodCtgyAdapter.setSelectItem(i);
                        }
                    }

                }
            }
        }
    }
    /**
     * Drops every pick deeper than levelKey but keeps levelKey itself; for example, keys {1,2,3}
     * with levelKey 1 leave {1}. The iterator's remove lets the map shrink while being walked.
     */
    public void removeAtIndex(Map<Integer, GoodCtgyItemBean> selectGoodCtgyItems,int levelKey){
        Iterator iterator = selectGoodCtgyItems.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Integer, GoodCtgyItemBean> integerGoodCtgyItemBeanEntry = (Map.Entry<Integer, GoodCtgyItemBean>) iterator.next();
            if(integerGoodCtgyItemBeanEntry.getKey()>levelKey){
                iterator.remove();
            }
        }
    }


    private void bindItemClickListeners() {
        ctgyAdapter.setOnItemClickListener(new OnItemClickListener<CtgyBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CtgyBean data, int pos) {
                loadChildCategories(  data.getId(),  data.getLevel());
                LogUtil.d("ctgyAdapter:name=" + data.getName() + ",id=" + data.getId()+",Level="+data.getLevel());
            }
        });

        goodCtgyAdapter.setOnItemClickListener(new OnItemClickListener<GoodCtgyItemBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodCtgyItemBean data, int pos) {
                // The tapped list sits under the selected crumb, so its level is that crumb's
                // index + 1; with no crumb selected it falls back to 1.
                int level=1;//商品类别层级
                if(ctgyAdapter.getSelectItem()>=0){
                    level=ctgyAdapter.getSelectItem()+1;
                }else{
                    level=1;
                }
                // Tapping a different item discards deeper crumbs and picks. For example, with
                // crumbs [A, B, C] and crumb 1 selected, level is 2. The crumbs become [A, B],
                // keys above 2 are removed, and B is renamed to the tapped item. The item's
                // children are then requested with addCtgy true, so a crumb is appended at index
                // 2.
                if(goodCtgyAdapter.getSelectItem()!=pos){//判断下是否是同一个选项
                    // The crumbs are copied first, so the truncated sublist handed to replaceAll
                    // is not a view over the adapter's own list.
                    List<CtgyBean> newDatas=copyCtgyList(ctgyAdapter.getAll());
                    ctgyAdapter.replaceAll(newDatas.subList(0,level));/*截取层级*/
                    removeAtIndex(selectedGoodCtgyItems,level);//移除集合数据
                    CtgyBean ctgyBean=ctgyAdapter.getAll().get(level-1);
                    ctgyBean.setName(data.getName());
                    ctgyAdapter.replaceAt(level-1,ctgyBean);//更新层级
                    loadCategories(data.getId(), level, true);
                }else{
                    CtgyBean ctgyBean=ctgyAdapter.getAll().get(level-1);
                    ctgyBean.setName(data.getName());
                    ctgyAdapter.replaceAt(level-1,ctgyBean);//更新层级
                    loadCategories(data.getId(), level, false);
                }
                goodCtgyAdapter.setSelectItem(pos);
                // Replaces any earlier pick stored for the same level.
                selectedGoodCtgyItems.put(level,data);
                LogUtil.d("goodCtgyItemAdpater:name=" + data.getName() + ",id=" + data.getId()+",Level="+level);
            }
        });
    }

    public CtgyAdapter getCtgyAdapter(){
        return ctgyAdapter;
    }

    private void loadCategories(final String parentId, final int level,final boolean addCtgy) {
        getData(parentId, "",level,addCtgy);
    }

    private void loadChildCategories(final String parentId, final int level) {
        getData(parentId, FROM_PARENT_FLAG,level,false);
    }

    /**
     * Requests the children of parentId with the stored token. On a non-null response it shows the
     * dialog if it is hidden and routes the rows by fromParentFlag; a null response is ignored.
     */
    public void getData(final String parentId, final String fromParentFlag, final int level,final boolean addCtgy){
        DataCallback<CommonListMode<GoodCtgyItemBean>> goodCtgyListMode = new DataCallback<CommonListMode<GoodCtgyItemBean>>(new CommonListMode<GoodCtgyItemBean>(new GoodCtgyItemBean()),this.getCtrl()){
            @Override
            public void onSuccess(CommonListMode<GoodCtgyItemBean> commonListMode, int responseCode) {
                if (commonListMode != null) {
                    if(!isShowing())show();
                    ArrayList<GoodCtgyItemBean> groups= commonListMode.getRows();
                    if (TextUtils.equals(fromParentFlag, FROM_PARENT_FLAG)) {
                        updateDataForParent(groups,parentId,level);
                    }else {
                        updateData(groups,parentId,level,addCtgy);
                    }
                }
            }
        };
        ApiManager.getInstance().getISaveFastProductNetApi(goodCtgyListMode)
                .selectCategoryByParentid(parentId, AppPreferences.getToken( this.getContext()));
    }
    private CategoryCallBack callBackListener;
    public interface CategoryCallBack<T,K>{
        void succeedCallBack(T selectGoodCtgyItem,K cctgyBeanList);
    }
    public void setCallBackListener(CategoryCallBack callBackListener){
        this.callBackListener=callBackListener;
    }
}
