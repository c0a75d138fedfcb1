// Stand-in for the OpenVPN engine library (de.blinkt.openvpn, ics-openvpn): OpenVpnApi.startVpn.
// A device stand-in: it moves no traffic; it checks the profile and reports the engine's states.
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    /**
     * Starts a connection with an inline OpenVPN profile. A profile without a "remote <host>" line
     * is refused with a RemoteException; otherwise the states follow through the local
     * "connectionState" broadcast (see OpenVPNService).
     */
    public static void startVpn(Context context, String inlineConfig, String sCountry, String userName,
                                String pw) throws RemoteException {
        String host = remoteHost(inlineConfig);
        if (host == null) {
            throw new RemoteException("The profile has no remote line");
        }
        OpenVPNService.connect(context);
    }

    /** The host of the profile's first "remote" line, or null when it has none. */
    private static String remoteHost(String config) {
        if (config == null) {
            return null;
        }
        for (String line : config.split("\\r?\\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length >= 2 && words[0].equals("remote")) {
                return words[1];
            }
        }
        return null;
    }
}
