// Stand-in for the OpenVPN engine library (de.blinkt.openvpn.core.VpnStatus): initLogCache names
// the cache directory where the engine's log is kept; the stand-in appends each state it reports.
package de.blinkt.openvpn.core;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class VpnStatus {
    static final String LOG_FILE = "vpnlog.txt";
    private static File logFile;

    public static void initLogCache(File cacheDir) {
        logFile = new File(cacheDir, LOG_FILE);
    }

    static synchronized void log(String line) {
        if (logFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException ignored) {
            // A log that cannot be written does not stop the engine.
        }
    }
}
