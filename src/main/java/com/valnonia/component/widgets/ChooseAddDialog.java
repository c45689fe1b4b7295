/*
 * Shows a dialog docked at the bottom of the screen in which the user drills down from province to
 * city to area in one list, then passes the chosen three levels to a callback. Builder.create
 * inflates the layout, sizes the list and window, and calls setUpData. setUpData splits the flat
 * input into a province list plus city and area lists grouped by parent key. The Builder's
 * listviewState decides what a row tap does. getCityList must run before getAreaList, because the
 * area lookup reads the province id that the city step stored. Three tab buttons switch the list
 * back to an earlier level, and AddressAdapter draws each row with its selection mark.
 */
package com.valnonia.component.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.ThreeLevelAddressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The dialog class holds no wiring of its own; every view, listener and data list is set up by
 * Builder.create.
 */
public class ChooseAddDialog extends Dialog {
	
	/**
	 * The level the list is currently showing; Builder.listviewState holds one of these, and the
	 * row click handler and the tab styling branch on it.
	 */
	private static final int CURRENT_PROVINCE = 1;
	private static final int CURRENT_CITY = 2;
	private static final int CURRENT_AREA = 3;
	
	private LinearLayout mContentView;
	private View layout;
	
	public ChooseAddDialog(Context context) {
		super(context);
		buildView(context);
	}
	
	public ChooseAddDialog(Context context, int theme) {
		super(context, theme);
		buildView(context);
	}
	
	private void buildView(Context context) {
	}
	
	/**
	 * Called with the dialog and the chosen ids and names when an area row is tapped; the dialog
	 * stays open unless the receiver dismisses it.
	 */
	public interface AddressCallBack {
		void callback(Dialog dialog, ThreeLevelAddressInfo threeLevelAddressInfo);
	}
	
	/**
	 * The builder
	 */
	public static class Builder {
		private Context context;
		private AddressCallBack callback;
		private String title;
		private String positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		/**
		 * Starts at the province level; every list swap updates it, so the next tap and
		 * setOtherColorAndLine read the level actually on screen.
		 */
		private int listviewState = CURRENT_PROVINCE;
		private ListView mAddresssListView;
		private TextView mProvinceBtn;
		private TextView mCityBtn;
		private TextView mAreaBtn;
		private View mProvinceLine;
		private View mCityLine;
		private View mAreaLine;
		private ArrayList<AddressArea> mAddressDatas;
		/**
		 * Filled by initProvinceDatas from the flat input; the city and area lists are replaced on
		 * each drill-down step and reshown by the tab buttons.
		 */
		private ArrayList<AddressArea> mProvinceList = new ArrayList<AddressArea>();
		private ArrayList<AddressArea> mCityList = new ArrayList<AddressArea>();
		private ArrayList<AddressArea> mAreaList = new ArrayList<AddressArea>();
		/**
		 * mCityMap is keyed by a city's level2 value and looked up with a province id; mAreaMap is
		 * keyed by an area's level3 value and looked up with a city id, so children appear only
		 * when those values match the parent's id.
		 */
		private HashMap<String, ArrayList<AddressArea>> mCityMap = new HashMap<String, ArrayList<AddressArea>>();
		private HashMap<String, ArrayList<AddressArea>> mAreaMap = new HashMap<String, ArrayList<AddressArea>>();
		/**
		 * The current path. getCityList and getAreaList reset their level to empty before each
		 * lookup, and confirmArea copies all six fields into the result.
		 */
		private String mCurrentProviceId = "";
		private String mCurrentProviceName = "";
		private String mCurrentCityId = "";
		private String mCurrentCityName = "";
		private String mCurrentAreaId = "";
		private String mCurrentAreaName = "";
		
		/**
		 * Results of getAreaType; entries classed TYPE_UN_USABLE match no branch in
		 * initProvinceDatas and are dropped.
		 */
		private static final int TYPE_PROVINCE = 0;
		private static final int TYPE_CITY = 1;
		private static final int TYPE_AREA = 2;
		private static final int TYPE_UN_USABLE = 3;
		
		public Builder(Context pContext) {
			this.context = pContext;
		}
		
		public Builder setTitle(int pTitleResId) {
			this.title = (String) context
					.getText(pTitleResId);
			return this;
		}
		
