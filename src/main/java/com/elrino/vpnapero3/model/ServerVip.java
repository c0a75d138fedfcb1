package com.elrino.vpnapero3.model;

/**
 * One entry of the remote config list list_server_vip, as Gson reads it.
 */
public class ServerVip {
    public String countryLong;
    public String countryShort;
    public String ovpn;
}
