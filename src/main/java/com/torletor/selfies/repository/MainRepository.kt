/*
 * Passes each call straight to ApiHelper with the same arguments in the same order and returns its
 * RxJava Observable unchanged. No caching, threading or error handling happens here, so
 * subscribers pick schedulers and handle failures. Most calls emit a retrofit Response, which lets
 * callers read the HTTP status before the body. getUser, downloadSelfie and logOut instead emit
 * the model type directly.
 */
package com.torletor.selfies.repository

import com.torletor.selfies.api.ApiHelper
import com.torletor.selfies.model.CoinBasePay
import com.torletor.selfies.model.CoinBaseStatus
import com.torletor.selfies.model.ResetPassword
import com.torletor.selfies.model.Selfie
import com.torletor.selfies.model.SuccessAnswer
import com.torletor.selfies.model.User
import com.torletor.selfies.model.mycollection.MyCollection
import com.torletor.selfies.model.recentdata.RecentData
import com.torletor.selfies.model.stripemodel.StripeModel
import com.torletor.selfies.model.userdata.UserData
import com.torletor.selfies.model.wallets.Wallets

import io.reactivex.Observable

import retrofit2.Response

/**
 * Each instance only wraps the ApiHelper passed in, and ViewModelFactory builds a new one for
 * every view model.
 */
class MainRepository(private val apiHelper: ApiHelper){
    fun login(mail: String, pass: String) : Observable<Response<User>>  = apiHelper.login(mail,pass)

    /**
     * Both strings are forwarded as given, with mint_priority first. Their meaning is settled by
     * ApiHelper.
     */
    fun getCheckOutUrl(mint_priority: String,debug_payment_1: String) : Observable<Response<CoinBasePay>>  = apiHelper.getCheckOutUrl(mint_priority,debug_payment_1)
    fun checkPayment(id: String) : Observable<Response<CoinBaseStatus>>  = apiHelper.checkPayment(id)
    fun wallets(type: String,serviceId: String) : Observable<Response<Wallets>>  = apiHelper.wallets(type,serviceId)

    /**
     * Sign-in with an auth code, which yields a User response just as login does.
     */
    fun authCode(serverAuthCode: String) : Observable<Response<User>>  = apiHelper.authCode(serverAuthCode)
    fun paymentIntent(amount: String) : Observable<Response<StripeModel>>  = apiHelper.paymentIntent(amount)
    /**
     * Uses a Facebook access token in place of a mail and password, again yielding a User
     * response.
     */
    fun authCodeFacebook(accessToken: String) : Observable<Response<User>>  = apiHelper.authCodeFacebook(accessToken)
    fun forgotPassword(mail: String) : Observable<Response<ResetPassword>>  = apiHelper.forgotPassword(mail)
    /**
     * Takes the code plus the mail and new password, for use after forgotPassword.
     */
    fun passwordReset(code: String, mail: String, pass: String) : Observable<Response<ResetPassword>>  = apiHelper.passwordReset(code,mail,pass)
    fun register(name: String, mail: String, pass: String) : Observable<Response<User>>  = apiHelper.register(name, mail, pass)
    fun profile(name: String, mail: String, pass: String) : Observable<Response<User>>  = apiHelper.profile(name, mail, pass)
    /**
     * Emits UserData without a Response wrapper, so subscribers get no status code from this call.
     */
    fun getUser() : Observable<UserData>  = apiHelper.getUser()
    fun downloadSelfie() : Observable<Selfie>  = apiHelper.downloadSelfie()
    fun getRecent() : Observable<Response<RecentData>>  = apiHelper.getRecent()
    /**
     * The page number travels as a String and is not parsed or checked here.
     */
    fun getCollection(page: String) : Observable<Response<MyCollection>>  = apiHelper.getCollection(page)
    fun getUserCollection(id: String) : Observable<Response<MyCollection>>  = apiHelper.getUserCollection(id)
    fun setNft(id: String) : Observable<Response<SuccessAnswer>>  = apiHelper.setNft(id)

    /**
     * Like getUser, this emits UserData directly rather than a Response.
     */
    fun logOut() : Observable<UserData>  = apiHelper.logOut()
}
