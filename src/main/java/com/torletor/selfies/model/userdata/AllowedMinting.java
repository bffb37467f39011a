/*
 * Gson maps one allowed option's JSON object onto id and name by their keys. Because id is a boxed
 * Integer, a missing key leaves null rather than zero, so unboxing it needs a check first.
 */
package com.torletor.selfies.model.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One minting option the user is allowed.
 */
public class AllowedMinting {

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
