/*
 * Stores one service area per province as a Realm object keyed by the province name, so the same
 * province cannot be stored as two rows. It has only realmGet$ and realmSet$ accessors over the
 * public fields. Cities are kept in one String, not a list, even though the sample shape above
 * shows an array.
 */
package com.zalriria.lyx.model;

import io.realm.RealmObject;
import io.realm.TGAreaRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * 服务区域
 */
public class TGArea extends RealmObject implements TGAreaRealmProxyInterface {

    //    {
    //        "province": "省名",
    //            "abbr": "首字母",
    //            "cities": ["市名"]
    //    }

    @PrimaryKey
    public String province;
    //首字母
    public String abbr;
    //所有城市
    public String cities;

    @Override
    public String realmGet$abbr() {
        return abbr;
    }

    @Override
    public String realmGet$cities() {
        return cities;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public void realmSet$abbr(String abbr) {
        this.abbr = abbr;
    }

    @Override
    public void realmSet$cities(String cities) {
        this.cities = cities;
    }

    @Override
    public void realmSet$province(String province) {
        this.province = province;
    }
}
