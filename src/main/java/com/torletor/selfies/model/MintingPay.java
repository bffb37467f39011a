package com.torletor.selfies.model;

/**
 * The mint options chosen at checkout, sent with the upload. Not read from JSON.
 */
public class MintingPay {

    public String in_recent;

    public String mint_priority;

}
