package com.torletor.selfies.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Coinbase charge made for a checkout: its id and the hosted checkout page.
 */
public class CoinBasePay {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The charge's id and hosted checkout URL.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("hosted_url")
        @Expose
        private String hostedUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHostedUrl() {
            return hostedUrl;
        }

        public void setHostedUrl(String hostedUrl) {
            this.hostedUrl = hostedUrl;
        }

    }

}
