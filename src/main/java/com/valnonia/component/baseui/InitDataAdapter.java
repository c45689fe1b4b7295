package com.valnonia.component.baseui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import symelin.ItemSelectListener;

public abstract class InitDataAdapter<D> extends BaseStatusAdapter<D> {
    protected static final int VIEW_HOLDER_LOADING = 1000;
    protected static final int VIEW_HOLDER_EMPTY = VIEW_HOLDER_LOADING + 1;
    protected static final int VIEW_HOLDER_ERROR = VIEW_HOLDER_EMPTY + 1;
    protected static final int VIEW_HOLDER_CONTENT = VIEW_HOLDER_ERROR + 1;

    //如果为false。有可能界面还没有初始化完成，所以显示loading即可
    protected boolean initData = false;

    /**
     * 如果为false。有可能界面还没有初始化完成，所以显示loading即可
     *
     * @param initData
     */
    public void initData(boolean initData) {
        this.initData = initData;
    }


    public InitDataAdapter(Context context) {
        this(context, 0, null);
    }

    public InitDataAdapter(Context context, int headCount, ItemSelectListener<D> onRecycleItemClick) {
        this(context, headCount, onRecycleItemClick, null);
    }

    public InitDataAdapter(Context context, final int headCount, ItemSelectListener<D> onRecycleItemClick, View.OnClickListener reloadClick) {
        super(context, headCount, onRecycleItemClick, reloadClick);
    }

    public InitDataAdapter(Context context, int headCount, ItemSelectListener<D> onRecycleItemClick, View.OnClickListener reLoadClick, View.OnClickListener emptyClick) {
        super(context, headCount, onRecycleItemClick, reLoadClick, emptyClick);
    }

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
        // Content rows are detected by view type, so subclasses returning several content types
        // from getContentViewType must also override isContentView.
        if (isContentView(viewType)) {
            return onCreateContentView(parent, viewType);
        }
        // Any status type not matched, including the default type from super.getItemViewType, gets
        // the empty layout.
        return viewType == VIEW_HOLDER_EMPTY ?
                createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false)) :
                (viewType == VIEW_HOLDER_LOADING ?
                        createLoadingViewHolder(inflater.inflate(gerLoadingViewId(), parent, false)) :
                        (viewType == VIEW_HOLDER_ERROR ?
                                createNetErrorView(inflater.inflate(getNetErrorViewId(), parent, false)) :
                                createEmptyViewHolder(inflater.inflate(getEmptyViewId(), parent, false))));

    }

    protected RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return createViewHolder(inflater.inflate(getAdapterViewId(viewType), parent, false), viewType);
    }

    protected boolean isContentView(int viewType) {
        return viewType == VIEW_HOLDER_CONTENT;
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
        // Until initData(true) is called only the loading view is bound, even if the list already
        // has items.
        if (initData) {//初始化数据成功列表为空、网络错误、列表不为空
            // A network error is bound only when the list is empty, matching getItemViewType,
            // which gives the error type only then.
            if (showType == SHOW_TYPE_NET_ERROR && showStatusView && list.size() == 0) bindErrorView(holder);
            else if (list.size() > 0) {
                final D item = list.get(position);
                if (onRecycleItemClick != null) {
                    holder.itemView.setClickable(true);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRecycleItemClick.onRecycleItemClick(item, position);
                        }
                    });
                }
                bindAdapterView(holder, item, position);
            } else {
                if (showStatusView) {//展示状态
                    bindEmptyView(holder);
                }
            }
        } else {
            if (showStatusView) {
                //展示加载中
                bindLoadingView(holder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (initData) {
            // The status row is used only when the list is empty; SHOW_TYPE_LOADING here also maps
            // to the empty view.
            if (list == null || list.size() == 0) {//列表为空
                if (showStatusView) {//展示状态
                    return showType == SHOW_TYPE_LIST ? VIEW_HOLDER_EMPTY
                            : (showType == SHOW_TYPE_NET_ERROR ? VIEW_HOLDER_ERROR : VIEW_HOLDER_EMPTY);
                } else {//本身什么都没有
                    // With status views off and an empty list getItemCount returns 0, so this
                    // branch is normally not reached.
                    return super.getItemViewType(position);
                }
            } else {//列表要展示了
                return getContentViewType(position);
            }
        } else {
            if (showStatusView) {
                //展示加载中
                return VIEW_HOLDER_LOADING;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    protected int getContentViewType(int position) {
        return VIEW_HOLDER_CONTENT;
    }
}
