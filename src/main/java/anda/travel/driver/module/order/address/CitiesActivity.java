/*
 * Shows a panel of three linked wheels for picking province, city and district from the bundled
 * city.json asset, and returns the chosen province and city to the calling activity. onCreate
 * loads the JSON, flattens it into a province array plus city and district maps keyed by name,
 * fills the wheels and preselects the province and city passed in the intent. Wheel changes
 * cascade downward through updateCities and updateAreas, and each close handler plays a slide-out
 * animation before finish.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseActivity;
import anda.travel.utils.TypeUtil;
import anda.travel.view.wheel.adapter.ArrayWheelAdapter;
import anda.travel.view.wheel.hh.OnWheelChangedListener;
import anda.travel.view.wheel.hh.WheelView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市区选择
 */
public class CitiesActivity extends BaseActivity implements OnWheelChangedListener {

    // Province and Area Data
    private JSONObject cityJson;
    /**
     * Province names in file order; a provinceWheel position is an index into this array.
     */
    private String[] provinces;
    /**
     * Province name to city names; a province whose entry has no "c" array gets no key, and the
     * wheel code then shows a single empty item.
     */
    private Map<String, String[]> cityMap = new HashMap<>();
    /**
     * City name to district names, keyed by city name alone, so a same-named city parsed later
     * replaces the earlier list.
     */
    private Map<String, String[]> areaMap = new HashMap<>();
    /**
     * Provinces that act as cities; resolveCity returns the province name as the city for these.
     */
    private String[] municipalities = new String[]{"北京", "天津", "上海", "重庆", "香港", "澳门"};

    // Province Wheel,City Wheel,Area Wheel
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    /**
     * Names from the intent, used only to preselect wheel positions.
     */
    private String province;
    private String city;
    private String area;

    /**
     * Current picks; a move of a higher wheel clears the lower ones to empty.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea = "";

    private TextView titleView;
    View selectLayout;

    private int requestCode;

    /**
     * Uses request code 0, which still delivers the result to the caller's onActivityResult.
     */
    public static void start(Activity activity, String provinceString, String cityString) {

        startWithCode(activity, provinceString, cityString, 0);
    }

