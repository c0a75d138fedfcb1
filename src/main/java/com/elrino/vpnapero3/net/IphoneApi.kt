/*
 * Declares one Retrofit GET request whose raw response body arrives through an RxJava Single.
 */
package com.elrino.vpnapero3.net

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET

interface IphoneApi {
    @GET("api/iphone/")
    fun fetchIphoneData(): Single<ResponseBody>
}
