/*
 * Gson reads the saved wallet's id, type and service_id keys into these fields. service_id holds
 * the address, the same key the userdata Wallet maps to serviceId. A key that is absent leaves its
 * field null.
 */
package com.torletor.selfies.model.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The saved wallet: its id, type and address (service id).
 */
public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("service_id")
    @Expose
    private String serviceId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

}
