/*
 * Maps one entry of a recent-items response with Gson, binding each field to its JSON key. The
 * nested user object is parsed into a User by the same rules. Getters and setters only pass values
 * through, and any key absent from the JSON leaves its field null.
 */
package com.torletor.selfies.model.recentdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("etherscan_url")
    @Expose
    private String etherscan_url;

    public String getEtherscan_url() {
        return etherscan_url;
    }

    public void setEtherscan_url(String etherscan_url) {
        this.etherscan_url = etherscan_url;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Boxed Integer that is null when the key is missing, so unboxing it directly would throw.
     */
    @SerializedName("in_recent")
    @Expose
    private Integer inRecent;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getInRecent() {
        return inRecent;
    }

    public void setInRecent(Integer inRecent) {
        this.inRecent = inRecent;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