		public Builder setTitle(String pTitle) {
			this.title = pTitle;
			return this;
		}
		
		public Builder setPositiveButton(int pPositiveButtonText,
				DialogInterface.OnClickListener pListener) {
			this.positiveButtonText = (String) context
					.getText(pPositiveButtonText);
			this.positiveButtonClickListener = pListener;
			return this;
		}
		
		public Builder setPositiveButton(String pPositiveButtonText,
				DialogInterface.OnClickListener pListener) {
			this.positiveButtonText = pPositiveButtonText;
			this.positiveButtonClickListener = pListener;
			return this;
		}
		
		/**
		 * This overload stores the callback that confirmArea invokes when an area row is tapped.
		 */
		public Builder setPositiveButton(String pPositiveButtonText,
				AddressCallBack pCallback) {
			this.positiveButtonText = pPositiveButtonText;
			this.callback = pCallback;
			return this;
		}
		
		/**
		 * Builds a new dialog from pAddressDatas, the flat list of all levels;
		 * threeLevelAddressInfo may be null, in which case the list opens at the province level.
		 * The suppression covers the FILL_PARENT constants.
		 */
		@SuppressWarnings("deprecation")
		public ChooseAddDialog create(ArrayList<AddressArea> pAddressDatas, ThreeLevelAddressInfo threeLevelAddressInfo) {
			mAddressDatas = pAddressDatas;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Views are looked up in this freshly inflated layout and kept in builder fields that
			// every later handler uses.
			final ChooseAddDialog dialog = new ChooseAddDialog(context, ComponentResources.Style.Dialog);
			View layout = inflater.inflate(ComponentResources.Layout.choose_add_layout, null);
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			((TextView) layout.findViewById(ComponentResources.Id.title)).setText(title);
			// set the addressListView
			mAddresssListView = (ListView) layout
					.findViewById(ComponentResources.Id.choose_add_list);
			mProvinceBtn = (TextView) layout
					.findViewById(ComponentResources.Id.province_btn);
			mCityBtn = (TextView) layout.findViewById(ComponentResources.Id.city_btn);
			mAreaBtn = (TextView) layout.findViewById(ComponentResources.Id.area_btn);
			mProvinceLine = layout
					.findViewById(ComponentResources.Id.province_line);
			mCityLine = layout.findViewById(ComponentResources.Id.city_line);
			mAreaLine = layout.findViewById(ComponentResources.Id.area_line);
			// set the close button
			ImageView closeBtn = (ImageView) layout.findViewById(ComponentResources.Id.close_btn);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// 设置listview的最大高度
			int screeHeight = this.context.getResources().getDisplayMetrics().heightPixels;
			// The list height is fixed at screen height divided by 2.5, so on a 1920-pixel-tall
			// display it is 768 pixels whatever the number of rows.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)(screeHeight/2.5));
			mAddresssListView.setLayoutParams(params);

			final Window dialogWindow = dialog.getWindow();
			// Docking at the bottom, clearing the decor view padding and setting the width to
			// FILL_PARENT let the dialog span the full screen width.
			dialogWindow.setGravity(Gravity.BOTTOM);
			dialogWindow.setWindowAnimations(ComponentResources.Style.mystyle);
			// 去掉dialog窗口的内边距
			dialogWindow.getDecorView().setPadding(0,0,0,0);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(lp);
			// set up data fo the city and area
			setUpData(pAddressDatas, dialog, threeLevelAddressInfo);
			return dialog;
		}
		
