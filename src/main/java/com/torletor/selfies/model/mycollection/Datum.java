/*
 * Holds one item of a collection response as parsed by Gson. Each field is bound to its snake_case
 * JSON key through @SerializedName, and @Expose keeps it in play when Gson is built to skip
 * unexposed fields. The accessors only read and write the fields, with no checks or conversion.
 * Boxed Integer fields stay null when the key is missing or null in the JSON, so callers must
 * null-check before unboxing.
 */
package com.torletor.selfies.model.mycollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Unlike the other fields, this Java name keeps the JSON key's snake_case spelling, so its
     * accessors are named getEtherscan_url and setEtherscan_url.
     */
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
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: null, a String, a Double for any
     * number, a List for an array or a map for an object. ipfsMeta and ipfsImage below work the
     * same way.
     */
    @SerializedName("discount_id")
    @Expose
    private Object discountId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("in_recent")
    @Expose
    private Integer inRecent;
    @SerializedName("nft_id")
    @Expose
    private Integer nftId;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("ipfs_meta")
    @Expose
    private Object ipfsMeta;
    @SerializedName("ipfs_image")
    @Expose
    private Object ipfsImage;
    /**
     * Timestamps are kept as the raw JSON text, and nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Object getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Object discountId) {
        this.discountId = discountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getInRecent() {
        return inRecent;
    }

    public void setInRecent(Integer inRecent) {
        this.inRecent = inRecent;
    }

    public Integer getNftId() {
        return nftId;
    }

    public void setNftId(Integer nftId) {
        this.nftId = nftId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Object getIpfsMeta() {
        return ipfsMeta;
    }

    public void setIpfsMeta(Object ipfsMeta) {
        this.ipfsMeta = ipfsMeta;
    }

    public Object getIpfsImage() {
        return ipfsImage;
    }

    public void setIpfsImage(Object ipfsImage) {
        this.ipfsImage = ipfsImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
