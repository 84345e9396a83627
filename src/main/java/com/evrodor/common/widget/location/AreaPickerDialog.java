/*
 * Bottom dialog that lets the user pick province, city and district on three wheels and reports
 * the choice through OnAreaSelectedListener. The Builder waits for AreaManager to refresh its
 * data, then creates the dialog, copies its options in and calls loadProvinces. loadProvinces
 * installs an AreaPickerAdapter on the wheel view and moves the wheels to a starting area. Each
 * time a wheel is rebuilt, the adapter refills its matching list from AreaManager, and on confirm
 * onWheelsPicked maps the three wheel indices back through those lists.
 */
package com.evrodor.common.widget.location;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import address.AddressDao;
import data.area.AreaManager;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.ui.BaseActivity;
import com.evrodor.location.AddressDetail;

import ics.datepicker.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends WheelPickerDialog implements WheelPickerDialog.WheelListener {

    /**
     * Adds a nationwide entry at the top of the province wheel.
     */
    public boolean showNational;
    /**
     * Adds an all-districts entry at the top of every district list.
     */
    public boolean showAllCity;
    /**
     * Read by the adapter's constructor. When set, the wheels list only that area and its parents
     * instead of every choice.
     */
    public Long selectedAreaId;
    /**
     * The area the wheels move to after loading; null leaves them on their first entries.
     */
    public Long rangeAreaId;
    public OnAreaSelectedListener listener;

    /**
     * These two items are matched by reference, not by name, so the same instances must be used
     * both when lists are built and when results are read.
     */
    public final AreaItem nationalItem = AreaItem.ofType(AreaItem.AreaType.NATIONAL, "全国");
    public final AreaItem allDistrictItem = AreaItem.ofType(AreaItem.AreaType.DISTRICT_ALL, "全部地区");

    // 地区选取
    public final AreaWheelPicker areaWheelPicker;
    public AreaPickerAdapter pickerAdapter;

    public AreaPickerDialog(Context context, String title) {
        super(context, title);
        Context dialogContext = getContext();
        Window window = getWindow();
        // Bottom gravity and zero decor padding, together with the layout width set below, make
        // the dialog span the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        Display display = ((WindowManager) dialogContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
        View view = ((LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.area_wheel_picker_dialog, null);
        View confirmButton = view.findViewById(R.id.confirm_btn);
        View cancelButton = view.findViewById(R.id.cancel_btn);
        // Shared by both buttons: confirm reports the current wheel indices before the dialog
        // closes, while cancel only closes it.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @TrackClick
            public void onClick(View v) {
                ClickTracker.trackViewOnClick(v);
                if (v.getId() == R.id.confirm_btn) {
                    onWheelsPicked(AreaPickerDialog.this, AreaPickerDialog.this.areaWheelPicker.getLeftValue(),
                            AreaPickerDialog.this.areaWheelPicker.getMiddleValue(),
                            AreaPickerDialog.this.areaWheelPicker.getRightValue());
                }
                AreaPickerDialog.this.cancel();
            }
        };
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        ((TextView) view.findViewById(com.youth.banner.R.id.title)).setText(title);
        // The picker layout is sized to the display width in pixels so it fills the screen
        // horizontally.
        view.findViewById(R.id.date_picker_layout).getLayoutParams().width = display.getWidth();
        setContentView(view);
        areaWheelPicker = (AreaWheelPicker) view.findViewById(R.id.wheel_picker);
    }

    @Override
    public void setValues(int column1, int column2, int column3) {
        areaWheelPicker.setSelection(column1, column2, column3);
    }

    /**
     * Order matters here. setDataAdapter builds the province list and the first city and district
     * lists, so those lists exist before selectDefaultArea looks up indices in them.
     */
    public final void loadProvinces() {
        pickerAdapter = new AreaPickerAdapter();
        areaWheelPicker.setDataAdapter(pickerAdapter);
        setResultListener(this);
        selectDefaultArea(rangeAreaId);
    }

    /**
     * Each step rebuilds the next wheel, so the city index can only be found after the province is
     * set, and the district index only after the city. Example: with the province at index 4 and
     * the city at index 2, setValues(4,0,0) builds province 4's cities, cityIndexOf finds 2, then
     * setValues(4,2,0) builds its districts before districtIndexOf runs. Ids that are null or not
     * found map to index 0.
     */
    public final void selectArea(Long provinceId, Long cityId, Long districtId) {
        int provinceIndex = pickerAdapter.provinceIndexOf(provinceId);
        setValues(provinceIndex, 0, 0);
        int cityIndex = pickerAdapter.cityIndexOf(cityId);
        setValues(provinceIndex, cityIndex, 0);
        setValues(provinceIndex, cityIndex, pickerAdapter.districtIndexOf(districtId));
    }

    public final void selectDefaultArea(Long defaultAreaId) {
        if (defaultAreaId == null) {
            return;
        }
        // An id unknown to AreaManager leaves the wheels where they are.
        AddressDetail addressDetail = AreaManager.getInstance().getAreaById(defaultAreaId);
        if (addressDetail != null) {
            int level = (int) addressDetail.getLevel();
            // Levels other than the three handled here are ignored.
            switch (level) {
                // A province id alone sets the province; the city and district wheels fall to
                // index 0.
                case AddressDao.PROVINCE_LEVEL: {
                    selectArea(addressDetail.getId(), null, null);
                }
                break;
                case AddressDao.CITY_LEVEL: {
                    selectArea(addressDetail.getParentId(), addressDetail.getId(), null);
                }
                break;
                // A district has no direct province id, so its parent city is loaded to reach the
                // province. If the city is missing, nothing is selected.
                case AddressDao.DISTRICT_LEVEL: {
                    addressDetail = AreaManager.getInstance().getAreaById(addressDetail.getParentId());
                    if (addressDetail != null) {
                        selectArea(addressDetail.getParentId(), addressDetail.getId(), defaultAreaId);
                    }
                }
                break;
            }
        }
    }

    /**
     * Collects options and creates the dialog only once area data is refreshed; show is the only
     * entry point that builds the dialog.
     */
    public static class Builder {

        public final BaseActivity activity;

        public boolean showNational;
        public boolean showAllCity;
        public Long rangeAreaId;
        public Long defaultArea;
        public String title = "选择地区";
        public OnAreaSelectedListener listener;

        public Builder(BaseActivity activity) {
            this.activity = activity;
        }

        public Builder setShowAllCity(boolean showAllCity) {
            this.showAllCity = showAllCity;
            return this;
        }

        public Builder setShowNational(boolean showNational) {
            this.showNational = showNational;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRangeArea(Long rangeAreaId) {
            this.rangeAreaId = rangeAreaId;
            return this;
        }

        public Builder setDefaultArea(Long defaultArea) {
            this.defaultArea = defaultArea;
            return this;
        }

        public Builder setListener(OnAreaSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            activity.showLoading();
            // The dialog is built in the update callback so that it sees the refreshed area data;
            // the loading indicator is shown in the meantime.
            AreaManager.getInstance().requestUpdate(() -> {
                showDialog();
            });
        }

        private void showDialog() {
            activity.initData();
            AreaPickerDialog dialog = new AreaPickerDialog(activity, title);
            dialog.showNational = showNational;
            dialog.showAllCity = showAllCity;
            // The builder's defaultArea becomes the dialog's rangeAreaId, which sets the starting
            // wheel position. The builder's rangeAreaId becomes selectedAreaId, which limits the
            // lists.
            dialog.rangeAreaId = defaultArea;
            dialog.selectedAreaId = rangeAreaId;
            dialog.listener = listener;

            // All options are set before loadProvinces, because the adapter constructor reads
            // selectedAreaId and the list building reads showNational and showAllCity.
            dialog.loadProvinces();
            dialog.show();
        }
    }

    @Override
    public void onWheelsPicked(WheelPickerDialog dialog, int column1, int column2, int column3) {
        // The indices refer to the lists the adapter built last, and those match the wheels as
        // shown.
        AreaItem provinceItem = pickerAdapter.provinces.get(column1);

        if (provinceItem == nationalItem) {
            // The nationwide choice is reported as three nulls.
            listener.onAreaSelected(null, null, null);
        } else {
            AreaItem cityItem = pickerAdapter.cities.get(column2);
            AreaItem districtItem = pickerAdapter.districts.get(column3);
            // For the all-districts entry, the city's data is passed as the district too.
            // Otherwise the district item's data is used, and for a city standing in for its own
            // districts that is again the city.
            if (districtItem == allDistrictItem) {
                listener.onAreaSelected(provinceItem.getRealData(), cityItem.getRealData(), cityItem.getRealData());
            } else {
                listener.onAreaSelected(provinceItem.getRealData(), cityItem.getRealData(), districtItem.getRealData());
            }
        }
    }

    /**
     * Builds the lists behind the three wheels from AreaManager on demand. Each names call
     * replaces its list, so index lookups always refer to the most recent build.
     */
    public class AreaPickerAdapter extends AreaWheelPicker.AreaDataAdapter {

        public List<AreaItem> provinces;
        public List<AreaItem> cities;
        public List<AreaItem> districts;

        /**
         * A non-null id fixes a wheel to that single area; null means list every child of the
         * entry chosen above it.
         */
        public Long selectedProvince = null;
        public Long selectedCity = null;
        public Long selectedDistrict = null;

        public AreaPickerAdapter() {
            // Reads the outer dialog's selectedAreaId at construction and derives the province and
            // city ids from the area's parents. Example: a city-level area fixes the province to
            // its parent and the city to itself, leaving the districts open.
            if (selectedAreaId != null) {
                AddressDetail addressDetail = AreaManager.getInstance().getAreaById(selectedAreaId);
                int level = (int) addressDetail.getLevel();
                switch (level) {
                    case AddressDao.PROVINCE_LEVEL: {
                        selectedProvince = selectedAreaId;
                        break;
                    }
                    case AddressDao.CITY_LEVEL: {
                        selectedProvince = addressDetail.getParentId();
                        selectedCity = selectedAreaId;
                        break;
                    }
                    case AddressDao.DISTRICT_LEVEL: {
                        addressDetail = AreaManager.getInstance().getAreaById(addressDetail.getParentId());
                        if (addressDetail != null) {
                            selectedProvince = addressDetail.getParentId();
                            selectedCity = addressDetail.getId();
                        } else {
                            selectedProvince = null;
                            selectedCity = null;
                        }
                        // The district id is kept even when its city cannot be found; in that case
                        // the province and city lists stay open.
                        selectedDistrict = selectedAreaId;
                        break;
                    }
                }
            }
        }

        @Override
        public String[] getProvinceNames() {

            provinces = new ArrayList<>();

            // A restricted province list holds one entry, or none if the lookup fails. The
            // nationwide entry is added only to the full list.
            if (selectedProvince != null) {
                AddressDetail addressDetail = AreaManager.getInstance().getAreaById(selectedProvince);
                if (addressDetail != null) {
                    provinces.add(AreaItem.ofReal(addressDetail));
                }
            } else {
                List<AddressDetail> provinceList = AreaManager.getInstance().loadAreasFromCache();
                provinces.addAll(AreaItem.ofRealList(provinceList));
                if (showNational) {
                    // Inserted at index 0, so every real province shifts down by one index.
                    provinces.add(0, nationalItem);
                }
            }

            return toStringArray(provinces);
        }

        @Override
        public String[] getCityNames(int selectedProvinceIndex) {

            AreaItem provinceItem = provinces.get(selectedProvinceIndex);

            cities = new ArrayList<>();

            // The nationwide province gets one blank city label and keeps nationalItem in cities,
            // so the district step can see the NATIONAL type.
            if (provinceItem == nationalItem) {
                cities.add(nationalItem);
                return new String[]{" "};
            }

            if (selectedCity != null) {
                AddressDetail addressDetail = AreaManager.getInstance().getAreaById(selectedCity);
                if (addressDetail != null) {
                    cities.add(AreaItem.ofReal(addressDetail));
                }
            } else {
                AddressDetail realData = provinceItem.getRealData();
                List<AddressDetail> cityList = AreaManager.getInstance().getChildAreasById(realData.getId());
                cities.addAll(AreaItem.ofRealList(cityList));
            }

            // A province without cities lists itself as its only city. Example: if
            // getChildAreasById returns an empty list, cities becomes [province], and the
            // districts are then loaded as that province's children.
            if (cities.isEmpty()) {
                cities = new ArrayList<>();
                cities.add(provinceItem);
            }

            return toStringArray(cities);
        }

        @Override
        public String[] getDistrictNames(int selectedProvinceIndex, int selectedCityIndex) {

            AreaItem cityItem = cities.get(selectedCityIndex);

            districts = new ArrayList<>();

            if (cityItem.getType() == AreaItem.AreaType.NATIONAL) {
                districts.add(nationalItem);
                return new String[]{" "};
            }

            if (selectedDistrict != null) {
                AddressDetail addressDetail = AreaManager.getInstance().getAreaById(selectedDistrict);
                if (addressDetail != null) {
                    districts.add(AreaItem.ofReal(addressDetail));
                }
            } else {
                AddressDetail realData = cityItem.getRealData();
                List<AddressDetail> districtList = AreaManager.getInstance().getChildAreasById(realData.getId());
                districts.addAll(AreaItem.ofRealList(districtList));
            }

            // A city without districts stands in as its own district, unless the all-districts
            // entry is about to fill the wheel.
            if (districts.isEmpty() && !showAllCity) {
                districts.add(cityItem);
            }

            if (showAllCity) {
                // Prepended, so with this option the real districts start at index 1 and the list
                // is never empty.
                districts.add(0, allDistrictItem);
            }
            return toStringArray(districts);

        }


        /**
         * An empty or null list still yields one placeholder label, so the wheel gets a maximum
         * value of 0 rather than -1.
         */
        public final String[] toStringArray(List<AreaItem> areas) {
            if (areas != null && !areas.isEmpty()) {
                String[] strings = new String[areas.size()];
                for (int i = 0; i < areas.size(); i++) {
                    strings[i] = areas.get(i).getDisplayName();
                }
                return strings;
            }
            return new String[]{"  "};
        }

        /**
         * Matches on the real data's id, and special items have no data so they are skipped. A
         * null id, a missing list or no match all return 0, the first row.
         */
        public final int indexOfArea(Long id, List<AreaItem> areas) {
            if (id != null) {
                for (int i = 0; areas != null && i < areas.size(); i++) {
                    AddressDetail addressDetail = areas.get(i).getRealData();
                    if (addressDetail != null && id.equals(addressDetail.getId())) {
                        return i;
                    }
                }
            }
            return 0;
        }

        public int cityIndexOf(Long cityId) {
            return indexOfArea(cityId, cities);
        }

        public int districtIndexOf(Long districtId) {
            return indexOfArea(districtId, districts);
        }

        public int provinceIndexOf(Long provinceId) {
            return indexOfArea(provinceId, provinces);
        }
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(AddressDetail province, AddressDetail city, AddressDetail district);
    }

}