		/**
		 * set up list adapter
		 * 
		 */
		private void setUpData(final ArrayList<AddressArea> pAddressList, final ChooseAddDialog pDialog, ThreeLevelAddressInfo threeLevelAddressInfo) {
			initProvinceDatas(pAddressList);
			// An empty province list gets one blank row, so the list is never empty and a tap at
			// position 0 has an entry to select.
			if (mProvinceList.size() == 0) {
				AddressArea emptydata = new AddressArea();
				emptydata.setName("");
				mProvinceList.add(emptydata);
			}

			// Prefills only when all three ids are present; setCurrentListByAddressInfo then marks
			// the matching rows and shows the area list.
			if (null != threeLevelAddressInfo && null != threeLevelAddressInfo.getProvinceId() && null != threeLevelAddressInfo.getCityId() && null != threeLevelAddressInfo.getAreaId()) {
				setCurrentListByAddressInfo(pAddressList, threeLevelAddressInfo);
				listviewState = CURRENT_AREA;
			}else{
				mAddresssListView.setAdapter(new AddressAdapter(context, mProvinceList));
				listviewState = CURRENT_PROVINCE;
			}
			
			mAddresssListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView,
										View view, int postion, long id) {
					// A tap on a province or city marks only that row, builds the next level's
					// list and moves the state one level down. A tap at the area level confirms
					// without changing the state.
					if (listviewState == CURRENT_PROVINCE) {
						setSelectedFalse(mProvinceList);
						mProvinceList.get(postion).setSelected(true);
						// getCityList also stores mCurrentProviceId, which getAreaList needs on
						// the next tap.
						mCityList = getCityList(postion);
						mAddresssListView.setAdapter(new AddressAdapter(context,
								mCityList));
						listviewState = CURRENT_CITY;
					} else if (listviewState == CURRENT_CITY) {
						setSelectedFalse(mCityList);
						mCityList.get(postion).setSelected(true);
						mAreaList = getAreaList(pAddressList, postion);
						mAddresssListView.setAdapter(new AddressAdapter(context,
								mAreaList));
						listviewState = CURRENT_AREA;
					} else if (listviewState == CURRENT_AREA) {
						confirmArea(pDialog, postion);
					}
				}
			});

			// Each tab reshows the list already stored for its level, so earlier selections stay
			// marked. setOtherColorAndLine runs after listviewState changes because it dims the
			// tabs that do not match the new level.
			mProvinceBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setBtnSelected(mProvinceBtn, mProvinceLine);
					mAddresssListView.setAdapter(new AddressAdapter(context,
							mProvinceList));
					listviewState = CURRENT_PROVINCE;
					setOtherColorAndLine();
				}
			});

			mCityBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setBtnSelected(mCityBtn, mCityLine);
					mAddresssListView.setAdapter(new AddressAdapter(context,
							mCityList));
					listviewState = CURRENT_CITY;
					setOtherColorAndLine();
				}
			});

			mAreaBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setBtnSelected(mAreaBtn, mAreaLine);
					mAddresssListView.setAdapter(new AddressAdapter(context,
							mAreaList));
					listviewState = CURRENT_AREA;
					setOtherColorAndLine();
				}
			});

		}

		/**
		 * Each scan keeps the last index whose id matches and falls back to 0, so an unknown id
		 * selects the first row. Example: a city id that matches the third city gives postion2 =
		 * 2, and getAreaList then reads entry 2 of the stored province's city group.
		 */
		private void setCurrentListByAddressInfo(ArrayList<AddressArea> pAddressList, ThreeLevelAddressInfo threeLevelAddressInfo) {
			int postion1 = 0;
			if (null != mProvinceList && mProvinceList.size() > 0) {
				final int count = mProvinceList.size();
				for (int i = 0; i < count; i ++) {
					AddressArea addressArea = mProvinceList.get(i);
					postion1 = threeLevelAddressInfo.getProvinceId() != null && threeLevelAddressInfo.getProvinceId().equals(addressArea.getId()) ? i : postion1;
				}
			}
			setSelectedFalse(mProvinceList);
			mProvinceList.get(postion1).setSelected(true);
			// getCityList runs before getAreaList because it stores the province id that
			// getAreaList looks up.
			mCityList = getCityList(postion1);
			int postion2 = 0;
			if (null != mCityList && mCityList.size() > 0) {
				final int count = mCityList.size();
				for (int i = 0; i < count; i ++) {
					AddressArea addressArea = mCityList.get(i);
					postion2 = threeLevelAddressInfo.getCityId() != null && threeLevelAddressInfo.getCityId().equals(addressArea.getId()) ? i : postion2;
				}
			}

			setSelectedFalse(mCityList);
			mCityList.get(postion2).setSelected(true);
			mAreaList = getAreaList(pAddressList, postion2);
			int postion3 = 0;
			if (null != mAreaList && mAreaList.size() > 0) {
				final int count = mAreaList.size();
				for (int i = 0; i < count; i ++) {
					AddressArea addressArea = mAreaList.get(i);
					postion3 = threeLevelAddressInfo.getAreaId() != null && threeLevelAddressInfo.getAreaId().equals(addressArea.getId()) ? i : postion3;
				}
			}
			setSelectedFalse(mAreaList);
			mAreaList.get(postion3).setSelected(true);
			mAddresssListView.setAdapter(new AddressAdapter(context,
					mAreaList));
			listviewState = CURRENT_AREA;
		}

		/**
		 * The size check ignores positions beyond the current area list. The result combines the
		 * province and city fields set by the earlier steps with this area's id and name.
		 */
		private void confirmArea(Dialog dialog, int position) {
			if (mAreaList != null && mAreaList.size() > position) {
				AddressArea area = mAreaList.get(position);
				getAreaInfo(area);
				ThreeLevelAddressInfo threeLevelAddressInfo = new ThreeLevelAddressInfo();
				threeLevelAddressInfo.setProvinceId(mCurrentProviceId);
				threeLevelAddressInfo.setProvinceName(mCurrentProviceName);
				threeLevelAddressInfo.setCityId(mCurrentCityId);
				threeLevelAddressInfo.setCity(mCurrentCityName);
				threeLevelAddressInfo.setAreaId(mCurrentAreaId);
				threeLevelAddressInfo.setArea(mCurrentAreaName);
				if(callback!=null){
					callback.callback(dialog, threeLevelAddressInfo);
				}
			}
		}

		/**
		 * Turns one tab's text orange and shows its underline; setOtherColorAndLine resets the
		 * other two tabs.
		 */
		private void setBtnSelected(TextView pSelectedBtn, View pline) {
			pSelectedBtn.setTextColor(context.getResources().getColor(
					ComponentResources.Color.color_orange));
			pline.setVisibility(View.VISIBLE);
		}

		/**
		 * Dims every tab except the one matching listviewState, so it must be called after the
		 * state has been updated.
		 */
		private void setOtherColorAndLine() {
			if (listviewState == CURRENT_PROVINCE) {
				mCityBtn.setTextColor(context.getResources().getColor(
						ComponentResources.Color.common_font_d_black));
				mCityLine.setVisibility(View.INVISIBLE);
				mAreaBtn.setTextColor(context.getResources().getColor(
						ComponentResources.Color.common_font_d_black));
				mAreaLine.setVisibility(View.INVISIBLE);
			} else if (listviewState == CURRENT_CITY) {
				mProvinceBtn.setTextColor(context.getResources().getColor(ComponentResources.Color.common_font_d_black));
				mProvinceLine.setVisibility(View.INVISIBLE);
				mAreaBtn.setTextColor(context.getResources().getColor(
						ComponentResources.Color.common_font_d_black));
				mAreaLine.setVisibility(View.INVISIBLE);
			} else if (listviewState == CURRENT_AREA) {
				mProvinceBtn.setTextColor(context.getResources().getColor(
						ComponentResources.Color.common_font_d_black));
				mProvinceLine.setVisibility(View.INVISIBLE);
				mCityBtn.setTextColor(context.getResources().getColor(ComponentResources.Color.common_font_d_black));
				mCityLine.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Clears the flag on every entry so that only the row marked next is drawn as chosen; null
		 * or empty lists are left unchanged.
		 */
		private void setSelectedFalse(ArrayList<AddressArea> pDatas) {
			if (pDatas != null && pDatas.size() > 0) {
				int size = pDatas.size();
				for (int i = 0; i < size; i++) {
					pDatas.get(i).setSelected(false);
				}
			}
		}

		/**
		 * 初始化数据
		 */
		private void initProvinceDatas(ArrayList<AddressArea> pDatas) {
			// Makes a single pass over the flat list. Provinces go to mProvinceList in input
			// order. Cities and areas are appended to the group for their key, and that group is
			// created on first use. Unusable entries fall through every branch.
			if (null == pDatas || pDatas.size() == 0) {
				return;
			} else {
				for (int i = 0; i < pDatas.size(); i++) {
					AddressArea a = pDatas.get(i);
					// 省份
					if (getAreaType(a) == TYPE_PROVINCE) {
						mProvinceList.add(a);
						// 按省份分组的市级城市
					} else if (getAreaType(a) == TYPE_CITY) {
						ArrayList<AddressArea> cityInnerList = mCityMap.get(a.getLevel2());
						if (cityInnerList == null) {
							cityInnerList = new ArrayList<AddressArea>();
							cityInnerList.add(a);
							mCityMap.put(a.getLevel2(), cityInnerList);
						} else {
							cityInnerList.add(a);
						}
						// 按城市分组的区级
					} else if (getAreaType(a) == TYPE_AREA) {
						ArrayList<AddressArea> cityInnerList = mAreaMap.get(a
								.getLevel3());
						if (cityInnerList == null) {
							cityInnerList = new ArrayList<AddressArea>();
							cityInnerList.add(a);
							mAreaMap.put(a.getLevel3(), cityInnerList);
						} else {
							cityInnerList.add(a);
						}
					}
				}
			}
		}

		/**
		 * An entry whose enable value is not 1 is unusable. Otherwise, level1 set with level2
		 * empty is a province, and level1 and level2 set with level3 empty is a city. Every other
		 * combination, such as level1 empty or all three set, counts as an area.
		 */
		private int getAreaType(AddressArea a) {
			int type = TYPE_AREA;
			if (a.getEnable() != 1) {
				type = TYPE_UN_USABLE;
			} else if (!TextUtils.isEmpty(a.getLevel1())
					&& TextUtils.isEmpty(a.getLevel2())) {
				type = TYPE_PROVINCE;
			} else if (TextUtils.isEmpty(a.getLevel1())
					|| TextUtils.isEmpty(a.getLevel2())
					|| !TextUtils.isEmpty(a.getLevel3())) {
				type = TYPE_AREA;
			} else {
				type = TYPE_CITY;
			}
			return type;
		}

		private void getAreaInfo(AddressArea area) {
			// Any exception while reading the area leaves both fields empty instead of
			// propagating.
			try {
				mCurrentAreaId = area.getId();
				mCurrentAreaName = area.getName();
			} catch (Exception e) {
				mCurrentAreaId = "";
				mCurrentAreaName = "";
			}
		}

		/**
		 * selectedPosition is a position in the province's city list. The cleared city fields
		 * and a one-blank-row list come back whenever the lookup fails.
		 */
		private ArrayList<AddressArea> getAreaList(ArrayList<AddressArea> pAddressList,
												   int selectedPosition) {
			// The one-blank-row list is also returned when the city is found but no areas are
			// grouped under its id.
			ArrayList<AddressArea> areaList = new ArrayList<AddressArea>();
			AddressArea a = new AddressArea();
			a.setName("");
			areaList.add(a);
			mCurrentCityId = "";
			mCurrentCityName = "";
			if (pAddressList == null || pAddressList.size() == 0
					|| mCityMap == null || mCityMap.size() == 0
					|| TextUtils.isEmpty(mCurrentProviceId)
					|| mCityMap.get(mCurrentProviceId) == null
					|| mCityMap.get(mCurrentProviceId).get(selectedPosition) == null) {
				return areaList;
			}
			// Reads the city by position from the stored province's group, so mCurrentProviceId
			// must already have been set by getCityList.
			mCurrentCityId = mCityMap.get(mCurrentProviceId).get(selectedPosition).getId();
			mCurrentCityName = mCityMap.get(mCurrentProviceId).get(selectedPosition).getName();
			// After a city pick, the city tab shows the name in black, and the area tab shows the
			// prompt text in orange with its underline visible.
			mCityBtn.setText(mCurrentCityName);
			mCityBtn.setVisibility(View.VISIBLE);
			mCityBtn.setTextColor(context.getResources().getColor(
					ComponentResources.Color.common_font_d_black));
			mCityLine.setVisibility(View.INVISIBLE);
			mProvinceLine.setVisibility(View.INVISIBLE);
			mProvinceBtn.setTextColor(context.getResources().getColor(
					ComponentResources.Color.common_font_d_black));
			mAreaBtn.setText("请选择");
			mAreaBtn.setVisibility(View.VISIBLE);
			mAreaBtn.setTextColor(context.getResources().getColor(ComponentResources.Color.color_orange));
			mAreaLine.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(mCurrentCityId)) {
				// The map's own list is returned, not a copy, so selection flags set on it are
				// still shown when the user comes back to this city.
				ArrayList<AddressArea> resultList = mAreaMap.get(mCurrentCityId);
				if (resultList != null && resultList.size() != 0)
					areaList = resultList;
			}
			return areaList;
		}
		
		private ArrayList<AddressArea> getCityList(int selectedPosition) {
			ArrayList<AddressArea> cityList = new ArrayList<AddressArea>();
			AddressArea a = new AddressArea();
			a.setName("");
			cityList.add(a);
			// Province fields are cleared first, so they stay empty on either early return.
			mCurrentProviceId = "";
			mCurrentProviceName = "";
			if (mProvinceList == null || mProvinceList.size() == 0) {
				return cityList;
			}
			// The position indexes mProvinceList directly; that same list backs the adapter the
			// tap came from.
			AddressArea provices = mProvinceList.get(selectedPosition);
			if (provices == null) {
				return cityList;
			}
			mCurrentProviceId = provices.getId();
			mCurrentProviceName = provices.getName();
			// The province tab shows the chosen name, the city tab becomes the orange prompt, and
			// the area tab is hidden until a city is picked.
			mProvinceBtn.setText(mCurrentProviceName);
			mProvinceBtn.setVisibility(View.VISIBLE);
			mProvinceBtn.setTextColor(context.getResources().getColor(
					ComponentResources.Color.common_font_d_black));
			mProvinceLine.setVisibility(View.INVISIBLE);
			mCityBtn.setText("请选择");
			mCityBtn.setVisibility(View.VISIBLE);
			mCityBtn.setTextColor(context.getResources().getColor(
					ComponentResources.Color.color_orange));
			mCityLine.setVisibility(View.VISIBLE);
			mAreaBtn.setVisibility(View.INVISIBLE);
			mAreaLine.setVisibility(View.INVISIBLE);

			if (!TextUtils.isEmpty(mCurrentProviceId)) {
				// As in getAreaList, the group list itself is returned, so selection flags on
				// cities persist between visits to the same province.
				ArrayList<AddressArea> resultList = mCityMap
						.get(mCurrentProviceId);
				if (resultList != null && resultList.size() != 0)
					cityList = resultList;
			}
			return cityList;
		}
		
	}
	
	/**
	 * Keeps the given list reference, so redrawn rows reflect selection changes made to the same
	 * AddressArea objects.
	 */
	private static class AddressAdapter extends BaseAdapter {
		private Context mContext;
		private List<AddressArea> addressAreas = new ArrayList<AddressArea>();
		public AddressAdapter(Context pContext, List<AddressArea> pAddressAreas) {
			this.mContext= pContext;
			this.addressAreas = pAddressAreas;
		}

		public class ViewHolder {
			TextView mAreaNameTv;
			ImageView mChooseIv;
		}

		@Override
		public int getCount() {
			return addressAreas.size();
		}

		@Override
		public Object getItem(int position) {
			return addressAreas.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply positions; the click handler works from the position alone.
			return position;
		}

		@Override
		public View getView(int position, View pConvertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycles rows: a new row is inflated and its two views cached in a ViewHolder stored
			// as the tag, and a reused row gets its holder back from the tag.
			if (pConvertView == null) {
				holder = new ViewHolder();
				pConvertView = View.inflate(mContext, ComponentResources.Layout.item_choose_address,
						null);
				holder.mAreaNameTv = (TextView) pConvertView
						.findViewById(ComponentResources.Id.choose_add_name_tv);
				holder.mChooseIv = (ImageView) pConvertView
						.findViewById(ComponentResources.Id.choose_add_choosed_iv);
				pConvertView.setTag(holder);
			} else {
				holder = (ViewHolder) pConvertView.getTag();
			}
			AddressArea addressArea = addressAreas.get(position);
			holder.mAreaNameTv.setText(addressArea.getName());
			// Selected rows get orange text and a visible check image, and all other rows are
			// reset to black with the image hidden; the reset matters because recycled rows keep
			// their previous state.
			if (addressArea.isSelected()) {
				holder.mAreaNameTv.setTextColor(mContext
						.getResources()
						.getColor(ComponentResources.Color.color_orange));
				holder.mChooseIv.setVisibility(View.VISIBLE);
			} else {
				holder.mAreaNameTv.setTextColor(mContext
						.getResources()
						.getColor(ComponentResources.Color.common_font_d_black));
				holder.mChooseIv.setVisibility(View.INVISIBLE);
			}

			return pConvertView;
		}

	}
	
}
