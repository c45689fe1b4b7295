package com.valnonia.component.baseui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.ui.BaseActivity;
import symelin.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 适配器基类
 */
public abstract class BaseStatusAdapter<D> extends RecyclerView.Adapter implements BaseActivity{
    BaseActivity activityIntentInterface;
    //是否展示界面空白
    protected boolean showStatusView = true;
    //加载视图
    public static final int SHOW_TYPE_LOADING = 1;
    public static final int SHOW_TYPE_LIST = 2;
    public static final int SHOW_TYPE_NET_ERROR = 3;
    public static final int SHOW_TYPE_NO_NONE = 4;

    protected int showType = SHOW_TYPE_LOADING;

    //空布局信息
    protected int emptyImageResource =  ComponentResources.drawable.no_content;
    protected String emptyText = "没有任何内容";
    protected int emptyButtonTextColor = 0xFF333333;
    protected String emptyButtonText = "";
    protected int emptyButtonBackground = 0xffffffff;

    //错误布局信息
    protected int netErrorImageResource = ComponentResources.drawable.no_network;
    protected String netErrorText = "当前网络状况较差\n请检查您的网络设置或重试";
    protected String netErrorButton = "重新加载";

    /**
     * RecyclerView头视图数目
     */
    protected int headViewCount = 1;
    protected LayoutInflater inflater;
    protected Context context;


