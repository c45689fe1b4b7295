/*
 * Three-level address picker (province, city, district) with three tab labels above one ListView
 * that is refilled from BusinessAddressDb for whichever level is active. A row tap goes through
 * CitySelectAdapter back to select(obj, level), which records the choice, updates the tabs and,
 * depending on targetLevel, either loads the next level's list or notifies onCitySelect. Tapping a
 * tab reloads that level's list, and the set* methods preload a selection from outside. The
 * setters and list loaders push the current selection into the adapter with setTempAddress so the
 * chosen row is highlighted. afterViews must run before any other method, because it creates the
 * views and the adapter they all use.
 */
package com.valnonia.component.widgets.address;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.valnonia.component.R;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.component.widgets.BottomLineTextView;
import com.valnonia.component.widgets.onItemSelect;
import com.valnonia.core.bean.address.BusinessAddressInfoBean;
import com.valnonia.core.address.BusinessAddressDb;

import java.util.ArrayList;

public class BusinessCitySelectView extends ViewBase implements View.OnClickListener,
        onAddressSelect {

    /**
     * Level of the list currently loaded (1 province, 2 city, 3 district), set by the show*List
     * methods and handed to the adapter; it stays 0 until a list is first shown.
     */
    private int level;
    /**
     * Parsed with Integer.valueOf on every database query, so it must hold a decimal integer; "0"
     * is used until setServiceId runs, and a null or non-numeric value makes each show*List throw
     * NumberFormatException.
     */
    private String serviceId = "0";

    private BottomLineTextView cityView;

    private BottomLineTextView countryView;

    private BottomLineTextView provinceView;

    private ListView listView;

    private CitySelectAdapter mAdapter;

    /**
     * Notified once the selection reaches targetLevel; it always receives null, so the listener
     * has to read the result through the three getters.
     */
    private onItemSelect<BusinessAddressInfoBean> onCitySelect;

    public void setOnCitySelect(onItemSelect<BusinessAddressInfoBean> onCitySelect) {
        this.onCitySelect = onCitySelect;
    }

    public BusinessCitySelectView(Context context) {
        super(context);
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * 选择的省份
     */
    private BusinessAddressInfoBean selectedProvince;

    /**
     * 选择的城市
     */
    private BusinessAddressInfoBean selectedCity;

    /**
     * 选择的区
     */
    private BusinessAddressInfoBean selectedCountry;

    /**
     * Each getter may return null: clearSelect nulls all three, and picking a higher level nulls
     * the levels below it.
     */
    public BusinessAddressInfoBean getSelectedProvince() {
        return selectedProvince;
    }

    public BusinessAddressInfoBean getSelectedCity() {
        return selectedCity;
    }

    public BusinessAddressInfoBean getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public int getViewId() {
        return R.layout.lyt_address_select_view;
    }

    /**
     * Looks up the three tab labels and the list, and registers this view both as the tabs' click
     * listener and as the adapter's row callback, so taps on either end up in onClick or select.
     */
    @Override
    public void afterViews(View rootView) {
        provinceView = (BottomLineTextView) rootView.findViewById(R.id.province);

        cityView = (BottomLineTextView) rootView.findViewById(R.id.city);

        countryView = (BottomLineTextView) rootView.findViewById(R.id.country);

        provinceView.setClickable(true);

        cityView.setClickable(true);

        countryView.setClickable(true);

        listView = (ListView) rootView.findViewById(R.id.list_view);

        mAdapter = new CitySelectAdapter(getContext(), this);

        listView.setAdapter(mAdapter);

        provinceView.setOnClickListener(this);

        cityView.setOnClickListener(this);

        countryView.setOnClickListener(this);

    }

    /**
     * Passed unchanged to every showBottom call on the three tabs.
     */
    private int colorSelect = 0xffff9600;

    private int colorUnSelect = 0xff222222;

    /**
     * Resets to an empty selection with only the province tab visible under its placeholder label,
     * and clears the adapter's highlight; the list contents are not reloaded here.
     */
    public void clearSelect() {
        selectedProvince = null;
        selectedCity = null;
        selectedCountry = null;
        provinceView.showBottom(true, colorSelect, colorUnSelect);
        cityView.showBottom(true, colorSelect, colorUnSelect);
        countryView.showBottom(true, colorSelect, colorUnSelect);
        provinceView.setText("省");
        cityView.setVisibility(View.GONE);
        countryView.setVisibility(View.GONE);

        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Preselects a province, drops any city and district and hides their tabs; a null bean throws
     * on clone, and the list is not reloaded.
     */
    public void setProvince(BusinessAddressInfoBean bean) {
        selectedProvince = bean.clone();
        provinceView.setText(bean.getName());
        provinceView.showBottom(true, colorSelect, colorUnSelect);
        selectedCity = null;
        selectedCountry = null;
        provinceView.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.GONE);
        countryView.setVisibility(View.GONE);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Preselects a city-level result: the city tab gets the true flag in showBottom and the
     * province tab false, and the district tab is hidden.
     */
    public void setSelectAddress(BusinessAddressInfoBean province, BusinessAddressInfoBean city) {
        this.selectedProvince = province.clone();
        this.selectedCity = city.clone();
        this.selectedCountry = null;
        provinceView.setText(province.getName());
        provinceView.showBottom(false, colorSelect, colorUnSelect);
        cityView.setText(city.getName());
        cityView.showBottom(true, colorSelect, colorUnSelect);
        provinceView.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.VISIBLE);
        countryView.setVisibility(View.GONE);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Preselects a full three-level result with all tabs visible and only the district tab given
     * the true flag.
     */
    public void setSelectAddress(BusinessAddressInfoBean province, BusinessAddressInfoBean city, BusinessAddressInfoBean country) {
        this.selectedProvince = province.clone();
        this.selectedCity = city.clone();
        this.selectedCountry = country.clone();
        provinceView.setText(province.getName());
        provinceView.showBottom(false, colorSelect, colorUnSelect);
        cityView.setText(city.getName());
        cityView.showBottom(false, colorSelect, colorUnSelect);
        countryView.setText(country.getName());
        countryView.showBottom(true, colorSelect, colorUnSelect);
        provinceView.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.VISIBLE);
        countryView.setVisibility(View.VISIBLE);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Keeps whatever province is already stored, so setProvince or setSelectAddress should come
     * first if the adapter is to highlight a province later.
     */
    public void setCity(BusinessAddressInfoBean bean) {
        selectedCity = bean.clone();
        cityView.setText(bean.getName());
        cityView.showBottom(true, colorSelect, colorUnSelect);
        provinceView.showBottom(false, colorSelect, colorUnSelect);
        selectedCountry = null;
        provinceView.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.VISIBLE);
        countryView.setVisibility(View.GONE);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Keeps the stored province and city and only replaces the district.
     */
    public void setCountry(BusinessAddressInfoBean bean) {
        selectedCountry = bean.clone();
        countryView.setText(bean.getName());
        countryView.showBottom(true, colorSelect, colorUnSelect);
        provinceView.showBottom(false, colorSelect, colorUnSelect);
        cityView.showBottom(false, colorSelect, colorUnSelect);
        provinceView.setVisibility(View.VISIBLE);
        cityView.setVisibility(View.VISIBLE);
        countryView.setVisibility(View.VISIBLE);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
    }

    /**
     * Exactly one tab gets the true flag here, the one whose list is loaded. The selection is
     * pushed before rebinding, so if selectedProvince has dbKey 5, the row with dbKey 5 is drawn
     * highlighted.
     */
    public void showProvinceList() {
        level = 1;

        provinceView.showBottom(true, colorSelect, colorUnSelect);
        cityView.showBottom(false, colorSelect, colorUnSelect);
        countryView.showBottom(false, colorSelect, colorUnSelect);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
        //查询数据库获取省份信息,并显示
        final ArrayList<BusinessAddressInfoBean> province = BusinessAddressDb.getInstance(getContext()).getProvinceList(Integer.valueOf(serviceId));
        // setLevel must happen before notifyDataSetChanged so the rows bind with the province
        // matching rule.
        mAdapter.setLevel(level);
        mAdapter.removeAll();
        mAdapter.addList(province);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * province must be non-null, because its province code keys the query.
     */
    public void showCityList(BusinessAddressInfoBean province) {
        level = 2;

        provinceView.showBottom(false, colorSelect, colorUnSelect);
        cityView.showBottom(true, colorSelect, colorUnSelect);
        countryView.showBottom(false, colorSelect, colorUnSelect);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
        //显示所有的市
        final ArrayList<BusinessAddressInfoBean> city = BusinessAddressDb.getInstance(getContext()).getCityListByProvinceID(province.getProvinceCode(), Integer.valueOf(serviceId));
        // removeAll followed by addList replaces the previous level's rows; setLevel only has to
        // precede the notify call.
        mAdapter.removeAll();
        mAdapter.addList(city);
        mAdapter.setLevel(level);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both arguments must be non-null, because the query uses the province code and the city code.
     */
    public void showCountryList(BusinessAddressInfoBean province, BusinessAddressInfoBean city) {
        level = 3;

        provinceView.showBottom(false, colorSelect, colorUnSelect);
        cityView.showBottom(false, colorSelect, colorUnSelect);
        countryView.showBottom(true, colorSelect, colorUnSelect);
        mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
        //显示所有的区
        final ArrayList<BusinessAddressInfoBean> country = BusinessAddressDb.getInstance(getContext()).
                getDistrictListByCity(province.getProvinceCode(), city.getCityCode(), Integer.valueOf(serviceId));
        mAdapter.removeAll();
        mAdapter.setLevel(level);
        mAdapter.addList(country);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The one-argument form from onItemSelect does nothing here; the adapter's row taps always
     * call the two-argument form.
     */
    @Override
    public void select(BusinessAddressInfoBean obj) {

    }

    /**
     * Deepest level the user must pick before onCitySelect fires: 1 province, 2 city, 3 district
     * (default). Any other value makes select ignore every tap.
     */
    private int targetLevel = 3;

    public void setTargetLevel(int type) {
        this.targetLevel = type;
    }

    /**
     * level is the adapter's level at tap time. Trace with targetLevel 3: a province tap stores
     * it, shows the city tab with a placeholder and loads cities; a city tap loads districts; a
     * district tap highlights it and notifies. With targetLevel 2, a city tap notifies without
     * loading districts. Taps deeper than targetLevel match no branch and are ignored.
     */
    @Override
    public void select(BusinessAddressInfoBean obj, int level) {
        if (targetLevel == 1) {
            if (level == 1) {
                //省份
                selectedProvince = obj;
                selectedCity = null;
                selectedCountry = null;
                mAdapter.setLevel(2);
                provinceView.setText(obj.getName());
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                cityView.setText("市");
                countryView.setVisibility(View.GONE);
                // Province is the final level for this target, so the listener is told and no city
                // list is loaded.
                if (onCitySelect != null) {
                    onCitySelect.select(null);
                }
            }
        } else if (targetLevel == 2) {
            if (level == 1) {
                //省份
                selectedProvince = obj;
                selectedCity = null;
                selectedCountry = null;
                mAdapter.setLevel(2);
                provinceView.setText(obj.getName());
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                cityView.setText("市");
                countryView.setVisibility(View.GONE);
                // showCityList also sets level 2, pushes the new selection and refreshes the list.
                showCityList(selectedProvince);
            } else if (level == 2) {
                //城市
                selectedCity = obj;
                selectedCountry = null;
                mAdapter.setLevel(3);
                cityView.setText(obj.getName());
                countryView.setText("区");
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                cityView.setText(selectedCity.getName());
                countryView.setVisibility(View.VISIBLE);
                countryView.setText("区/县");
                // City is the last level for this target, so no district list is loaded.
                if (onCitySelect != null) {
                    onCitySelect.select(null);
                }
            }
        } else if (targetLevel == 3) {
            if (level == 1) {
                //省份
                selectedProvince = obj;
                selectedCity = null;
                selectedCountry = null;
                mAdapter.setLevel(2);
                provinceView.setText(obj.getName());
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                cityView.setText("市");
                countryView.setVisibility(View.GONE);
                showCityList(selectedProvince);
            } else if (level == 2) {
                //城市
                selectedCity = obj;
                selectedCountry = null;
                mAdapter.setLevel(3);
                cityView.setText(obj.getName());
                countryView.setText("区");
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                cityView.setText(selectedCity.getName());
                countryView.setVisibility(View.VISIBLE);
                countryView.setText("区/县");
                // Loads the districts for the chosen province and city; showCountryList sets level
                // 3 and the adapter highlight.
                showCountryList(selectedProvince, selectedCity);
            } else if (level == 3) {
                //区县
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.VISIBLE);
                countryView.setVisibility(View.VISIBLE);
                selectedCountry = obj;
                // Districts are terminal: the list stays as it is and is only rebound so the
                // tapped row takes the highlight.
                mAdapter.setTempAddress(selectedProvince, selectedCity, selectedCountry);
                countryView.setText(obj.getName());
                mAdapter.notifyDataSetChanged();
                if (onCitySelect != null) {
                    onCitySelect.select(null);
                }

            }
        }

    }


    /**
     * The province tab drops city and district so the chain restarts from there; the city and
     * district tabs keep existing choices so the current one stays highlighted in the reloaded
     * list.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.province) {
            //显示省
            selectedCity = null;
            selectedCountry = null;
            provinceView.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.GONE);
            countryView.setVisibility(View.GONE);
            showProvinceList();
        } else if (id == R.id.city) {
            provinceView.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.VISIBLE);
            countryView.setVisibility(View.GONE);
            // Needs a province already selected, since showCityList reads its province code.
            showCityList(selectedProvince);
        } else if (id == R.id.country) {
            provinceView.setVisibility(View.VISIBLE);
            cityView.setVisibility(View.VISIBLE);
            countryView.setVisibility(View.VISIBLE);
            // Needs both province and city already selected, since showCountryList reads both
            // codes.
            showCountryList(selectedProvince, selectedCity);
        }
    }
}
