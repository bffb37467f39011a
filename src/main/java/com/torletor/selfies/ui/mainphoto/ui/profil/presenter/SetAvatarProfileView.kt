/*
 * Callback through which the presenter delivers the uploaded avatar after success.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.presenter

import com.torletor.selfies.model.loadselfies.Uploadedselfie

interface SetAvatarProfileView {
    fun SetAvatarSuccess(avatar: Uploadedselfie)
}
