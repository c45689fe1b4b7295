/*
 * Builds a horizontal, swipeable row of navigation tabs from a JSON string in the fragment
 * arguments, and reports tab switches to a listener. afterViews parses the string into a
 * NavigationTab, sizes each tab from the screen width and hands the navigation list to the nested
 * TabAdapter. The adapter draws each entry with its on or off icon and text colour. Fragment and
 * adapter share that list by reference, and the check flag on each entry is the record of which
 * tab is current; taps and setIndex rewrite those flags and then refresh the adapter. The fragment
 * also offers a two-press exit check.
 */
package com.valnonia.cms.cms.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.valnonia.cms.AppResources;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.cms.common.CmsNavigation;
import com.valnonia.core.moduleBean.cms.common.NavigationTab;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;

public class CmsTabFragment extends BaseUiFragment {
	private RecyclerView recyclerView=null;
	private ArrayList<CmsNavigation> navigationList=null;
	private LinearLayoutManager layoutManager;
	private TabAdapter adapter=null;
	/**
	 * Called with the new index, the chosen tab's link and the previously checked index whenever
	 * an unchecked tab is tapped.
	 */
	private OnTabSelectedListener tabSelectedListener=null;
	public void setOnMainTabSelectedListener(OnTabSelectedListener tabSelectedListener)
	{
		this.tabSelectedListener=tabSelectedListener;
	}
	private NavigationTab navigationTab=null;
	private Context context=null;

	private float tabWidth;
	private float tabHeight;
	/**
	 * Number of navigation entries; it stays 0 when the list is null or empty, and then no adapter
	 * is set up.
	 */
	public int tabCount;
	/**
	 * Leaves navigationTab null when there are no arguments or the string is empty. A malformed
	 * JSON string instead yields an empty NavigationTab, so later code finds no list rather than
	 * failing.
	 */
	void loadNavigationTab()
	{
		if(getArguments() != null){
			String param = getArguments().getString(ActivityExtraKey.HOME_CMS_TAB.toString());
			if(StringUtils2.StringNotNull(param)){
				try {
					navigationTab = JsonUtils.fromJson(param, NavigationTab.class);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					navigationTab = new NavigationTab();
				}

			}

		}
	}

	@Override
	public int getViewId() {
		return AppResources.layout.fragment_tab_cms;
	}

