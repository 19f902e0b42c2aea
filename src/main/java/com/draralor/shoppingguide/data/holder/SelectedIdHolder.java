/*
 * Process-wide static holder of the selected id. Every caller shares one value, which starts at
 * "-1".
 */
package com.draralor.shoppingguide.data.holder;

/**
 * The id selected on the home page, shared by its pages. "-1" means none.
 */
public class SelectedIdHolder {
    private static String id = "-1";

    /**
     * The value is overwritten with no check, so null or any other string is stored as given.
     */
    public static void setId(String id) {
        SelectedIdHolder.id = id;
    }
}
