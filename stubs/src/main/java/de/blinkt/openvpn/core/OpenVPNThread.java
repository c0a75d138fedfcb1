// Stand-in for the OpenVPN engine library (de.blinkt.openvpn.core.OpenVPNThread): stop ends the
// connection; the engine's pending states are dropped and "DISCONNECT" is reported (status and the
// local "connectionState" broadcast).
package de.blinkt.openvpn.core;

public class OpenVPNThread {

    public static void stop() {
        OpenVPNService.disconnect();
    }
}
