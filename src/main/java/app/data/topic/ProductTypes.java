package app.data.topic;

import android.content.Context;

import com.tellenix.contract.AppComponent;

import java.util.Arrays;

/** The product whose question bank is shown. */
public final class ProductTypes {
    private ProductTypes() {
    }

    /** The app's current product; one the shipped bank lacks falls back to the bank's first product. */
    public static String current(Context context) {
        AppComponent component = AppComponent.obtain(context);
        return orShipped(context, component == null ? null : component.getAppInfoBridge().getProductInfo().getProductType());
    }

    public static String orShipped(Context context, String productType) {
        String[] products = ChapterStore.getInstance(context).getProducts();
        if (productType != null && Arrays.asList(products).contains(productType)) {
            return productType;
        }
        return products.length == 0 ? "" : products[0];
    }
}
