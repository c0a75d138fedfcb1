/*
 * Builds the navigation action from the second home screen to the connect-result screen, carrying
 * the chosen server and a status flag. toConnectResult rejects a null server and stores both
 * values in a map. getArguments later writes them into a fresh Bundle under the "server" and
 * "status" keys that ConnectResultFragmentArgs.fromBundle reads back. The action id is fixed, so
 * equals and hashCode vary only with the two arguments.
 */
package com.elrino.vpnapero3.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.elrino.vpnapero3.model.Server;
import com.free.vpn.proxy.unblock.vpnpro.R;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragment2Directions {
  @NonNull
  public static ActionHomeFragment2ToConnectResultFragment toConnectResult(@NonNull Server server,
      boolean status) {
    return new ActionHomeFragment2ToConnectResultFragment(server, status);
  }

  public static class ActionHomeFragment2ToConnectResultFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragment2ToConnectResultFragment(@NonNull Server server, boolean status) {
      // Checked at runtime because the @NonNull annotation alone does not stop Java callers from
      // passing null.
      if (server == null) {
        throw new IllegalArgumentException("Argument \"server\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("server", server);
      this.arguments.put("status", status);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("server")) {
        Server server = (Server) arguments.get("server");
        // Parcelable is tried first. The null test also sends a null server here, where
        // Parcelable.class.cast(null) yields null instead of throwing.
        if (Parcelable.class.isAssignableFrom(Server.class) || server == null) {
          __result.putParcelable("server", (Parcelable) Parcelable.class.cast(server));
        } else if (Serializable.class.isAssignableFrom(Server.class)) {
          __result.putSerializable("server", (Serializable) Serializable.class.cast(server));
        } else {
          throw new UnsupportedOperationException(Server.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A key is written only if present in the map, so an absent entry is left out of the Bundle
      // rather than given a default.
      if (arguments.containsKey("status")) {
        boolean status = (boolean) arguments.get("status");
        __result.putBoolean("status", status);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph action this object stands for; a NavController uses it together with
      // getArguments to perform the move.
      return R.id.action_homeFragment2_to_connectResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Server getServer() {
      return (Server) arguments.get("server");
    }

    @SuppressWarnings("unchecked")
    public boolean getStatus() {
      // Unboxes the Boolean the constructor always stores.
      return (boolean) arguments.get("status");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionHomeFragment2ToConnectResultFragment.class != object.getClass()) {
          return false;
      }
      ActionHomeFragment2ToConnectResultFragment that = (ActionHomeFragment2ToConnectResultFragment) object;
      if (arguments.containsKey("server") != that.arguments.containsKey("server")) {
        return false;
      }
      // Uses Server.equals, so two actions holding equal but distinct Server objects count as
      // equal.
      if (getServer() != null ? !getServer().equals(that.getServer()) : that.getServer() != null) {
        return false;
      }
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      if (getStatus() != that.getStatus()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getServer() != null ? getServer().hashCode() : 0);
      result = 31 * result + (getStatus() ? 1 : 0);
      // Worked example: server hash 5 and status true give 36, then 1117, then 31*1117 + actionId
      // = 34627 + actionId.
      result = 31 * result + R.id.action_homeFragment2_to_connectResultFragment;
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragment2ToConnectResultFragment(actionId=" + R.id.action_homeFragment2_to_connectResultFragment + "){"
          + "server=" + getServer()
          + ", status=" + getStatus()
          + "}";
    }
  }
}
