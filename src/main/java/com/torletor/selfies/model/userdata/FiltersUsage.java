/*
 * Gson mapping for a filters-usage object whose one key, cartoonize, is read into a boxed Integer
 * that stays null when absent.
 */
package com.torletor.selfies.model.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FiltersUsage {

    @SerializedName("cartoonize")
    @Expose
    private Integer cartoonize;

    public Integer getCartoonize() {
        return cartoonize;
    }

    public void setCartoonize(Integer cartoonize) {
        this.cartoonize = cartoonize;
    }

}
