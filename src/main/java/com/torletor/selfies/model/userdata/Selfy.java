/*
 * Gson fills id and url from one selfie's JSON object. The Integer id stays null, not zero, when
 * its key is missing, so callers must check it before unboxing.
 */
package com.torletor.selfies.model.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's selfies: its id and image URL.
 */
public class Selfy {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