    protected ArrayList<D> list = new ArrayList<>();
    protected ItemSelectListener<D> onRecycleItemClick;
    private View.OnClickListener reloadClick;
    private View.OnClickListener emptyClick;




    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * { View, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary { View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a non-empty list every view type goes to the subclass; with an empty list the
        // single status row is picked by showType, not by viewType. An unknown showType returns
        // null, which RecyclerView rejects.
        return list.size() > 0 ?
                createViewHolder(inflater.inflate(getAdapterViewId(viewType), parent, false), viewType) :
                (showType == SHOW_TYPE_LIST?
                        createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false)):
                        (showType == SHOW_TYPE_LOADING ?
                                createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false)):
                                (showType == SHOW_TYPE_NET_ERROR ?
                                        createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false)):
                                        (showType == SHOW_TYPE_NO_NONE?createNoNoneView():null))));
    }

    /** The status row of an empty list has its own type per showType, so its holder is never rebound as another status. */
    @Override
    public int getItemViewType(int position) {
        return list.size() > 0 ? super.getItemViewType(position) : -1 - showType;
    }

    /**
     * Called to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item
     * at the given position.
     * <p>
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at
     *                 the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions map straight onto list indices here; headViewCount is not subtracted, so any
        // header rows must be handled by the subclass or outside this adapter.
        if(list.size() > 0) {
            final D item = list.get(position);
            if (onRecycleItemClick != null) {
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the position from bind time, so after inserts or
                        // removals without a rebind it reports a stale index.
                        onRecycleItemClick.onRecycleItemClick(item,position);
                    }
                });
            }
            bindAdapterView(holder, item, position);
        }else{
            // Empty list: exactly one status row is shown (see getItemCount), and its holder type
            // must match the branch chosen in onCreateViewHolder for the same showType.
            if(showType == SHOW_TYPE_LIST) bindEmptyView(holder);
            else if(showType == SHOW_TYPE_LOADING) bindLoadingView(holder);
            else if(showType == SHOW_TYPE_NET_ERROR) bindErrorView(holder);
            else if(showType == SHOW_TYPE_NO_NONE) bindNoNoneView(holder);
        }
    }

    /**
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    public abstract RecyclerView.ViewHolder createViewHolder(View parent, int viewType);

    /**
     * 将列表项数据绑定到ViewHolder
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param value The item at the given position.
     * @param position The position of the item within the adapter's data set.
     */
    public abstract void bindAdapterView(RecyclerView.ViewHolder holder, D value, int position);

    /**
     * @param viewType position itemViewType。
     * @return  LayoutRes。
     */
    @LayoutRes
    public abstract int getAdapterViewId(int viewType);

    public BaseStatusAdapter(Context context){
            this(context,0,null);
    }

    public BaseStatusAdapter(Context context,int headCount,ItemSelectListener<D> onRecycleItemClick){
        this(context,headCount,onRecycleItemClick,null);
    }

    /**
     * Starts from headViewCount = 1 and adds headCount, so a headCount of 0 still gives an offset
     * of 1 in the notify calls, e.g. headCount 2 gives 3.
     */
    public BaseStatusAdapter(Context context,final int headCount,ItemSelectListener<D> onRecycleItemClick,View.OnClickListener reloadClick){
        this.reloadClick = reloadClick;
        this.context = context;
        // A null context leaves inflater null, so any inflate in onCreateViewHolder would then
        // throw; a context that is no BaseActivity (a ui-generation screen) registers no delegate.
        if(context != null){
            register(context);
            inflater = LayoutInflater.from(context);
        }
        list = new ArrayList<>();
        this.onRecycleItemClick = onRecycleItemClick;
        // Uses += on the field default, so this constructor must run only once per instance; it
        // does, because the chained constructors delegate here.
        headViewCount  += headCount;
    }

    /**
     * Same setup as the four-argument constructor, plus a listener for the empty-state button;
     * functionListener becomes the reload click of the error view.
     */
    public BaseStatusAdapter(Context context,final int headCount,ItemSelectListener<D> onRecycleItemClick,View.OnClickListener functionListener,View.OnClickListener emptyClick){
        this.reloadClick = functionListener;
        this.emptyClick = emptyClick;
        this.context = context;
        if(context != null){
            register(context);
            inflater = LayoutInflater.from(context);
        }
        list = new ArrayList<>();
        this.onRecycleItemClick = onRecycleItemClick;
        headViewCount  += headCount;
    }

    public int getListSize(){
        return list.size();
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        protected ImageView emptyImageView;
        protected TextView emptyTextView;
        private TextView emptyButton;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            emptyTextView = (TextView) itemView.findViewById(ComponentResources.Id.empty_text);
            emptyImageView = (ImageView) itemView.findViewById(ComponentResources.Id.empty_image);
            /********button*********/
            emptyButton = (TextView) itemView.findViewById(ComponentResources.Id.empty_button);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder{

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class NoneViewHolder extends RecyclerView.ViewHolder{

        public NoneViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder{
        protected TextView errorMessageView;
        protected ImageView errorImageView;
        protected TextView reloadButton;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            errorMessageView = (TextView) itemView.findViewById(ComponentResources.Id.error_message_info);
            errorImageView = (ImageView) itemView.findViewById(ComponentResources.Id.error_image);
            reloadButton = (TextView) itemView.findViewById(ComponentResources.Id.button_reload);
        }
    }

    protected int getEmptyViewId(){
        return ComponentResources.Layout.xrecycle_view_empty_view;
    }

    protected int gerLoadingViewId(){
        return ComponentResources.Layout.xrecycle_loading_view;
    }

    protected int getNetErrorViewId(){
        return ComponentResources.Layout.xrecycle_net_error_view;
    }

    public int getShowType() { return showType;}

    public void setShowStatusView(boolean showStatusView) {
        this.showStatusView = showStatusView;
    }

    public int getHeadViewCount() {
        return headViewCount;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * Replaces the backing list by reference without notifying; a null list makes getItemCount
     * return the status row only when showStatusView is true, and other calls would throw.
     */
    public void setList(ArrayList<D> list) {
        this.list = list;
    }

    public int getEmptyImageResource() {
        return emptyImageResource;
    }

    public void setEmptyImageResource(int emptyImageResource) {
        this.emptyImageResource = emptyImageResource;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public int getNetErrorImageResource() {
        return netErrorImageResource;
    }

    public void setNetErrorImageResource(int netErrorImageResource) {
        this.netErrorImageResource = netErrorImageResource;
    }

    public String getNetErrorText() {
        return netErrorText;
    }

    public void setNetErrorText(String netErrorText) {
        this.netErrorText = netErrorText;
    }

    public String getNetErrorButton() {
        return netErrorButton;
    }

    public void setNetErrorButton(String netErrorButton) {
        this.netErrorButton = netErrorButton;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * 设置按钮文字颜色
     * @param emptyButtonTextColor
     */
    public void setEmptyButtonTextColor(int emptyButtonTextColor) {
        this.emptyButtonTextColor = emptyButtonTextColor;
    }

    public void setEmptyButtonText(String emptyButtonText) {
        this.emptyButtonText = emptyButtonText;
    }

    public void setEmptyButtonBackground(int emptyButtonBackground) {
        this.emptyButtonBackground = emptyButtonBackground;
    }

    /**
     * The holder must be an EmptyViewHolder (or subclass) or the cast throws; subclasses that
     * override createEmptyViewHolder must keep that type.
     */
    protected void bindEmptyView(RecyclerView.ViewHolder holder){
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
        emptyViewHolder.emptyImageView.setImageResource(emptyImageResource);
        emptyViewHolder.emptyTextView.setText(emptyText);
        /**********button*******/
        if(TextUtils.isEmpty(emptyButtonText)){
            emptyViewHolder.emptyButton.setVisibility(View.GONE);
        }else {
            emptyViewHolder.emptyButton.setVisibility(View.VISIBLE);
            emptyViewHolder.emptyButton.setOnClickListener(emptyClick);
            /************setbutton info****************/
            emptyViewHolder.emptyButton.setText(emptyButtonText);
            emptyViewHolder.emptyButton.setTextColor(emptyButtonTextColor);
            // -1 is the only value that skips the background; any other value, including the
            // default 0xffffffff, is passed to setBackgroundResource as a resource id.
            if(emptyButtonBackground != -1){
                emptyViewHolder.emptyButton.setBackgroundResource(emptyButtonBackground);
            }
        }


    }

    protected void bindErrorView(RecyclerView.ViewHolder holder){
        ErrorViewHolder errorViewHolder = (ErrorViewHolder)holder;
        errorViewHolder.errorImageView.setImageResource(netErrorImageResource);
        errorViewHolder.errorMessageView.setText(netErrorText);
        errorViewHolder.reloadButton.setText(netErrorButton);
        // Without a reload listener the button still shows its text but gets no click handler
        // here.
        if(reloadClick != null){
            errorViewHolder.reloadButton.setClickable(true);
            errorViewHolder.reloadButton.setOnClickListener(reloadClick);
        }
    }

    /**
     * 子类重写的情况下可以绑定一些数据
     * @param holder
     */
    protected void bindLoadingView(RecyclerView.ViewHolder holder){

    }

    protected void bindNoNoneView(RecyclerView.ViewHolder holder){

    }

    protected RecyclerView.ViewHolder createEmptyViewHolder(View view){
        return new EmptyViewHolder(view);
    }

    /**
     * 子类重写的情况下可以返回其他的加载界面,默认是loadingview
     *
     * @param view
     * @return
     */
    protected RecyclerView.ViewHolder createLoadingViewHolder(View view){
        return new LoadingViewHolder(view);
    }

    protected RecyclerView.ViewHolder createNetErrorView(View view){
        return new ErrorViewHolder(view);
    }

    protected RecyclerView.ViewHolder createNoNoneView(){
        // Builds a bare View from the stored context, so this state has no layout and nothing to
        // bind.
        return new NoneViewHolder(new View(getContext()));
    }

    protected int getContentViewSize(){
        return list.size();
    }
    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // When the list is null or empty and status views are on, one row is reserved for the
        // status view; with status views off this falls to getContentViewSize, which dereferences
        // list and throws if it is null.
        return showStatusView && (list == null || list.size() == 0)?
                1 : getContentViewSize();
    }

    public ArrayList<D> getList() {
        return list;
    }

    public void add(D item){
        list.add(item);
    }


    public void addItem(D item,int index){
        list.add(index, item);
    }

    public void addAll(ArrayList<D> list){
        this.list.addAll(list);
    }

    public void addListAt(ArrayList<D> list,int index){
        this.list.addAll(index,list);
    }

    public void remove(D object){
        list.remove(object);
    }

    public void removeAt(int index){
        list.remove(index);
    }

    public void removeAll(){
        list.clear();
    }

    /**
     * 手动修改 一定要添加 一定要修改
     * @param object
     */
    public void addAndNotify(D object){
        int orginsize = list.size();
        list.add(object);
        // The inserted position is shifted by headViewCount: with 5 items and headViewCount 1, the
        // new row is announced at position 6.
        notifyItemRangeInserted(orginsize + headViewCount, 1);
    }

    /**
     * 手动修改 一定要添加 一定要修改
     * @param object
     */
    public void addItemAndNotifyAt(D object,int index){
        // Insert first, then notify: the new row is at headViewCount + index and every later row
        // is re-bound so its captured position is refreshed.
        list.add(index,object);
        notifyItemInserted(headViewCount + index);
        // Count of rows after the insert: with 10 items after adding at index 3, rows 4..9 are six
        // rows, i.e. 10 - 3 - 1.
        notifyItemRangeChanged(headViewCount + index + 1, list.size() - index - 1);
    }

    /**
     * 手动修改 一定要添加 一定要修改
     * @param objects
     */
    public void addAllAndNotify(ArrayList<D> objects){
        int orginsize = list.size();
        list.addAll(objects);
        int addSize = objects.size();
        notifyItemRangeInserted(orginsize + headViewCount, addSize);
    }

    /**
     * 手动修改 一定要添加 一定要修改
     * @param objects
     */
    public void addListAndNotifyAt(ArrayList<D> objects,int index){
        // Rows after the inserted block are refreshed; with 10 items after adding 3 at index 2, 10
        // - 2 - 3 = 5 rows change starting at headViewCount + 5.
        list.addAll(index,objects);
        int addSize = objects.size();
        notifyItemRangeInserted(index + headViewCount, addSize);
        notifyItemRangeChanged(headViewCount + index + addSize, list.size() - index - addSize);
    }

    /**
     * Holds the context as the delegate for every BaseActivity call below; all delegating methods
     * do nothing or return a fallback when it is null.
     */
    public void register(Context context){
        if (context instanceof BaseActivity) activityIntentInterface = (BaseActivity)context;
    }

    public BaseActivity getCtrl(){
        return activityIntentInterface;
    }

    @Override
    public FragmentActivity getActivity() {
        return getCtrl() != null? getCtrl().getActivity() : null;
    }

    @Override
    public void beforeOnCreate() {
        if(getCtrl() != null) getCtrl().beforeOnCreate();
    }

    @Override
    public void goToDefActivity() {
        if(getCtrl() != null) getCtrl().goToDefActivity();

    }

    @Override
    public void goToMainActivity(int currentFragmentIndex) {
        if(getCtrl() != null) getCtrl().goToMainActivity(currentFragmentIndex);
    }

    @Override
    public void goToMainActivity(int currentFragmentIndex, HashMap<String, String> params) {
        if(getCtrl() != null) getCtrl().goToMainActivity(currentFragmentIndex,params);
    }

    @Override
    public void goToLoginActivity() {
        if(getCtrl() != null) getCtrl().goToLoginActivity();

    }

    @Override
    public void startClass(String className, HashMap param) {
        if(getCtrl() != null) getCtrl().startClass(className, param);
    }


    @Override
    public void startClassWithFlag(String className, HashMap param, int... flags) {
        if(getCtrl() != null) getCtrl().startClassWithFlag(className,param,flags);
    }

    @Override
    public void startClassForResult(String className, HashMap param, int requestCode) {
        if(getCtrl() != null) getCtrl().startClassForResult(className, param, requestCode);
    }

    @Override
    public HashMap getUrlParam() {
        return getCtrl() != null? getCtrl().getUrlParam() : null;
    }

    @Override
    public void showDialog(String msg, boolean cancelable) {
        if(getCtrl() != null) getCtrl().showDialog(msg, cancelable);
    }

    @Override
    public void closeDialog() {
        if(getCtrl() != null) getCtrl().closeDialog();
    }

    @Override
    public void toast(String message, int duration) {
        if(getCtrl() != null) getCtrl().toast(message, duration);
    }

    @Override
    public void toastSuccess(String msg) {
        if(getCtrl() != null) getCtrl().toastSuccess(msg);
    }

    @Override
    public void toastInfo(String msg) {
        if(getCtrl() != null) getCtrl().toastInfo(msg);
    }

    @Override
    public void toastWarning(String msg) {
        if(getCtrl() != null) getCtrl().toastWarning(msg);
    }

    @Override
    public void toastError(String msg) {
        if(getCtrl() != null) getCtrl().toastError(msg);
    }

    @Override
    public void showCommonDialog(String title, String message, String positive, String negative, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        if(getCtrl() != null) getCtrl().showCommonDialog(title, message, positive, negative, positiveListener, negativeListener);
    }

    @Override
    public void closeCommonDialog() {
        if(getCtrl() != null) getCtrl().closeCommonDialog();
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public void startClass(String className, HashMap param, boolean resetStack, Bundle bundle, int... flags) {
        if(getCtrl() != null)getCtrl().startClass(className,param,resetStack,bundle,flags);
    }

    @Override
    public void startClassForResult(String className, HashMap param, int requestCode, boolean resetStack, Bundle bundle, int... flags) {
        if(getCtrl() != null) getCtrl().startClassForResult(className, param, requestCode, resetStack, bundle,flags);
    }

    @Override
    public String getThisHost() {
        // Falls back to an empty string rather than null when no delegate is set.
        return getCtrl() != null? getCtrl().getThisHost() : "";
    }

    @Override
    public String getThisHostUrl() {
        return getCtrl() != null? getCtrl().getThisHostUrl() : "";
    }

    @Override
    public String getLastHost() {
        return getCtrl() != null? getCtrl().getLastHost() : "";
    }

    @Override
    public String getLastHostUrl() {
        return getCtrl() != null? getCtrl().getLastHostUrl() : "";
    }

    @Override
    public boolean checkLogin() {
        return getCtrl() != null? getCtrl().checkLogin() : false;
    }

    @Override
    public boolean checkLogin(String className, HashMap params) {
        return getCtrl() != null? getCtrl().checkLogin(className, params) : false;
    }

    @Override
    public Bundle getBundleParams() {
        return getCtrl() != null? getCtrl().getBundleParams() : null;
    }

    @Override
    public void setResult(int resultCode, Bundle bc) {
        if(getCtrl() != null) getCtrl().setResult(resultCode, bc);
    }
}
