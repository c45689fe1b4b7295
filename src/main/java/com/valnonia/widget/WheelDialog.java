/*
 * Shows a dialog pinned to the bottom of the screen with three linked wheels for picking a
 * province, city and district from one flat list of AddressArea records. Builder.create sorts the
 * enabled records into a province list and two maps keyed by parent, fills the wheels, and
 * registers the Builder as their change listener. Turning the province wheel rebuilds the city
 * wheel, which in turn rebuilds the district wheel. The selected province and city ids live in
 * Builder fields that getCityList and getAreaList overwrite on each refresh. The confirm button
 * reads those fields, plus the district wheel position, to report a ThreeLevelAddressInfo.
 */
package com.valnonia.widget;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kankan.wheel.widget.OnWheelChangedListener;
import com.kankan.wheel.widget.WheelView;
import com.valnonia.R;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.order.adapter.AreaAdapter;
import com.valnonia.core.bean.AddressArea;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 地址选择框
 */
public class WheelDialog extends Dialog {
	private View layout;
	private LinearLayout mContentView;

	public WheelDialog(Context context) {
		super(context);
		buildView(context);
	}

	public WheelDialog(Context context, int theme) {
		super(context, theme);
		buildView(context);
	}

	private void buildView(Context context) {
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder implements OnWheelChangedListener {

		private String title;
		private String positiveButtonText;
		private DialogInterface.OnClickListener positiveButtonClickListener;

		/**
		 * Receives the chosen address on confirm; it is set only by the AddressCallBack overload
		 * of setPositiveButton and kept alongside any DialogInterface listener, since neither
		 * overload clears the other.
		 */
		private AddressCallBack callback;
		/**
		 * 地址数据集合
		 */
		private ArrayList<AddressArea> mAddressDatas;
		private Context context;
		/**
		 * 所有省份集合
		 */
		private ArrayList<AddressArea> mProvinceList = new ArrayList<AddressArea>();
		/**
		 * 所有城市集合
		 */
		private HashMap<String, ArrayList<AddressArea>> mCityMap = new HashMap<String, ArrayList<AddressArea>>();

		/**
		 * 所有区域集合
		 */
		private HashMap<String, ArrayList<AddressArea>> mAreaMap = new HashMap<String, ArrayList<AddressArea>>();
		/**
		 * 省份滚轮
		 */
		private WheelView mViewProvince;

		/**
		 * 城市滚轮
		 */
		private WheelView mViewCity;

		/**
		 * 区域滚轮
		 */
		private WheelView mViewDistrict;
		
		/**
		 * Categories returned by getAreaType; TYPE_UN_USABLE marks records whose enable flag is
		 * not 1, which initProvinceDatas drops.
		 */
		private final static int TYPE_PROVINCE = 0;// 省
		private final static int TYPE_CITY = 1;// 市
		private final static int TYPE_AREA = 2;// 区
		private final static int TYPE_UN_USABLE = 3;// 弃用

		/**
		 * 当前省ID
		 */
		private String mCurrentProviceId = "";
		/**
		 * 当前省
		 */
		private String mCurrentProviceName = "";
		/**
		 * 当前市ID
		 */
		private String mCurrentCityId = "";
		/**
		 * 当前市
		 */
		private String mCurrentCityName = "";
		/**
		 * 当前区ID
		 */
		private String mCurrentAreaId = "";
		/**
		 * 当前区
		 */
		private String mCurrentAreaName = "";

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}


		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {

			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @param listener
		 * @return
		 */
		public Builder setPositiveButton(String positiveButtonText,
				AddressCallBack listener) {
			// Unlike the other overloads, this one sets the address callback, which receives the
			// full ThreeLevelAddressInfo rather than just a button id.
			this.positiveButtonText = positiveButtonText;
			this.callback = listener;
			return this;
		}

		@SuppressLint("InflateParams")
		public WheelDialog create(ArrayList<AddressArea> province) {
			// Kept for onChanged and getAreaList, which only check it for null or empty before
			// reading the grouped maps.
			this.mAddressDatas = province;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final WheelDialog dialog = new WheelDialog(context,
					R.style.Dialog);
			View layout = inflater.inflate(R.layout.wheel_dialog_layout, null);
			dialog.setContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.title)).setText(title);
			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setText(positiveButtonText);
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								// Refreshes the district id and name from the district wheel just
								// before the fields are read; the province and city ids were set
								// by the last getCityList and getAreaList calls, so all three
								// match what is on screen.
								getAreaInfo(mViewDistrict);
								// 地址信息
								ThreeLevelAddressInfo threeLevelAddressInfo = new ThreeLevelAddressInfo();
								// 省份ID
								threeLevelAddressInfo.setProvinceId(mCurrentProviceId);
								// 省份名称
								threeLevelAddressInfo.setProvinceName(mCurrentProviceName);
								// 市级ID
								threeLevelAddressInfo.setCityId(mCurrentCityId);
								// 市级名称
								threeLevelAddressInfo.setCity(mCurrentCityName);
								// 区级ID
								threeLevelAddressInfo.setAreaId(mCurrentAreaId);
								// 区级名称
								threeLevelAddressInfo.setArea(mCurrentAreaName);
								// 组件回调
								if (positiveButtonClickListener != null) {
									// The DialogInterface listener runs first, then the address
									// callback; nothing here dismisses the dialog, so that is left
									// to the listeners.
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
								// 地址回调
								if (callback != null) {
									callback.callback(dialog,
											threeLevelAddressInfo);
								}
							}
						});
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(
						View.GONE);
			}

			// init views
			mViewProvince = (WheelView) layout.findViewById(R.id.id_province);
			mViewCity = (WheelView) layout.findViewById(R.id.id_city);
			mViewDistrict = (WheelView) layout.findViewById(R.id.id_district);
			// Anchors the window to the bottom edge, removes decor padding and stretches it to
			// full width.
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.mystyle);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
			// The wheels must be looked up before this because setUpData fills their adapters;
			// listeners are added only afterwards, so the setCurrentItem calls made during setup
			// do not reach onChanged.
			setUpData(province);
			setUpListener();
			return dialog;
		}

		private void setUpListener() {
			// 添加改变侦听
			mViewProvince.addChangingListener(this);
			// 添加改变侦听
			mViewCity.addChangingListener(this);
			// 添加改变侦听
			mViewDistrict.addChangingListener(this);
		}

		private void setUpData(ArrayList<AddressArea> province) {

			// 获取省市区数据
			initProvinceDatas(province);

			// 没有省份时添加空占位项
			if (mProvinceList.size() == 0) {
				// A single blank entry keeps mProvinceList non-empty, so getCityList can always
				// read the province wheel's position from it.
				AddressArea addressArea = new AddressArea();
				addressArea.setName("");
				mProvinceList.add(addressArea);
			}

			// 设置省份适配器
			mViewProvince.setViewAdapter(new AreaAdapter(context,
					mProvinceList));

			// Each wheel shows seven rows at a time.
			mViewProvince.setVisibleItems(7);
			mViewCity.setVisibleItems(7);
			mViewDistrict.setVisibleItems(7);
			// 更新城市
			updateCities(province);
			// 更新地区
			updateAreas(province);

		}

		/**
		 * 将地址数据按省、市、区分组
		 */
		private void initProvinceDatas(ArrayList<AddressArea> province) {

			// Nothing is grouped for null or empty input; setUpData then adds the blank province.
			if (province == null || province.size() == 0) {
				return;
			}
			// The collections are only appended to and never cleared, so a second create on the
			// same Builder adds every record again.
			for (int i = 0; i < province.size(); i++) {
				AddressArea addressArea = province.get(i);
				if (getAreaType(addressArea) == TYPE_PROVINCE) {
					mProvinceList.add(addressArea);
				} else if (getAreaType(addressArea) == TYPE_CITY) {
					// Cities are grouped under their level2 value, but getCityList looks them up
					// by the selected province's getId(). A city with level2 "11" is therefore
					// listed only under a province whose id is "11".
					ArrayList<AddressArea> mAddressList = mCityMap
							.get(addressArea.getLevel2());
					if (mAddressList == null) {
						mAddressList = new ArrayList<AddressArea>();
						mAddressList.add(addressArea);
						mCityMap.put(addressArea.getLevel2(), mAddressList);
					} else {
						mAddressList.add(addressArea);
					}
				} else if (getAreaType(addressArea) == TYPE_AREA) {
					// Districts are grouped under level3 and looked up by the selected city's id
					// in getAreaList.
					ArrayList<AddressArea> mAddressList = mAreaMap
							.get(addressArea.getLevel3());
					if (mAddressList == null) {
						mAddressList = new ArrayList<AddressArea>();
						mAddressList.add(addressArea);
						mAreaMap.put(addressArea.getLevel3(), mAddressList);
					} else {
						mAddressList.add(addressArea);
					}
				
				}
			}
		}

		/**
		 * 根据level1、level2、level3返回地址类型（省、市、区或弃用）
		 */
		private int getAreaType(AddressArea addressArea) {

			// Checks run in order. A disabled record is dropped first. Level1 set with level2
			// empty is a province. Level1 and level2 set with level3 empty is a city. Every other
			// enabled record, including one with an empty level1, counts as a district. For
			// example, enable 1, level1 "A", level2 "B", level3 "" gives TYPE_CITY.
			if (addressArea.getEnable() != 1) {
				return TYPE_UN_USABLE;
			} else if (!TextUtils.isEmpty(addressArea.getLevel1())
					&& TextUtils.isEmpty(addressArea.getLevel2())) {

				return TYPE_PROVINCE;
			} else if (!TextUtils.isEmpty(addressArea.getLevel1())
					&& !TextUtils.isEmpty(addressArea.getLevel2())
					&& TextUtils.isEmpty(addressArea.getLevel3())) {
				return TYPE_CITY;
			} else {
				return TYPE_AREA;
			}

		}

		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
			// A province change rebuilds the cities and, through updateCities, the districts; a
			// city change rebuilds only the districts; a district change needs nothing, since
			// getAreaInfo reads that wheel on confirm.
			if (wheel == mViewProvince) {
				// 更新城市
				updateCities(mAddressDatas);
			} else if (wheel == mViewCity) {
				// 更新地区
				updateAreas(mAddressDatas);
			} else if (wheel == mViewDistrict) {
			}

		}

		/**
		 * 获取所选区域ID
		 * 
		 * @param wheel
		 *            地区滚轮
		 */
		private void getAreaInfo(WheelView wheel) {
			// Any failure leaves the district id and name empty instead of throwing, for example
			// when the current city id has no district list or the position lies beyond it.
			try {
				// 当前区域的位置
				int pCurrent = wheel.getCurrentItem();

				// 当前区域数据
				AddressArea addressArea = mAreaMap.get(mCurrentCityId).get(
						pCurrent);
				// 所选区域ID
				mCurrentAreaId = addressArea.getId();
				mCurrentAreaName = addressArea.getName();

			} catch (Exception e) {
				mCurrentAreaId = "";
				mCurrentAreaName = "";
			}

		}

		private void updateAreas(ArrayList<AddressArea> province) {

			// getAreaList also updates mCurrentCityId and mCurrentCityName, which getAreaInfo
			// relies on at confirm time.
			ArrayList<AddressArea> areaList = getAreaList(province);
			// 设置区域适配器
			mViewDistrict.setViewAdapter(new AreaAdapter(context,
					areaList));

			// Resets the district wheel to its first row whenever its list is replaced, so the old
			// position cannot point past the new list.
			mViewDistrict.setCurrentItem(0);
		}

		private ArrayList<AddressArea> getAreaList(
				ArrayList<AddressArea> province) {
			int pCurrent;
			AddressArea tempAddress = new AddressArea();
			ArrayList<AddressArea> areaList = new ArrayList<AddressArea>();
			tempAddress.setName("");
			areaList.add(tempAddress);
			// The city selection is cleared first, so each early return below leaves no city
			// chosen and the list holding only the blank entry.
			mCurrentCityId = "";
			mCurrentCityName = "";
			if (province == null || province.size() == 0) {
				return areaList;
			}
			if (mCityMap == null || mCityMap.size() == 0) {
				return areaList;
			}

			if (TextUtils.isEmpty(mCurrentProviceId)) {
				return areaList;
			}

			// 当前城市的位置
			pCurrent = mViewCity.getCurrentItem();
			// When the province has cities, the city wheel position indexes that province's list
			// in mCityMap, the same list getCityList handed to the city adapter.
			if (mCityMap.get(mCurrentProviceId) != null
					&& mCityMap.get(mCurrentProviceId).get(pCurrent) != null) {
				// 当前城市ID
				mCurrentCityId = mCityMap.get(mCurrentProviceId).get(pCurrent)
						.getId();
				mCurrentCityName = mCityMap.get(mCurrentProviceId).get(pCurrent)
						.getName();
				if (!TextUtils.isEmpty(mCurrentCityId)) {
					ArrayList<AddressArea> cityAreas = mAreaMap.get(mCurrentCityId);
					// 无区域数据时保留空占位项
					if (cityAreas != null && cityAreas.size() != 0) {
						// The stored list itself is used, so the adapter shows the same object
						// held in mAreaMap.
						areaList = cityAreas;
					}
				}
			}
			return areaList;
		}

		private void updateCities(ArrayList<AddressArea> province) {
			// The province argument is unused; getCityList reads the province wheel, and the
			// districts are then refreshed from mAddressDatas.
			ArrayList<AddressArea> cities = getCityList();
			mViewCity.setViewAdapter(new AreaAdapter(context,
					cities));

			// The city wheel returns to row 0 before the districts are rebuilt, so getAreaList
			// reads the first city of the new province.
			mViewCity.setCurrentItem(0);
			// 更新地区
			updateAreas(mAddressDatas);

		}

		private ArrayList<AddressArea> getCityList() {
			int pCurrent;
			AddressArea tempAddress = new AddressArea();
			ArrayList<AddressArea> tempCityList = new ArrayList<AddressArea>();
			tempAddress.setName("");
			tempCityList.add(tempAddress);
			// The province selection is reset before the wheel is read, so a null entry at that
			// position leaves no province chosen and only the blank city entry.
			mCurrentProviceId = "";
			mCurrentProviceName = "";
			// 当前省的位置
			pCurrent = mViewProvince.getCurrentItem();
			if (mProvinceList == null || mProvinceList.size() == 0) {
				return tempCityList;
			}

			AddressArea addressArea = mProvinceList.get(pCurrent);
			if (addressArea != null) {
				// 当前省ID
				mCurrentProviceId = addressArea.getId();
				mCurrentProviceName = addressArea.getName();
				if (!TextUtils.isEmpty(mCurrentProviceId)) {
					ArrayList<AddressArea> cities = mCityMap.get(mCurrentProviceId);
					// 无城市数据时保留空占位项
					if (cities != null && cities.size() != 0) {
						tempCityList = cities;
					}
				}
			}
			return tempCityList;
		}

	}

	/**
	 * 地址选择组件回调
	 *
	 */
	public interface AddressCallBack {
		/**
		 * Receives the dialog and the chosen province, city and district ids and names; any of
		 * them may be empty when the wheels showed blank entries.
		 */
		public void callback(Dialog dialog, ThreeLevelAddressInfo info);
	}
}
