package com.torletor.selfies.api

import com.google.gson.GsonBuilder
import com.torletor.selfies.Utils.Util.BASE_URL
import com.torletor.selfies.repository.SingletonClassApp

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Its a singleton object.
 * We create a single retrofit instance and single `ApiService` instance
 */
object RetrofitClient {
    /**
     * Builds the Gson converter, the OkHttp client that adds the bearer token
     * to every request, and the Retrofit `ApiService` instance.
     */
    object ServiceBuilder {
        /** Creating Http logging interceptor */
        private val interceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)

        /** creating gson builder */
        private var gson = GsonBuilder()
            .setLenient()
            .create()

        /** Creating HTTP client (HTTP client is needed to make all the HTTP call from Retrofit instance)   */
        private var client = OkHttpClient
            .Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val original = chain.request()
                val request = original.newBuilder()
                    .header("Authorization", "Bearer " + SingletonClassApp.getInstance().bearer_token)
                    .build()
                chain.proceed(request)
            }).build()
        private val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("selfies.base_url", BASE_URL))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(
                ApiService::class.java
            )

        //            get the ApiService instance
        fun buildService(): ApiService {
            return retrofit
        }
    }
}
