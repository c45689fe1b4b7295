/*
 * Displays one topic as a row of equal-width sub-topic titles over a pager of TopicFragment pages.
 * afterViews takes the topic id from the URL parameter "id", initView sets up the horizontal title
 * RecyclerView and the pager, and loadTopic fetches the sub-topic list. showTopic turns that list
 * into titles, fragments and a selected index. Selection lives in the check flag of each
 * TopicHeadTitle in the shared titles list: page swipes and title taps both clear every flag, set
 * the flag at the target position and ask TopicTitleAdapter to rebind. A later fetch refreshes the
 * existing fragments instead of creating new ones.
 */
package com.valnonia.cms.cms.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.cms.adapter.NewsFragmentPagerAdapter;
import com.valnonia.cms.cms.fragment.TopicFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.TopicHead;
import com.valnonia.core.bean.TopicHeadTitle;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.cms.CmsApiImpl;
import com.valnonia.core.model.EmptyBeanAd;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicActivity extends ValnoNiaActivity {

	public  ViewPager viewPager;
	private RecyclerView titleRecycler;
	private NewsFragmentPagerAdapter pagerAdapter;
	private TopicTitleAdapter titleAdapter;
	private float titleHeight;//标题的高度
	/**
	 * Screen width divided by the number of titles. It is computed in showTopic and fixed for each
	 * adapter instance.
	 */
	private float itemWidth;
	private LinearLayoutManager layoutManager;

	private int topicId = 10006; //专题ID
	/**
	 * When fragments are first created in showTopic, index i of titles and index i of fragments
	 * refer to the same sub-topic.
	 */
	public ArrayList<TopicHeadTitle> titles = new ArrayList<>();
	public ArrayList<TopicFragment> fragments = new ArrayList<>();


	@Override
	public int getViewId() {
		return AppResources.layout.activity_topic;
	}

	@Override
	public void afterViews() {
		HashMap<String, String> params = getUrlParam();
		if (params.containsKey("id")) {
			// Integer.parseInt throws if the value is not a decimal integer. Without the key, the
			// default id stays.
			topicId = Integer.parseInt(params.get("id"));
		}
		initView();
	}

	private void initView() {

		titleRecycler = (RecyclerView) findViewById(AppResources.id.recyclerView);
		layoutManager = new LinearLayoutManager(this);
		titleRecycler.setHasFixedSize(true);//提高性能
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滑动
		titleRecycler.setLayoutManager(layoutManager);
		// 60dp is converted to pixels and used as a fixed height, with the width matching the
		// parent.
		titleHeight = DensityUtils.dip2px(this, 60);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) titleHeight);
		titleRecycler.setLayoutParams(params);

		pagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager = (ViewPager) findViewById(AppResources.id.viewpager);
		// Keeps up to six pages on each side of the current one alive, so nearby fragments are not
		// destroyed while swiping.
		viewPager.setOffscreenPageLimit(6);
		viewPager.setAdapter(pagerAdapter);
		// 初始化子头部数据
		loadTopic(topicId);

	}

	/**
	 * 根据专题的ID获取具体数据
	 */
	private void loadTopic(int topicId) {
		// Only a non-null response reaches showTopic. Errors use DataCallback's default handling.
		CmsApiImpl cmsApiImpl = new CmsApiImpl(new DataCallback<TopicHead>(new TopicHead(), this) {
			@Override
			public void onSuccess(TopicHead data, int actionId) {

				if (data != null) {
					showTopic(data);

				}
			}
		});
		// The id is sent as a string together with the token from getToken.
		cmsApiImpl.getTopicNameList(String.valueOf(topicId), getToken());
	}

	/**
	 * 设置专题对应的数据
	 *
	 * @param topicHead
	 */
	private void showTopic(TopicHead topicHead) {
		if (topicHead.getCategoryName() != null) {
			titleBar.init(topicHead.getCategoryName(), true);
		}
		// Titles are rebuilt from scratch on every response. Fragments are not (see below).
		if (StringUtils2.ListNotNull(titles)) {
			titles.clear();
		}
		List<TopicHead.RowsBean> datalists = new ArrayList<>();
		// If getRows throws, datalists keeps its empty initial value.
		try {
			datalists = topicHead.getRows();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (StringUtils2.ListNotNull(datalists)) {
			for (int i = 0; i < datalists.size(); i++) {
				TopicHeadTitle topicHeadTitle = new TopicHeadTitle();
				topicHeadTitle.setId(datalists.get(i).getId());
				topicHeadTitle.setName(datalists.get(i).getTopicName());
				topicHeadTitle.setStatus(datalists.get(i).getStatus());
				titles.add(topicHeadTitle);
			}
			//按标题数量平分屏幕宽度并设置标题栏的适配器
			if (StringUtils2.ListNotNull(titles)) {
				// For example, a 1080-pixel-wide screen with 4 titles gives items 270 pixels wide.
				// A new adapter is created each time, so the width follows the current count.
				itemWidth = ClientInfo.getScreenWidth() / titles.size(); //item的宽度
				titleAdapter = new TopicTitleAdapter(titles, itemWidth, this);
				titleRecycler.setAdapter(titleAdapter);
			}
			//设置viewpager的监听
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Swiping to a page moves the highlight to the title at the same index.
					if (titleAdapter != null) {
						if (StringUtils2.ListNotNull(titles)) {
							try {
								for (int i = 0; i < titles.size(); i++) {
									titles.get(i).setIscheck(false);
								}
								// position comes from the pager, so it matches a title only while
								// titles and fragments have the same length. An out-of-range index
								// is caught and printed.
								titles.get(position).setIscheck(true);
								titleAdapter.notifyUI(titles);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
			//子标题的点击事件
			if (titleAdapter != null) {
				// onBindViewHolder attaches click handlers only when a listener is present. The
				// notifyUI call further down rebinds every item after this listener is set.
				titleAdapter.setOnItemClickLitener(new TopicTitleAdapter.OnItemClickListener2() {
					@Override
					public void onItemClick(View view, int position) {
						try {
							if (titleAdapter != null) {
								if (StringUtils2.ListNotNull(titles)) {
									for (int i = 0; i < titles.size(); i++) {
										titles.get(i).setIscheck(false);
									}
									titles.get(position).setIscheck(true);
									titleAdapter.notifyUI(titles);
								}
							}
							// Smooth-scrolls to the page. When the page actually changes,
							// onPageSelected repeats the highlight update.
							viewPager.setCurrentItem(position, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
			//设置fragments数据
			if (StringUtils2.ListNotNull(fragments)) {
				// On a reload the existing fragments are kept and asked to reload through getData
				// with the new title ids. Only the first min(fragments, titles) are refreshed: 5
				// fragments and 3 titles refresh 3 and leave 2 unchanged.
				int min = Math.min(fragments.size(), titles.size());
				for (int i = 0; i < min; i++) {
					fragments.get(i).getData(false, 0, 10, titles.get(i).getId());
				}

			} else {
				// First load creates one TopicFragment per title, keyed by the sub-topic id.
				for (int i = 0; i < titles.size(); i++) {
					TopicFragment topicFragment = TopicFragment.newInstance(titles.get(i).getId());
					fragments.add(topicFragment);
				}
			}
			pagerAdapter.notifyUI(fragments);
			if (StringUtils2.ListNotNull(fragments) && StringUtils2.ListNotNull(titles)) {
				for (int i = 0; i < titles.size(); i++) {
					//先清除所有选中状态
					titles.get(i).setIscheck(false);
				}
				if (topicHead.getId() == 0) { //如果是0 就选中第一个
					titles.get(0).setIscheck(true);
					viewPager.setCurrentItem(0);

				} else {
					// Otherwise the title whose id equals the topic id is selected. If none
					// matches, no title is checked and the pager stays on its current page.
					for (int i = 0; i < titles.size(); i++) {
						if (titles.get(i).getId() == topicHead.getId()) {
							//选中对应的专题
							titles.get(i).setIscheck(true);
							viewPager.setCurrentItem(i);
						}
					}

				}
				// titleAdapter is non-null here, because a non-empty titles list means it was
				// created above.
				titleAdapter.notifyUI(titles);

			}
			//如果只有一条数据就隐藏
			if (titles.size() < 2) {
				titleRecycler.setVisibility(View.GONE);
			} else {
				titleRecycler.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Any EmptyBeanAd event delivered to this method reloads the current topic id.
	 */
	public void onEventMainThread(EmptyBeanAd topicHeadEvent) {
		loadTopic(topicId);
	}


	/**
	 * 头部标签的适配器
	 */
	static class TopicTitleAdapter extends RecyclerView.Adapter<TopicTitleAdapter.TitleViewHolder> {
		private final float itemWidth;
		private final Context context;
		/**
		 * Same list object as the activity's titles. notifyUI reassigns it and rebinds every item.
		 */
		private ArrayList<TopicHeadTitle> titles;
		private OnItemClickListener2 itemClickListener;

		//暴露接口
		public interface OnItemClickListener2 {
			void onItemClick(View view, int position);
		}

		public void setOnItemClickLitener(OnItemClickListener2 onItemClickListener) {
			this.itemClickListener = onItemClickListener;
		}

		public TopicTitleAdapter(ArrayList<TopicHeadTitle> titles, float itemWidth, Context context) {
			this.titles = titles;
			this.itemWidth = itemWidth;
			this.context = context;
		}

		public void notifyUI(ArrayList<TopicHeadTitle> titles) {
			this.titles = titles;
			notifyDataSetChanged();
		}

		@Override
		public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Each item is inflated at itemWidth pixels wide and full row height, so together the
			// titles span the screen width.
			View inflate = View.inflate(context, AppResources.layout.item_layout, null);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
			inflate.setLayoutParams(params1);
			TitleViewHolder titleViewHolder = new TitleViewHolder(inflate);
			titleViewHolder.nameView = (TextView) inflate.findViewById(AppResources.id.tv_name);
			titleViewHolder.statusView = (TextView) inflate.findViewById(AppResources.id.tv_status);
			titleViewHolder.container = (LinearLayout) inflate.findViewById(AppResources.id.ll_contanier);
			return titleViewHolder;
		}

		@Override
		public void onBindViewHolder(final TitleViewHolder holder, final int position) {
			TopicHeadTitle item = null;
			try {
				// An out-of-range position is caught and leaves item null, so nothing is bound for
				// that row.
				item = titles.get(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (item != null) {
				if (StringUtils2.StringNotNull(item.getName())) {
					holder.nameView.setText(item.getName());
				}
				String status = "";
				// Status 0, 1 and 2 map to coming soon, on sale and ended labels. Any other value
				// shows an empty label.
				if (item.getStatus() == 0) {
					status = "敬请期待";
				} else if (item.getStatus() == 1) {
					status = "抢购中";
				} else if (item.getStatus() == 2) {
					status = "已结束";
				}
				holder.statusView.setText(status);

				// Checked items get white text on the dark background. Unchecked items get dark
				// text on white.
				if (item.ischeck()) {
					holder.nameView.setTextColor(context.getResources().getColor(AppResources.color.white));
					holder.statusView.setTextColor(context.getResources().getColor(AppResources.color.white));
					holder.container.setBackgroundColor(context.getResources().getColor(AppResources.color.color_hei));
				} else {
					holder.nameView.setTextColor(context.getResources().getColor(AppResources.color.color_store_text1));
					holder.statusView.setTextColor(context.getResources().getColor(AppResources.color.black_666666));
					holder.container.setBackgroundColor(context.getResources().getColor(AppResources.color.white));
				}

				//如果设置了回调，则设置点击事件
				if (itemClickListener != null) {
					// position is captured at bind time. Selection changes always rebind through
					// notifyDataSetChanged, so the captured value is refreshed on each rebind.
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							itemClickListener.onItemClick(holder.itemView, position);
						}
					});

				}
			}
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero items.
			return titles == null ? 0 : titles.size();
		}

		class TitleViewHolder extends RecyclerView.ViewHolder {
			TextView nameView;
			TextView statusView;
			LinearLayout container;

			public TitleViewHolder(View itemView) {
				super(itemView);

			}
		}
	}
}