    /**
     * @param activity       宿主Activity
     * @param provinceString 省名称
     * @param cityString     市名称
     * @param requestCode    返回RequestCode
     */
    public static void startWithCode(Activity activity, String provinceString, String cityString, int requestCode) {

        Intent intent = new Intent(activity, CitiesActivity.class);
        intent.putExtra("province", TypeUtil.getString(provinceString));
        intent.putExtra("city", TypeUtil.getString(cityString));
        // The district extra is always empty, so the district wheel normally starts at index 0.
        intent.putExtra("area", "");
        intent.putExtra("requestCode", requestCode);
        // The caller gets RESULT_OK with PROVINCE and CITY extras from saveChoose, or the default
        // cancelled result when the picker closes any other way.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.pay_fade_in, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);

        requestCode = getIntent().getIntExtra("requestCode", 0);

        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");

        // Must run before parseCityData, which reads cityJson, fills provinces and the maps, and
        // then discards it; the province adapter below needs that array.
        loadCityJson();

        selectLayout = findViewById(R.id.layout_select);
        selectLayout.startAnimation(OptAnimationLoader.loadAnimation(this,
                R.anim.pay_slide_in));

        titleView = (TextView) findViewById(R.id.tv_title);
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        areaWheel = (WheelView) findViewById(R.id.id_area);

        titleView.setText("选择城市");
        parseCityData();

        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(this, this.provinces));
        provinceWheel.addChangingListener(this);

        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);

        // Set max item
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);

        initSelection();
    }

    /**
     * Closes without setting a result, the same as cancelChoose and onBackPressed.
     */
    public void btnBg(View view) {

        exitWithAnimation();
    }

    /**
     * 取消选择地址
     */
    public void cancelChoose(View view) {

        exitWithAnimation();
    }

    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, R.anim.pay_fade_out);
    }

    @Override
    public void onBackPressed() {

        exitWithAnimation();
    }

    /**
     * 保存地址选择
     */
    public void saveChoose(View view) {

        // selectedCity stays null or empty when the chosen province has no city list, so this
        // check asks for a city. The district pick is never put in the result.
        if (TextUtils.isEmpty(selectedProvince)) {
            showToast("请选择省(或直辖市)");
            return;
        }
        if (TextUtils.isEmpty(selectedCity)) {
            showToast("请选择市(或区/县)");
            return;
        }

        // 地级
        selectedCity = resolveCity();
        // After resolveCity, a province listed in municipalities returns CITY equal to PROVINCE,
        // whatever the city wheel shows.
        Intent intent = new Intent();
        intent.putExtra("PROVINCE", selectedProvince);
        intent.putExtra("CITY", selectedCity);

        setResult(RESULT_OK, intent);
        exitWithAnimation();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // Each wheel only invalidates the levels below it: a province change clears and refills
        // city and district, a city change clears and refills the districts.
        if (wheel == provinceWheel) {
            selectedCity = "";
            selectedArea = "";
            updateCities();
        } else if (wheel == cityWheel) {
            selectedArea = "";
            updateAreas();
        } else if (wheel == areaWheel) {
            // A failed lookup, such as a city without a district list, is swallowed and leaves
            // selectedArea unchanged.
            try {
                selectedArea = areaMap.get(selectedCity)[newValue];  // 这里给区县赋值
            } catch (Exception e) {

            }
        }

    }

    /**
     * 选择市并刷新区县
     */
    private void chooseCity(int newValue) {

        try {
            // A failure here, such as a province with no cities, is swallowed and leaves
            // selectedCity and the district wheel as they were.
            selectedCity = cityMap.get(selectedProvince)[newValue];   //这里给市赋值
            String[] areas = this.areaMap.get(selectedCity);
            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>
                    (this, areas));

            // Matches the intent's district name, or falls back to index 0.
            int i = indexOf(area, areas);
            areaWheel.setCurrentItem(i);
        } catch (Exception e1) {

        }
    }

    /**
     * 加载城市地址
     */
    private void loadCityJson() {

        try {
            StringBuffer sb = new StringBuffer();
            // Reads the asset line by line as UTF-8; on an IO or JSON error the trace is printed
            // and cityJson stays null.
            InputStream is = getAssets().open("city.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    is, "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line + "\r\n");
            }
            bf.close();
            cityJson = new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析地址
     */
    private void parseCityData() {

        try {
            // Expected shape: citylist holds objects with province name p and optional city array
            // c; each city has name n and optional district array a of objects with name s.
            JSONArray array = cityJson.getJSONArray("citylist");
            // Every entry of citylist is a province.
            provinces = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // 获取省份
                String name = jsonObject.getString("p");
                provinces[i] = name;
                JSONArray array1;
                try {
                    // A province without c keeps its name in provinces but gets no cityMap entry.
                    array1 = jsonObject.getJSONArray("c");
                } catch (Exception e) {
                    continue;
                }
                String[] cityNames = new String[array1.length()];
                for (int j = 0; j < array1.length(); j++) {
                    JSONObject jsonObject1 = array1.getJSONObject(j);
                    // 获取市
                    String cityName = jsonObject1.getString("n");
                    cityNames[j] = cityName;  //将市赋值给市数组
                    Log.i("", cityName);
                    JSONArray areaArray;
                    // 获取区县
                    try {
                        // A city without a keeps its name in cityNames but gets no areaMap entry.
                        areaArray = jsonObject1.getJSONArray("a");
                    } catch (Exception e) {
                        continue;
                    }
                    String[] areaNames = new String[areaArray.length()];
                    for (int k = 0; k < areaArray.length(); k++) {
                        JSONObject object = areaArray.getJSONObject(k);
                        String area = object.getString("s");
                        areaNames[k] = area;
                    }
                    this.areaMap.put(cityName, areaNames);
                }

                this.cityMap.put(name, cityNames);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The raw JSON is released once the array and maps hold what the wheels need.
        this.cityJson = null;
    }

    /**
     * Example: if selectedProvince equals the first entry of municipalities, that name is returned
     * and the city wheel's value is dropped; any other province returns selectedCity unchanged.
     */
    private String resolveCity() {

        for (int i = 0; i < municipalities.length; i++) {
            if (municipalities[i].equals(selectedProvince)) {
                return municipalities[i];
            }
        }
        return selectedCity;
    }

    /**
     * 查找名称在数组中的位置，找不到返回0
     */
    private int indexOf(String besideForIndex, String[] inItems) {

        // Compares with equals, so a null name never matches; "b" in {"a","b"} gives 1, while "x"
        // gives 0 and the wheel starts on its first item.
        for (int i = 0; i < inItems.length; i++) {
            if (inItems[i].equals(besideForIndex)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 带动画退出
     */
    private void exitWithAnimation() {

        Animation animation = OptAnimationLoader
                .loadAnimation(this, R.anim.pay_slide_out);
        // finish runs only when the slide-out ends, so the panel animates away first and the
        // fade-out transition follows.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        selectLayout.startAnimation(animation);
    }

    /**
     * 刷新省市区地址
     */
    private void initSelection() {

        // An unknown or missing intent province falls back to index 0; the city list is then taken
        // from the province actually selected.
        int provinceIndex = indexOf(province, provinces);
        provinceWheel.setCurrentItem(provinceIndex);
        selectedProvince = provinces[provinceIndex];

        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this, cities));
        int cityIndex = indexOf(city, cities);
        cityWheel.setCurrentItem(cityIndex);
        // Sets selectedCity and fills the district wheel for the preselected city.
        chooseCity(cityIndex);
    }

    /**
     * 刷新获取区县地址
     */
    private void updateAreas() {

        try {
            int pCurrent = cityWheel.getCurrentItem();
            // A province without cities throws here; the catch leaves selectedCity empty and the
            // district wheel unchanged.
            selectedCity = cityMap.get(selectedProvince)[pCurrent];
            String[] areas = areaMap.get(selectedCity);

            if (areas == null) {
                areas = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(this, areas));
            areaWheel.setCurrentItem(0);
            // Throws when the city has no district list, after the wheel already shows one empty
            // item, so selectedArea stays empty.
            selectedArea = areaMap.get(selectedCity)[0];  // 获取区县的值
        } catch (Exception e) {
        }
    }

    /**
     * 刷新获取市的地址
     */
    private void updateCities() {

        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(this,
                cities));
        // Resetting to 0 before updateAreas makes selectedCity the new province's first city.
        cityWheel.setCurrentItem(0);
        updateAreas();
    }
}
