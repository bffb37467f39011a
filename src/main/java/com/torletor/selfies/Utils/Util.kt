package com.torletor.selfies.Utils

import com.google.gson.Gson
import com.torletor.selfies.model.ErrorServer

import okhttp3.MediaType
import okhttp3.ResponseBody

import retrofit2.Response

object Util {
    const val BASE_URL = "https://www.app-backend.example/api/v1/"

    const val GRID_CARD = 350
    const val GRID_ITEMS = 250
    const val GRID_FILE = 113
    const val RC_SIGN_IN = 200
    const val SETTING_APP = "selfies"

    /** Shown when a request fails or its error answer carries no readable message. */
    const val ERROR_MESSAGE = "Something Went Wrong"

    /** The parsed error answer's message, or ERROR_MESSAGE where there is none. */
    @JvmStatic
    fun messageOf(error: ErrorServer?): String = error?.message ?: ERROR_MESSAGE

    /**
     * What a request that got no answer gives its observers: an error answer with the message as
     * JSON, which they show as they show the server's own.
     */
    fun <T> errorAnswer(code: Int, message: String): Response<T> = Response.error(code,
        ResponseBody.create(MediaType.parse("application/json"), Gson().toJson(mapOf("message" to message))))
}
