/*
 * Single-method callback that passes an int position to its implementer.
 */
package com.torletor.selfies.ui.mainphoto.menuinterface;

public interface GoMenuInterface {

    void goMenuCallBack(int position);

}
