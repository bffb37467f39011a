/*
 * Uploads a profile avatar and requests a selfie download through the Retrofit service, wrapping
 * each request in the base presenter's loader, error and retry helpers. Each request runs on the
 * IO scheduler and reports back on the Android main thread. An upload whose response id is
 * non-empty is handed to the attached SetAvatarProfileView, so attachView must be called before
 * sendAvatar gets a response.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.presenter

import android.text.TextUtils
import android.util.Log

import com.torletor.selfies.api.RetrofitClient
import com.torletor.selfies.ui.login.base.BasePresenter
import com.torletor.selfies.ui.login.base.BasicView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SetAvatarProfilePresenter(basicView: BasicView) : BasePresenter(basicView) {
    /**
     * Set only by attachView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: SetAvatarProfileView
    private val apiService = RetrofitClient.ServiceBuilder.buildService()
    fun attachView(view: SetAvatarProfileView) {
        this.view = view
    }

    fun sendAvatar(
        file: MultipartBody.Part,
        params: Map<String, RequestBody>
    ) {
        startLoader()
        CompositeDisposable()
            .add(apiService.sendAvatarProfile(file, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The view is told only when the id's text is non-empty; otherwise the loader
                    // just stops.
                    if (!TextUtils.isEmpty(it.data.id.toString())) {
                        view.SetAvatarSuccess(it)
                        stopLoader()
                    }else{
                        stopLoader()
                    }
                }, {
                    // Timeouts and unresolved hosts count as connectivity failures, and the retry
                    // lambda resends the same file and params.
                    if (it is SocketTimeoutException || it is UnknownHostException) {
                        showInternetError {
                            sendAvatar(file, params)
                        }
                    } else {
                        Log.e("Error avatar", it.message.toString())
                        showError(it.localizedMessage)
                    }
                    stopLoader()
                })

            )
    }
    fun downloadAvatar(
    ) {
        startLoader()
        CompositeDisposable()
            .add(apiService.downloadSelfie()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Empty or not, the downloaded data only stops the loader.
                    if (!TextUtils.isEmpty(it.data)) {
                        stopLoader()
                    }else{
                        stopLoader()
                    }
                }, {
                    if (it is SocketTimeoutException || it is UnknownHostException) {
                        showInternetError {
                            downloadAvatar()
                        }
                    } else {
                        Log.e("Error avatar", it.message.toString())
                        showError(it.localizedMessage)
                    }
                    stopLoader()
                })

            )
    }
}
