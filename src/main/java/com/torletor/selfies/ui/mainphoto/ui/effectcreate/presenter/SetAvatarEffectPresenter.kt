/*
 * Uploads an avatar image with its form fields and reports the result to a SetAvatarEffectView.
 * attachView must run first. sendAvatar then starts the loader and makes the upload call off the
 * main thread. When the reply or failure arrives, it runs on the main thread: a reply with data
 * goes to the view, and a failure goes to the error display inherited from BasePresenter. The
 * loader is stopped after each outcome.
 */
package com.torletor.selfies.ui.mainphoto.ui.effectcreate.presenter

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
import okhttp3.RequestBody

class SetAvatarEffectPresenter (basicView: BasicView) : BasePresenter(basicView) {

    private lateinit var view: SetAvatarEffectView
    private var apiService: ApiService = RetrofitClient.ServiceBuilder.buildService()

    /**
     * view is lateinit, so attachView must run before sendAvatar, or reading view throws
     * UninitializedPropertyAccessException. A request's result goes to the view attached when it
     * was sent.
     */
    fun attachView(view: SetAvatarEffectView) {
        this.view = view
    }

    fun sendAvatar(file: MultipartBody.Part, params: Map<String, RequestBody>){
        startLoader()
        val view = this.view
         // The request runs on an io thread, and both callbacks run on the main thread, so the
         // view and the loader are only touched there.
         CompositeDisposable().add(
                 apiService.sendAvatarEffect(file, params)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe(
                         { selfie: Selfie ->
                             if (!TextUtils.isEmpty(selfie.data))
                             {
                                 // Only a reply whose data is non-empty counts as success. If data
                                 // is null or empty, the view is not called and only the loader
                                 // stops.
                                 view.SetAvatarSuccess(selfie)
                                 stopLoader()
                             }else{
                                 stopLoader()
                             }
                         })
                 {
                     // Timeouts and unknown hosts go through showInternetError, which gets a block
                     // that shows the failure's text. Other failures are logged and their text is
                     // shown directly.
                     if (it is SocketTimeoutException || it is UnknownHostException) {
                         showInternetError {
                             showError(it.localizedMessage ?: it.toString())
                         }
                     } else{
                         Log.e("Error avatar", it.message.toString())
                         showError(it.localizedMessage ?: it.toString())
                     }
                     // The loader started at the beginning of sendAvatar is stopped after either
                     // error branch.
                     stopLoader()
                 })
    }
}
