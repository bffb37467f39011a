/*
 * Uploads one multipart image through ApiService and reports the outcome to a SetAvatarView and to
 * the loader and error helpers inherited from BasePresenter. attachView must run before a response
 * arrives, because the success branch reads the lateinit view. The request is subscribed on the io
 * scheduler and its result is handled on the main thread. The loader is started before the request
 * and stopped on every exit path: success, empty data, and error.
 */
package com.torletor.selfies.ui.mainphoto.ui.photo.presenter

import android.text.TextUtils
import android.util.Log

import com.torletor.selfies.api.ApiService
import com.torletor.selfies.api.RetrofitClient
import com.torletor.selfies.model.Selfie
import com.torletor.selfies.ui.login.base.BasePresenter
import com.torletor.selfies.ui.login.base.BasicView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.MultipartBody

class SetAvatarPresenter(basicView: BasicView) : BasePresenter(basicView){
    /**
     * Reading this before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var  view: SetAvatarView
    private val apiService: ApiService = RetrofitClient.ServiceBuilder.buildService()
    fun attachView(view: SetAvatarView) {
        this.view = view
    }

    fun sendAvatar(file: MultipartBody.Part) {
        startLoader()
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(
            apiService.sendAvatar(file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response:Selfie ->
                    if (!TextUtils.isEmpty(response.data)) {
                        // Only a non-empty data field counts as success, and TextUtils.isEmpty
                        // treats null as empty. Otherwise the loader just stops and the view gets
                        // no callback.
                        view.SetAvatarSuccess(response)
                        stopLoader()
                        return@subscribe
                    }
                    stopLoader()
                }) { t ->
                    when (t) {
                        is SocketTimeoutException, is UnknownHostException -> {
                            // Timeouts and unresolved hosts go to showInternetError, together with
                            // a lambda that passes the exception's message to showError.
                            showInternetError({ showError(t.localizedMessage) })
                        }
                        else -> {
                            Log.e("Error avatar", t.message.toString())
                            // Falls back to toString when localizedMessage is null, so showError
                            // always receives text.
                            showError(t.localizedMessage ?: t.toString())
                        }
                    }; stopLoader()
                }
        )
    }

}
