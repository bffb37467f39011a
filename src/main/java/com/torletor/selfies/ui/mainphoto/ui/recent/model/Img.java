/*
 * Holds an image's url and name as two public fields set by the constructor.
 */
package com.torletor.selfies.ui.mainphoto.ui.recent.model;

public class Img {
    public String url;
    public String name;

    public Img(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
