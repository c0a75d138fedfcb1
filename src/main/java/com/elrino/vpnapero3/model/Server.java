package com.elrino.vpnapero3.model;

import java.io.Serializable;

/**
 * A VPN server: its country and its OpenVPN client profile. Serializable so that navigation
 * arguments and Gson can carry it.
 */
public class Server implements Serializable {
    public String countryLong;
    public String countryShort;
    public String oVpnConfigData;
    public boolean isVip;
    public String flagUrl;

    public Server() {
    }

    /** A VIP server from the remote config list. */
    public Server(ServerVip vip) {
        countryLong = vip.countryLong;
        countryShort = vip.countryShort;
        oVpnConfigData = vip.ovpn;
        isVip = true;
    }

    public String getCountryLong() {
        return countryLong;
    }

    public String getOVpnConfigData() {
        return oVpnConfigData;
    }

    public String getDisplayName() {
        return countryLong;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
