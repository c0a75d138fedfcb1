/*
 * Builds the navigation action from the first home screen to the connect-result screen with a
 * server and a status flag. The private constructor, reached through toConnectResult, throws on a
 * null server and stores both values in a map. getArguments copies them into a new Bundle under
 * the keys that ConnectResultFragmentArgs.fromBundle expects. equals, hashCode and toString read
 * the same map, and the constant action id adds only a fixed part to the hash.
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

public class HomeFragmentDirections {
  @NonNull
  public static ActionHomeFragmentToConnectResultFragment toConnectResult(@NonNull Server server,
      boolean status) {
    return new ActionHomeFragmentToConnectResultFragment(server, status);
  }

  public static class ActionHomeFragmentToConnectResultFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToConnectResultFragment(@NonNull Server server, boolean status) {
      // Fails at once on null, because the annotation is not enforced for Java callers and the
      // receiving screen would reject a null server anyway.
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
        // Parcelable is preferred. A null server also takes this branch, since casting null
        // succeeds and stores null under the key.
        if (Parcelable.class.isAssignableFrom(Server.class) || server == null) {
          __result.putParcelable("server", (Parcelable) Parcelable.class.cast(server));
        } else if (Serializable.class.isAssignableFrom(Server.class)) {
          __result.putSerializable("server", (Serializable) Serializable.class.cast(server));
        } else {
          throw new UnsupportedOperationException(Server.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Missing keys are skipped instead of written with defaults; the constructor always stores
      // both, so both normally appear.
      if (arguments.containsKey("status")) {
        boolean status = (boolean) arguments.get("status");
        __result.putBoolean("status", status);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the graph action; NavController pairs it with getArguments when navigating.
      return R.id.action_homeFragment_to_connectResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Server getServer() {
      return (Server) arguments.get("server");
    }

    @SuppressWarnings("unchecked")
    public boolean getStatus() {
      // Unboxing is safe here because the constructor always stores a status value.
      return (boolean) arguments.get("status");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || ActionHomeFragmentToConnectResultFragment.class != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToConnectResultFragment that = (ActionHomeFragmentToConnectResultFragment) object;
      if (arguments.containsKey("server") != that.arguments.containsKey("server")) {
        return false;
      }
      // Two actions with equal Server objects, by Server.equals, count as equal even if the
      // objects differ.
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
      // Example: server hash 5 and status false give 36, then 31*36+0 = 1116, then 31*1116 +
      // actionId = 34596 + actionId.
      result = 31 * result + R.id.action_homeFragment_to_connectResultFragment;
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToConnectResultFragment(actionId=" + R.id.action_homeFragment_to_connectResultFragment + "){"
          + "server=" + getServer()
          + ", status=" + getStatus()
          + "}";
    }
  }
}
