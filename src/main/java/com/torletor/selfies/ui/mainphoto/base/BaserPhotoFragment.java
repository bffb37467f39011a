/*
 * Base fragment whose public mainPhotoActivity field is set, in the constructor, to a
 * MainPhotoActivity that the fragment creates itself.
 */
package com.torletor.selfies.ui.mainphoto.base;

import androidx.fragment.app.Fragment;

import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;

public class BaserPhotoFragment extends Fragment {
    public MainPhotoActivity mainPhotoActivity;

    public BaserPhotoFragment() {
        mainPhotoActivity = new MainPhotoActivity();
    }

}
