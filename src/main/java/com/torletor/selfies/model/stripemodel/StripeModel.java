/*
 * Gson reads the payment-intent answer into data, a nested Data holding id and client_secret.
 * CheckoutActivity.payIntent reads only data.id. It keeps that id in memory for Google Pay, or
 * saves it under payment_id for a card.
 */
package com.torletor.selfies.model.stripemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Stripe payment intent made for a checkout.
 */
public class StripeModel {

    /**
     * Filled from the top-level data key and left null when that key is absent.
     */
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
     * The payment intent's id and the client secret that confirms it.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("client_secret")
        @Expose
        private String clientSecret;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClientSecret() {
            return clientSecret;
        }

        public void setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
        }

    }

}
