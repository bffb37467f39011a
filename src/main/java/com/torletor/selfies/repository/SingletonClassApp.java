/*
 * Keeps process-wide app state in one lazily created instance. That state covers session data such
 * as the bearer token and user data, UI flags, and maps of bitmaps and URIs keyed by Integer.
 * Every field is public and is read or written directly with no locking; only creation of the
 * instance is thread-guarded.
 */
package com.torletor.selfies.repository;

import android.graphics.Bitmap;
import android.net.Uri;

import com.torletor.selfies.model.userdata.UserData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SingletonClassApp implements Serializable {
    public boolean forgotPass = false;
    public String link_nft = null;
    public boolean start_app = false;
    public int mitting = 0;
    public boolean email_verifications = true;

    public Map<Integer, Bitmap> bitmaps_effect = new HashMap<>();


    public Map<Integer, Uri> setUriFileList = new HashMap<>();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SingletonClassApp sSoleInstance;

    public UserData userData = new UserData();
    public String bearer_token;

    public String wallet = "";
    public String type = "";

    public boolean setNewPhoto = false;

    public boolean load_good = false;

    public boolean minting_finish = false;
    public boolean load_avatar = false;

    public Bitmap user_avatar_bitmap;

    public String contractId;

    private SingletonClassApp() {

        // Blocks a second instance made through reflection once one already exists.
        if (sSoleInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the "
                    + "single instance of this class.");
        }
    }

    public static SingletonClassApp getInstance() {
        if (sSoleInstance == null) {
            synchronized (
                    SingletonClassApp.class) {
                if (sSoleInstance == null) sSoleInstance = new SingletonClassApp();
            }
        }
        return sSoleInstance;
    }

    /**
     * Deserialization returns the existing instance, so a serialized copy never becomes a second
     * singleton.
     */
    protected SingletonClassApp readResolve() {
        return getInstance();
    }
}
