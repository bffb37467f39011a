/*
 * Gson maps the owner's id and name keys onto these fields. When a key is missing its field stays
 * null rather than zero or empty, since Integer and String start as null.
 */
package com.torletor.selfies.model.recentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The owner of a recent item.
 */
public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
