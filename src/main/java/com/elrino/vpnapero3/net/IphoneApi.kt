package com.elrino.vpnapero3.net

import io.reactivex.i
import okhttp3.h0
import retrofit2.http.f

interface IphoneApi {
    /**
     * Path is relative, so it is resolved against the client's base URL.
     */
    @f("api/iphone/")
    fun fetchIphoneData(): i<h0>
}
