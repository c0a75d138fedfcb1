package com.elrino.vpnapero3.di.module

import com.elrino.vpnapero3.net.IphoneApi
import javax.inject.Provider
import retrofit2.Retrofit

class VpnApiProvider(private val module: AppModule, private val retrofitBuilder: Provider<Retrofit.Builder>) : Provider<IphoneApi> {

    /**
     * Each call builds a new Retrofit and IphoneApi; Retrofit requires the base URL to end in a
     * slash. The system property vpn.api.base.url points the app at another server-list host.
     */
    override fun get(): IphoneApi = retrofitBuilder.get()
        .baseUrl(System.getProperty("vpn.api.base.url", "https://www.vpngate.net/")!!)
        .build()
        .create(IphoneApi::class.java)
}
