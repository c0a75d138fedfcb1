// Stand-in for the OpenVPN engine library (de.blinkt.openvpn.core.VpnStatus): initLogCache names
// the cache directory where the engine's log is kept; the stand-in keeps no log.
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    public static void initLogCache(File cacheDir) {
    }
}