	/**
	 * Parses the arguments first, because tabCount and the tab width both depend on the parsed
	 * list. View setup runs only when a Context is available, and the adapter and click handler
	 * only when there is at least one tab. The background colour is applied whenever the
	 * RecyclerView was found.
	 */
	@Override
	protected void afterViews() {
		loadNavigationTab();
		context = this.getContext();
		if(navigationTab != null){
			navigationList = navigationTab.getNavigationList();
		}
		if(StringUtils2.ListNotNull(navigationList))
		{
			tabCount=navigationList.size();
		}
		if (context == null) {
			context = this.getContext();
		}
		if(context != null) {
			recyclerView = (RecyclerView) findViewById(AppResources.id.recyclerView);
			layoutManager = new LinearLayoutManager(context);
			recyclerView.setHasFixedSize(true);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerView.setLayoutManager(layoutManager);

			// Fixes the row height at 60 dp, converted to pixels, across the full width.
			tabHeight=DensityUtils.dip2px(context, 60f);
			recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) tabHeight));

			// 超过4个标签时一屏显示4.5个，可横向滑动
			int maxW = 5;
			// With five or more tabs each one gets a 4.5th of the screen, so half a tab shows at
			// the edge; for example, 6 tabs on a 1080 px screen give 240 px each. With fewer tabs
			// the width is split evenly, so 3 tabs give 360 px each.
			if (tabCount > 0) {
				if (tabCount > maxW - 0.5) {
					tabWidth = (float) (ClientInfo.getScreenWidth() / (maxW - 0.5));
				} else if (tabCount > 0) {
					tabWidth = (float) (ClientInfo.getScreenWidth() / tabCount);
				}
				// If afterViews runs again, the existing adapter is re-attached and given the
				// current list.
				if(adapter == null){
					adapter=new TabAdapter(navigationList,tabWidth,context);
					recyclerView.setAdapter(adapter);
				}else{
					recyclerView.setAdapter(adapter);
					adapter.notifyUI(navigationList);
				}
				adapter.setOnItemClickLitener(new TabAdapter.OnTabItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						if (navigationTab != null && StringUtils2.ListNotNull(navigationList)) {
							CmsNavigation tabData = null;
							try{
								tabData = navigationList.get(position);
							}catch (Exception e){
								e.printStackTrace();
							}
							// A tap on the tab that is already checked does nothing. tmpindex
							// remembers which tab was checked before, falling back to 0 if none
							// was.
							if (tabData != null && tabData.isCheck() == false) {
								int tmpindex = 0;
								for (int i = 0; i < navigationList.size(); i++)
									if (navigationList.get(i).isCheck())
										tmpindex = i;
								// Clears every flag and checks only the tapped entry, so exactly
								// one tab is marked when the adapter redraws.
								for (int i = 0; i < navigationList.size(); i++)
									navigationList.get(i).setCheck(false);
								navigationList.get(position).setCheck(true);
								adapter.notifyUI(navigationList);
								if (tabSelectedListener != null) {
									String hrefUrl = tabData.getHrefUrl();
									tabSelectedListener.onSelected(position, hrefUrl, tmpindex);
								}
							}
						}
					}
				});
			}
		}
		if (recyclerView != null) {
			// The colour string goes through Color.parseColor; a value it rejects falls back to
			// white, as does a missing colour.
			if (navigationTab != null && StringUtils2.StringNotNull(navigationTab.getBgColor())) {
				try {
					recyclerView.setBackgroundColor(Color.parseColor(navigationTab.getBgColor()));
				} catch (Exception e) {
					recyclerView.setBackgroundColor(Color.WHITE);
					e.printStackTrace();
				}
			} else {
				recyclerView.setBackgroundColor(Color.WHITE);
			}
		}
	}
	/**
	 * Binds each CmsNavigation to a fixed-width tab view and forwards taps by adapter position.
	 */
	static class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder>{
		private ArrayList<CmsNavigation> navigations=null;
		private final float itemWidth;
		private final Context context;

		private OnTabItemClickListener itemClickListener;
		public interface OnTabItemClickListener {
			void onItemClick(View view, int position);
		}
		public void setOnItemClickLitener(OnTabItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}
		public TabAdapter(ArrayList<CmsNavigation> navigations,float itemWidth,Context context)
		{
			this.navigations=navigations;
			this.itemWidth=itemWidth;
			this.context=context;
		}

		/**
		 * Replaces the list reference and redraws every item; the fragment calls this after
		 * changing check flags.
		 */
		public void notifyUI(ArrayList<CmsNavigation> navigations) {
			this.navigations = navigations;
			notifyDataSetChanged();
		}

		@Override
		public TabViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
			View tView = View.inflate(context, AppResources.layout.main_tab_item, null);
			// Every tab view gets the width computed by the fragment and the full row height.
			tView.setLayoutParams(new LinearLayout.LayoutParams((int)itemWidth,ViewGroup.LayoutParams.MATCH_PARENT));
			final TabViewHolder holder=new TabViewHolder(tView);

			holder.icon = (ImageView)tView.findViewById(AppResources.id.tab_icon);
			holder.title = (TextView)tView.findViewById(AppResources.id.tab_text);

			return holder;

		}

		/**
		 * Picks the on or off image and font colour from the entry's check flag. If loading the
		 * image or parsing the colour throws, the title falls back to #f6f6f8. A missing entry at
		 * the position leaves the view unbound. The click listener is attached only if one was set
		 * before binding, and it reports the position captured at bind time.
		 */
		@Override
		public void onBindViewHolder(final TabViewHolder holder, final int position) {

			CmsNavigation info = null;
			try{
				info = navigations.get(position);
			}catch(Exception e){
				e.printStackTrace();
			}
			if(info != null){
				if(StringUtils2.StringNotNull(info.getName()))
					holder.title.setText(info.getName());

				if (info.isCheck()) {
					try{
						ImageLoader.displayImage(StringUtils2.getImgURL(info.getImageOn()), holder.icon);
						holder.title.setTextColor(Color.parseColor(info.getFontColorOn()));
					}catch(Exception e){
						holder.title.setTextColor(Color.parseColor("#f6f6f8"));
						e.printStackTrace();
					}
				}else{
					try{
						ImageLoader.displayImage(StringUtils2.getImgURL(info.getImageOff()), holder.icon);
						holder.title.setTextColor(Color.parseColor(info.getFontColorOff()));
					}catch(Exception e){
						holder.title.setTextColor(Color.parseColor("#f6f6f8"));
						e.printStackTrace();
					}
				}

				if (itemClickListener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							itemClickListener.onItemClick(holder.itemView,position);
						}
					});
				}
			}

		}

		@Override
		public int getItemCount() {
			return navigations == null ? 0 : navigations.size();
		}

		class TabViewHolder extends RecyclerView.ViewHolder{
			ImageView icon;
			TextView title;

			public TabViewHolder(View view) {
				super(view);
			}
		}
	}

	/**
	 * index is the tapped position and tmpindex the position that was checked before it.
	 */
	public interface OnTabSelectedListener
	{
		void onSelected(int index, String url, final int tmpindex);
	}

	/**
	 * Checks the entry at pos and unchecks all others without calling the listener. Each entry
	 * update triggers a full adapter refresh, and it uses the adapter created in afterViews. A pos
	 * outside the list leaves every tab unchecked.
	 */
	public void setIndex(int pos) {
		if(StringUtils2.ListNotNull(navigationList)) {
			for (int i = 0; i < navigationList.size(); i++) {
				final boolean check = i == pos;
				updateNavigationCheck(check, navigationList.get(i));
			}
		}
	}


	void updateNavigationCheck(boolean check, CmsNavigation navigation){
		if(navigation != null){

			navigation.setCheck(check);
			adapter.notifyUI(navigationList);
		}
	}
	/**
	 * Time of the last press that showed the exit toast; starting at 0 makes the first call always
	 * show it.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Returns true only when called within 2000 ms of the last toast-showing call; otherwise it
	 * shows the toast, restarts the window and returns false. Presses at t and t+1500 return false
	 * then true, while presses at t and t+2500 both return false.
	 */
	public boolean exitBy2Click(Context context) {
		boolean ret = false;
		if ((System.currentTimeMillis() - lastBackPressTime) >= 2000) {
			ToastUtils.toastShow(context, getString(AppResources.string.toast_next_press_exit));
			lastBackPressTime = System.currentTimeMillis();
		} else {
			ret = true;
		}
		return ret;
	}
}
