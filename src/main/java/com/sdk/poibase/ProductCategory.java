/*
 * Holds one mutable category string in a double-checked-locking singleton, starting at "default".
 * matches treats a null, empty or "default" argument as asking whether the current category is
 * anything other than "default", and any other argument as an exact match.
 */
package com.sdk.poibase;

import android.text.TextUtils;

/**
 * @Description: 缓存当前的product_category
 */
public class ProductCategory {

    private static volatile ProductCategory instance;
    public static String allCategory = "all";
    public static String defaultCategory = "default";
    /**
     * A public field with no setter logic; callers assign it directly.
     */
    public String category;

    private ProductCategory() {
        category = defaultCategory;
    }

    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized(ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    /**
     * Examples: with the current category "all", matches(null), matches("default") and
     * matches("all") give true, and matches("x") gives false. With "default" current,
     * matches(null) and matches("default") both give false.
     */
    public boolean matches(String category) {
        if (TextUtils.isEmpty(category)) {
            /*不指定category，默认判定为 default:对应的策略为 non-default */
            return !defaultCategory.equals(this.category);
        }
        if (defaultCategory.equals(category)) {
            /*指定 default：对应的策略同样为 non-default */
           return  !category.equals(this.category);
        }
        return category.equals(this.category);
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
