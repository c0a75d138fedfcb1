package com.elrino.vpnapero3.di.module

import com.elrino.vpnapero3.net.VpnApi
import javax.inject.Provider
import retrofit2.Retrofit

class VpnApiProvider(private val module: AppModule, private val retrofitBuilder: Provider<Retrofit.Builder>) : Provider<VpnApi> {

    /**
     * Each call builds a new Retrofit and VpnApi; Retrofit requires the base URL to end in a
     * slash.
     */
    override fun get(): VpnApi = retrofitBuilder.get()
        .baseUrl("https://www.vpngate.net/")
        .build()
        .create(VpnApi::class.java)
}
