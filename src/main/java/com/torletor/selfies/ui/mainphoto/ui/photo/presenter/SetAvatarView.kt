/*
 * Callback through which SetAvatarPresenter hands a successful avatar upload to the view.
 */
package com.torletor.selfies.ui.mainphoto.ui.photo.presenter

import com.torletor.selfies.model.Selfie

interface SetAvatarView {
    fun SetAvatarSuccess(avatar: Selfie)
}
