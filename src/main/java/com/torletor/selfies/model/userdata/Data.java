/*
 * Parses the data object of a user response with Gson, mapping each snake_case JSON key to a
 * field. Wallet, Selfy and AllowedMinting objects are nested by the same rules. Accessors only
 * read and write fields, without validation. Fields absent from the JSON stay null, including both
 * lists, which start as null rather than empty, so callers must check before iterating.
 */
package com.torletor.selfies.model.userdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * contract_address and email_verified_at keep the JSON spelling in their Java names, so their
     * accessors carry underscores too.
     */
    @SerializedName("contract_address")
    @Expose
    private String  contract_address;

    public String getContract_address() {
        return contract_address;
    }

    public void setContract_address(String contract_address) {
        this.contract_address = contract_address;
    }

    @SerializedName("email_verified_at")
    @Expose
    private String  email_verified_at;

    public String getEmail_verified_at() {
        return email_verified_at;
    }

    public void setEmail_verified_at(String email_verified_at) {
        this.email_verified_at = email_verified_at;
    }

    /**
     * Declared as String, while the collection and recent records use Integer ids. Gson's String
     * adapter also accepts a JSON number here and stores its text, so an id of 42 arrives as "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Object-typed fields such as this one and payedSelfies hold whatever Gson builds from the raw
     * JSON value: null, a String, a Double, a List or a map.
     */
    @SerializedName("stripe_id")
    @Expose
    private Object stripeId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Boxed so that a missing or null avatar_nft_id stays null instead of defaulting to 0.
     */
    @SerializedName("avatar_nft_id")
    @Expose
    private Integer avatarNftId;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("wallet")
    @Expose
    private Wallet wallet;
    @SerializedName("discount")
    @Expose
    private String discount;
    /**
     * Null here means the key was missing or null in the JSON. An empty array yields an empty list
     * instead.
     */
    @SerializedName("selfies")
    @Expose
    private List<Selfy> selfies = null;
    @SerializedName("allowed_minting")
    @Expose
    private List<AllowedMinting> allowedMinting = null;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("payed_selfies")
    @Expose
    private Object payedSelfies;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getStripeId() {
        return stripeId;
    }

    public void setStripeId(Object stripeId) {
        this.stripeId = stripeId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getAvatarNftId() {
        return avatarNftId;
    }

    public void setAvatarNftId(Integer avatarNftId) {
        this.avatarNftId = avatarNftId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<Selfy> getSelfies() {
        return selfies;
    }

    public void setSelfies(List<Selfy> selfies) {
        this.selfies = selfies;
    }

    public List<AllowedMinting> getAllowedMinting() {
        return allowedMinting;
    }

    public void setAllowedMinting(List<AllowedMinting> allowedMinting) {
        this.allowedMinting = allowedMinting;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getPayedSelfies() {
        return payedSelfies;
    }

    public void setPayedSelfies(Object payedSelfies) {
        this.payedSelfies = payedSelfies;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
