/*
 * Passes each call straight through to the ApiService it is built with, adding no logic, caching
 * or threading, so every method returns the same cold Observable the Retrofit interface does and
 * no request is sent until it is subscribed. It covers every ApiService call except the three
 * multipart uploads. Parameter names and order match the interface, which also decides how each
 * value is sent.
 */
package com.torletor.selfies.api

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

class ApiHelper(private val apiService: ApiService) {
    /**
     * Wrapped in Response, so a rejected login still arrives in onNext with its status code and
     * error body; only a failure to get any answer at all reaches onError.
     */
    fun login(email: String, pass: String): Observable<Response<User>> {
        return apiService.login(email, pass)
    }

    fun getCheckOutUrl(mint_priority: String, debug_payment_1: String): Observable<Response<CoinBasePay>> {
        return apiService.getCheckOutUrl(mint_priority, debug_payment_1)
    }

    fun checkPayment(id: String): Observable<Response<CoinBaseStatus>> {
        return apiService.checkPayment(id)
    }

    fun wallets(type: String, serviceId: String): Observable<Response<Wallets>> {
        return apiService.wallets(type, serviceId)
    }

    fun paymentIntent(amount: String): Observable<Response<StripeModel>> {
        return apiService.paymentIntent(amount)
    }

    fun authCode(serverAuthCode: String): Observable<Response<User>> {
        return apiService.authCode(serverAuthCode)
    }

    /**
     * The Facebook access token is sent under the authCode query name, the same one the Google
     * call uses.
     */
    fun authCodeFacebook(accessToken: String): Observable<Response<User>> {
        return apiService.authCodeFacebook(accessToken)
    }

    fun register(name: String, email: String, pass: String): Observable<Response<User>> {
        return apiService.register(name, email, pass)
    }

    /**
     * Unlike most calls here, the body comes unwrapped: a non-2xx status arrives as an
     * HttpException through onError, not as a value. The same holds for downloadSelfie and logOut.
     */
    fun getUser(): Observable<UserData> {
        return apiService.getUser()
    }

    fun downloadSelfie(): Observable<Selfie> {
        return apiService.downloadSelfie()
    }

    fun forgotPassword(email: String): Observable<Response<ResetPassword>> {
        return apiService.forgotPassword(email)
    }

    fun passwordReset(code: String, email: String, pass: String): Observable<Response<ResetPassword>> {
        return apiService.passwordReset(code, email, pass)
    }

    fun profile(name: String, email: String, pass: String): Observable<Response<User>> {
        return apiService.profile(name, email, pass)
    }

    fun logOut(): Observable<UserData> {
        return apiService.logOut()
    }

    fun getRecent(): Observable<Response<RecentData>> {
        return apiService.getRecent()
    }

    fun getCollection(page: String): Observable<Response<MyCollection>> {
        return apiService.getCollection(page)
    }

    fun getUserCollection(id: String): Observable<Response<MyCollection>> {
        return apiService.getUserCollection(id)
    }

    fun setNft(id: String): Observable<Response<SuccessAnswer>> {
        return apiService.setNft(id)
    }

}
