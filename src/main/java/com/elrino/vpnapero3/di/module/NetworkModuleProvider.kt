package com.elrino.vpnapero3.di.module

import javax.inject.Provider

/**
 * The cast is unchecked, so a T that doesn't match providerId fails only where the value is used.
 */
class NetworkModuleProvider<T>(private val module: AppModule, private val providerId: Int) : Provider<T> {

    // 0 provides Moshi, any other id the OkHttp client
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when(providerId) {
        0 -> module.provideMoshi()
        else -> module.provideOkHttpClient()
    } as T
}
