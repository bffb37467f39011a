/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation at
 * runtime; each method maps to one request, and every request asks for JSON through its Accept
 * header. Paths carry no leading slash, so they resolve beneath the path of the base URL instead
 * of replacing it. Calls marked FormUrlEncoded send their fields in the request body, the other
 * POSTs put their values in the URL query string, and the Multipart calls upload a file part
 * alongside named parts. Methods returning Response keep HTTP error statuses as values, the rest
 * signal them as errors.
 */
package com.torletor.selfies.api

import com.torletor.selfies.model.CoinBasePay
import com.torletor.selfies.model.CoinBaseStatus
import com.torletor.selfies.model.ResetPassword
import com.torletor.selfies.model.Selfie
import com.torletor.selfies.model.SuccessAnswer
import com.torletor.selfies.model.User
import com.torletor.selfies.model.loadselfies.Uploadedselfie
import com.torletor.selfies.model.mycollection.MyCollection
import com.torletor.selfies.model.recentdata.RecentData
import com.torletor.selfies.model.stripemodel.StripeModel
import com.torletor.selfies.model.userdata.UserData
import com.torletor.selfies.model.wallets.Wallets

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface describing the HTTP calls to the backend API.
 */
interface ApiService {


    @POST("login")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    fun login(
        @Field("email") email: String?, @Field("password") password: String?
    ): Observable<Response<User>>

    /**
     * A null argument drops that query parameter from the URL rather than sending an empty one;
     * the same holds for every nullable Query and Field here.
     */
    @POST("coinbase/get-checkout-url")
    @Headers("Accept: application/json")
    fun getCheckOutUrl(
        @Query("mint_priority") mint_priority: String?, @Query("debug_payment_1") debug_payment_1: String?
    ): Observable<Response<CoinBasePay>>

    @POST("coinbase/check-payment")
    @Headers("Accept: application/json")
    fun checkPayment(
        @Query("id") id: String?
    ): Observable<Response<CoinBaseStatus>>

    @POST("wallets")
    @Headers("Accept: application/json")
    fun wallets(
        @Query("type") type: String?, @Query("service_id") service_id: String?
    ): Observable<Response<Wallets>>

    @POST("stripe/payment-intent")
    @Headers("Accept: application/json")
    fun paymentIntent(
        @Query("type") amount: String?
    ): Observable<Response<StripeModel>>

    @POST("oauth/google")
    @Headers("Accept: application/json")
    fun authCode(
        @Query("authCode") authCode: String?
    ): Observable<Response<User>>

    @POST("oauth/facebook")
    @Headers("Accept: application/json")
    fun authCodeFacebook(
        @Query("authCode") authCode: String?
    ): Observable<Response<User>>

    @POST("register")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    fun register(
        @Field("name") name: String?, @Field("email") email: String?, @Field("password") password: String?
    ): Observable<Response<User>>

    @GET("auth/user")
    @Headers("Accept: application/json")
    fun getUser(): Observable<UserData>

    @POST("download-selfie")
    @Headers("Accept: application/json")
    fun downloadSelfie(): Observable<Selfie>

    @POST("password/email")
    @Headers("Accept: application/json")
    fun forgotPassword(
        @Query("email") email: String?
    ): Observable<Response<ResetPassword>>

    @POST("password/reset")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    fun passwordReset(
        @Field("code") code: String?, @Field("email") email: String?, @Field("password") password: String?
    ): Observable<Response<ResetPassword>>

    @POST("profile")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    fun profile(
        @Field("name") name: String?, @Field("email") email: String?, @Field("password") password: String?
    ): Observable<Response<User>>


    @POST("auth/logout")
    @Headers("Accept: application/json")
    fun logOut(): Observable<UserData>


    /**
     * The MultipartBody.Part brings its own form name and headers, so the Part annotation names
     * nothing; a null part is left out of the body.
     */
    @POST("selfie-toonify")
    @Headers("Accept: application/json")
    @Multipart
    fun sendAvatar(
        @Part file: MultipartBody.Part?
    ): Observable<Selfie>

    @GET("recent-selfies")
    @Headers("Accept: application/json")
    fun getRecent(): Observable<Response<RecentData>>


    /**
     * JvmSuppressWildcards keeps the map's value type free of the wildcard Kotlin would otherwise
     * emit, which Retrofit does not accept for a PartMap; each key becomes a part name.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("filters/cartoonize")
    fun sendAvatarEffect(
        @Part file: MultipartBody.Part?, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Observable<Selfie>

    /**
     * Returns Uploadedselfie rather than Selfie, unlike the other two uploads, and takes the same
     * file and named-part shape as sendAvatarEffect.
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("selfies")
    fun sendAvatarProfile(
        @Part file: MultipartBody.Part?, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody?>
    ): Observable<Uploadedselfie>

    @GET("collection")
    @Headers("Accept: application/json")
    fun getCollection(
        @Query("page") page: String?
    ): Observable<Response<MyCollection>>

    /**
     * The id is URL-encoded into the path segment; a null id fails the call with an error instead
     * of sending an empty segment.
     */
    @GET("collection/{user_id}")
    @Headers("Accept: application/json")
    fun getUserCollection(
        @Path("user_id") id: String?
    ): Observable<Response<MyCollection>>

    @POST("set-selfie-as-default/{selfie}")
    @Headers("Accept: application/json")
    fun setNft(
        @Path("selfie") id: String?
    ): Observable<Response<SuccessAnswer>>

}
