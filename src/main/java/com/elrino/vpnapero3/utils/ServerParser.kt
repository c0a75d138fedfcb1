package com.elrino.vpnapero3.utils

import android.util.Base64
import com.elrino.vpnapero3.model.Server

/**
 * Reads one data line of the VPN Gate server list (HostName, IP, Score, Ping, Speed, CountryLong,
 * CountryShort, NumVpnSessions, Uptime, TotalUsers, TotalTraffic, LogType, Operator, Message,
 * OpenVPN_ConfigData_Base64) into a free server. A short line throws, and the caller stops there.
 */
object ServerParser {
    @JvmStatic
    fun parse(line: String): Server {
        val columns = line.split(",")
        val server = Server()
        server.countryLong = columns[5]
        server.countryShort = columns[6]
        server.oVpnConfigData = String(Base64.decode(columns[14], Base64.DEFAULT))
        return server
    }
}
