/*
 * Rebuilds the connect-result screen's navigation arguments from a Bundle and exposes them as a
 * typed server and a status flag. fromBundle copies both required keys into the arguments map. It
 * throws IllegalArgumentException when either key is missing or the server is null. The getters,
 * equals, hashCode and toString then read only that map, so two instances built from the same
 * server and status compare equal.
 */
package com.elrino.vpnapero3.ui.connectresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.elrino.vpnapero3.model.Server;

import java.io.Serializable;
import java.util.HashMap;

public class ConnectResultFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ConnectResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConnectResultFragmentArgs __result = new ConnectResultFragmentArgs();
    // Uses this app's class loader before reading, so the stored Server value can be rebuilt as an
    // app class.
    bundle.setClassLoader(ConnectResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("server")) {
      // This tests the Server class, not the value, so the result is the same on every call. The
      // else branch runs only if Server implements neither interface.
      if (Parcelable.class.isAssignableFrom(Server.class) || Serializable.class.isAssignableFrom(Server.class)) {
        // The key was checked above, so a null here means a null value was stored under it.
        Server server = (Server) bundle.get("server");
        if (server == null) {
          throw new IllegalArgumentException("Argument \"server\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("server", server);
      } else {
        throw new UnsupportedOperationException(Server.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"server\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("status")) {
      boolean status;
      // Read only after containsKey, because getBoolean returns false for a missing key and could
      // not tell a missing status from a false one.
      status = bundle.getBoolean("status");
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Server getServer() {
    return (Server) arguments.get("server");
  }

  @SuppressWarnings("unchecked")
  public boolean getStatus() {
    // Unboxes the stored Boolean; an instance made by fromBundle always holds this key.
    return (boolean) arguments.get("status");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ConnectResultFragmentArgs.class != object.getClass()) {
        return false;
    }
    ConnectResultFragmentArgs that = (ConnectResultFragmentArgs) object;
    if (arguments.containsKey("server") != that.arguments.containsKey("server")) {
      return false;
    }
    if (getServer() != null ? !getServer().equals(that.getServer()) : that.getServer() != null) {
      return false;
    }
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    return getStatus() == that.getStatus();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a server hash of 5 with status true gives 31*1+5 = 36, then 31*36+1 = 1117.
    result = 31 * result + (getServer() != null ? getServer().hashCode() : 0);
    result = 31 * result + (getStatus() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConnectResultFragmentArgs{"
        + "server=" + getServer()
        + ", status=" + getStatus()
        + "}";
  }
}
