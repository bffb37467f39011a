/*
 * Callback the presenter uses to pass a successful avatar reply to its screen.
 */
package com.torletor.selfies.ui.mainphoto.ui.effectcreate.presenter

import com.torletor.selfies.model.Selfie

interface SetAvatarEffectView {
    fun SetAvatarSuccess(avatar: Selfie)
}
