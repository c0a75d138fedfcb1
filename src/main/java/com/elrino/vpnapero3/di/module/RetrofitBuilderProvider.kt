/*
 * Supplies a Retrofit builder from AppModule, calling both the Moshi and OkHttp providers on every
 * get.
 */
package com.elrino.vpnapero3.di.module

import com.squareup.moshi.Moshi
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitBuilderProvider(private val module: AppModule,
                              private val moshi: Provider<Moshi>,
                              private val okHttpClient: Provider<OkHttpClient>) : Provider<Retrofit.Builder> {

    override fun get(): Retrofit.Builder = module.provideRetrofitBuilder(moshi.get(), okHttpClient.get())
}
