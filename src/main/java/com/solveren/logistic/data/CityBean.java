/*
 * Loads the province and city list from an asset once and keeps it for the life of the process.
 * The nested types mirror the JSON's nesting, so Gson can fill their fields by name.
 */
package com.solveren.logistic.data;

import com.google.gson.Gson;
import com.solveren.logistic.LogisticsApp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

/**
 * 省市列表，来自assets中的city.json。第一次getInstance时读取，之后一直使用同一份。
 * 名称不带"省"、"市"后缀且不含空格（如"广东"、"深圳"，显示时再加），路线保存为"省 市"。
 */
public class CityBean {

    private static CityBean mInstance;

    // 省列表
    private List<CitylistBean> citylist;

    /**
     * Synchronized, so concurrent first callers parse the file only once. A read failure is thrown
     * as a RuntimeException; a failure to close is only logged. If Gson finds an empty document it
     * returns null, mInstance stays null and the next call reads the asset again.
     */
    public static synchronized CityBean getInstance() {
        if (mInstance == null) {
            Reader reader = null;
            try {
                reader = new InputStreamReader(
                        LogisticsApp.getAppContext().getAssets().open("city.json"), "UTF-8");
                mInstance = new Gson().fromJson(reader, CityBean.class);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mInstance;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    /**
     * 一个省（或直辖市）及其城市
     */
    public static class CitylistBean {
        // 省名
        private String p;
        // 城市列表
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public List<CBean> getC() {
            return c;
        }
    }

    /**
     * 一个城市
     */
    public static class CBean {
        // 城市名
        private String n;

        public String getN() {
            return n;
        }
    }
}
