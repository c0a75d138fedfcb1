/*
 * Reads a plain-text server list from a response body line by line, parses each kept line with
 * ServerParser, then publishes the list to App.serverList and caches it as JSON under
 * "list_server_free". Comment lines and US servers are dropped before the list is stored. The
 * reader and stream are closed in finally whether parsing succeeded or not, and failures only
 * reach onError, which prints them.
 */
package com.elrino.vpnapero3.ui.splash

import com.elrino.vpnapero3.App
import com.elrino.vpnapero3.model.Server
import com.elrino.vpnapero3.utils.AppPreferences
import com.elrino.vpnapero3.utils.ServerParser
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList

class ServerListObserver : SingleObserver<ResponseBody> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(responseBody: ResponseBody) {
        val serverListFree: MutableList<Server> = ArrayList()
        var bufferedReader: BufferedReader? = null
        var inputStream: InputStream? = null
        // Any exception stops parsing and goes to onError: nothing is published, and the cached
        // list stays.
        try {
            inputStream = responseBody.byteStream()
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) {
                // Lines starting with "*" or "#" are skipped before parsing, so ServerParser only
                // sees the other lines.
                if (line!!.startsWith("*")) continue
                if (line!!.startsWith("#")) {
                    continue
                }
                val server = ServerParser.parse(line!!)
                // A line whose parsed countryShort is exactly "US" is parsed but never added to
                // the list.
                if (server.countryShort == "US") continue
                serverListFree.add(server)
            }
        } catch (e: Exception) {
            onError(e)
            return
        } finally {
            // The finally block also runs after the return in catch. Close errors are swallowed so
            // they cannot turn a finished parse into a failure.
            try {
                bufferedReader?.close()
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
        // If every line was skipped, an empty list is still published and overwrites the cached
        // JSON. postValue lets this run off the main thread.
        App.serverList.postValue(serverListFree)
        AppPreferences.getInstance()
            .prefs.edit().putString("list_server_free", Gson().toJson(serverListFree)).apply()
    }

    /**
     * Errors are only printed; there is no retry, and the previous list and cache stay as they
     * were.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
