/*
 * Declares the loading, connectivity and error feedback that every screen host must provide.
 */
package com.torletor.selfies.ui.login.base

interface BasicView {

    fun showLoad(visible: Int)

    fun startLoader()

    fun stopLoader()

    fun showNoConnection(visible: Int)

    fun showError(message: String)

    fun showInternetError(onRefreshResponse: () -> Unit)

}
