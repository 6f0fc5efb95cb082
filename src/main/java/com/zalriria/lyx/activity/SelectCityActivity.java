/*
 * Shows a two-step picker where the user chooses a province, then a city within it, and reports
 * the choice by broadcast. onCreate fills the province list from a string array resource. A
 * province click maps the row position to that province's own city array, puts it in the city list
 * through a new adapter, and gives each list half the screen width. A city click reads the name
 * from that adapter and broadcasts it with the last chosen province under the action
 * "city.update.action", then finishes. The two listeners share state through mProvince and
 * cityAdapter, so a province must be picked first: the city list gets no adapter anywhere else.
 */
package com.zalriria.lyx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalriria.lyx.R;

import java.util.ArrayList;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {
    /**
     * Both lists are found in onCreate. province keeps one fixed adapter holding every province
     * name, while city gets a new adapter on each province click.
     */
    ListView province, city;
    /**
     * Replaced together with city's adapter in every province branch, and the city listener reads
     * names from it, so it must always be the adapter city is currently showing. It is null until
     * the first province click.
     */
    ArrayAdapter<String> cityAdapter;
    /**
     * Read once in onCreate and changed in place by the province listener. The cast throws
     * ClassCastException if the parent layout's params are not MarginLayoutParams.
     */
    ViewGroup.MarginLayoutParams provinceLayoutParams, cityLayoutParams;

    /**
     * Display width in pixels, read once at creation and halved for each list on every province
     * click. For example, 1080 gives each list 540.
     */
    int screenWidth;
    /**
     * mProvince is set on each province click and mCity on each city click. Both are sent as
     * broadcast extras, and mProvince stays null until a province is chosen.
     */
    String mProvince, mCity;

    /**
     * Exposes the province list. It returns null if called before onCreate has looked it up.
     */
    public ListView getProvince() {
        return province;
    }


    /**
     * The order matters here: the layout must be inflated before the lists are found, and the
     * lists must be found before their layout params and adapters are used. Each listener then
     * relies on fields set earlier in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById below searches this layout, so it returns null if called before this line.
        setContentView(R.layout.activity_province_city_picker);

        province = (ListView) this.findViewById(R.id.list_province);
        city = (ListView) this.findViewById(R.id.list_city);

        WindowManager wm=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
        // Taken at creation time and reused by every province click, instead of being measured
        // again on each click.
        screenWidth =  wm.getDefaultDisplay().getWidth();

        // These are the same objects the lists already hold. The province listener later changes
        // their width and passes them back through setLayoutParams so the new size is applied.
        provinceLayoutParams = (ViewGroup.MarginLayoutParams) province.getLayoutParams();
        cityLayoutParams = (ViewGroup.MarginLayoutParams) city.getLayoutParams();



        // Declared final so the anonymous listener can capture it. Its order must match the
        // hard-coded positions below: index 0 must be the entry whose cities are in bj, index 1
        // the one for tianjing, and so on up to index 33 for taiwan.
        final String[] provinceArray = this.getResources().getStringArray(R.array.province);



        // Copied in the same order, so a row position in the province list equals its index in
        // provinceArray. An ArrayAdapter over an ArrayList also supports add and remove, unlike
        // one built straight from an array.
        ArrayList<String> list = new ArrayList<String>();

        for (int i = 0; i < provinceArray.length; i++) {
            list.add(provinceArray[i]);
        }

        // The three-argument ArrayAdapter constructor needs a layout whose root is a TextView,
        // which this platform layout provides. Each row shows the string's toString value.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, list);
        province.setAdapter(adapter);



        // Runs on every province tap, including a second tap on the same row, which rebuilds the
        // same city adapter and sets the same widths again.
        province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the city list changes, so a later city click reports this province.
                mProvince = provinceArray[position];
                // Each branch loads one province's city array by resource id, wraps it in a new
                // adapter and puts it on the city list. Positions 0 to 33 each have their own
                // branch.
                if (position == 0) {  //北京
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.bj);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    // setAdapter already makes the list drop its old rows and rebind from the new
                    // adapter. That is why this branch behaves the same as the others even though
                    // it does not call notifyDataSetChanged.
                    city.setAdapter(cityAdapter);
                } else if (position == 1) { //天津
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.tianjing);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 2) { //上海
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.shanghai);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 3) { //重庆
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.chongqing);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 4) {  //安徽
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.anhui);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                }  else if (position == 5) {  //黑龙江
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.heilongjjiang);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 6) {  //吉林
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.jilin);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 7) {  //辽宁
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.liaoning);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 8) {  //内蒙古
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.neimeng);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 9) {  //新疆
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.xinjiang);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 10) {  //甘肃
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.gansu);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 11) {    //青海
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.qinghai);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                }  else if (position == 12) {    //宁夏
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.ningxia);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 13) { //山西
                    // Positions 13 and 14 read two separate arrays, shanxi and shan3xi. Swapping
                    // them would show one province's cities under the other.
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.shanxi);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 14) {     //陕西
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.shan3xi);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 15) {    //河北
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.hebei);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 16) {   //山东
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.shandong);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 17) {    //河南
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.henan);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 18) {   //四川
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.sichuan);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 19) {  //西藏
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.xizang);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 20) {   //江苏
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.jiangsu);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 21) {   //浙江
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.zhejiang);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 22) {    //福建
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.fujian);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 23) {    //江西
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.jiangxi);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 24) {    //湖北
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.hubei);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 25) {   //湖南
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.hunan);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 26) {   //广东
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.guangdong);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 27) {   //广西
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.guangxi);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 28) {   //贵州
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.guzhou);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 29) {   //云南
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.yunan);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 30) {   //海南
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.hainan);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 31) {   // 香港
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.xianggang);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if ( position == 32) {   // 澳门
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.aomen);
                     cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                } else if (position == 33) {     //台湾
                    String[] cityArray = SelectCityActivity.this.getResources().getStringArray(R.array.taiwan);
                    cityAdapter = new ArrayAdapter<String>(SelectCityActivity.this, android.R.layout.simple_expandable_list_item_1, cityArray);
                    city.setAdapter(cityAdapter);
                    cityAdapter.notifyDataSetChanged();
                }

                // Both widths are set to half the screen whatever the earlier widths were, so
                // repeated clicks give the same layout. With screenWidth 1080, each list becomes
                // 540 pixels wide.
                provinceLayoutParams.width = screenWidth / 2;
                cityLayoutParams.width = screenWidth/2;
                // Changing the width field alone does not ask for a new layout pass. Passing the
                // params back to setLayoutParams is what resizes each list.
                province.setLayoutParams(provinceLayoutParams);
                city.setLayoutParams(cityLayoutParams);
                // Made visible only after an adapter is set, so the list never appears without
                // rows from a province.
                city.setVisibility(View.VISIBLE);
            }
        });



        // Can fire only after some province click has given city an adapter. Until then the city
        // list has no rows to tap.
        city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // cityAdapter always holds the adapter last set on city, because every branch assigns
                // both together, so position indexes the list the user is looking at. The matching
                // province is whichever one was clicked last.
                mCity = cityAdapter.getItem(position);

                // An implicit broadcast with a custom action. Only receivers registered for
                // "city.update.action" get it, and they read the choice from the "city" and
                // "province" extras.
                Intent intent = new Intent();
                intent.setAction("city.update.action");
                intent.putExtra("city", mCity);
                intent.putExtra("province" , mProvince);
                // sendBroadcast returns without waiting for receivers, so they may run after this
                // activity has already started finishing.
                sendBroadcast(intent);
                // No result is set with setResult, so a caller learns the choice only through the
                // broadcast. finish then returns to the activity below this one in the back stack.
                finish();


            }
        });

    }

}
