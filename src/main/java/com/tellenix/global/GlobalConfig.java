package com.tellenix.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.tellenix.contract.communicate.IProductInfoManager;

/**
 * The question bank (exam product) the app works on, kept in preferences. It starts as the
 * product the apk is built for and changes when the user switches.
 */
public class GlobalConfig {

    private static final String PREFS = "product_info";

    private static GlobalConfig instance;

    private final SharedPreferences prefs;
    private ProductInfo productInfo;

    private GlobalConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String type = prefs.getString("type", AppConfig.PRODUCT_TYPE);
        String name = prefs.getString("name", AppConfig.PRODUCT_NAME);
        productInfo = new ProductInfo(type, name);
    }

    /**
     * Made by the application at start, over its preferences.
     */
    public static synchronized GlobalConfig init(Context context) {
        instance = new GlobalConfig(context);
        return instance;
    }

    public static synchronized GlobalConfig getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalConfig(context);
        }
        return instance;
    }

    /**
     * The config made by the application at start.
     */
    public static GlobalConfig getInstance() {
        return instance;
    }

    public static ProductInfo getProductInfo() {
        return instance.productInfo;
    }

    public String getProductType() {
        return productInfo.getProductType();
    }

    public String getProductCnName() {
        return productInfo.getProductCnName();
    }

    public String getProductServerPort() {
        return productInfo.getProductServerPort();
    }

    public synchronized void changeProduct(String productType, String productName) {
        productInfo = new ProductInfo(productType, productName);
        prefs.edit().putString("type", productType).putString("name", productName).apply();
    }

    /**
     * One product: its type (the server's key for it) and its Chinese name.
     */
    public static final class ProductInfo implements IProductInfoManager.IProductInfo {
        private final String productType;
        private final String productName;

        ProductInfo(String productType, String productName) {
            this.productType = productType;
            this.productName = productName;
        }

        @Override
        public String getProductType() {
            return productType;
        }

        @Override
        public String getProductName() {
            return productName;
        }

        @Override
        public String getProductCnName() {
            return productName;
        }

        /**
         * The server keeps each product's questions under its type.
         */
        @Override
        public String getProductServerPort() {
            return productType;
        }
    }
}
