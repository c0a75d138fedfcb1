/*
 * Turns an inflated root view plus its layout resource id into the matching binding object, and
 * answers the reverse lookups the data binding runtime asks for. A layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The switch on that constant picks
 * the binding class, and the root view's tag must equal the "layout/<name>_0" string for that
 * layout before the binding is built. InnerLayoutIdLookup holds the same seventeen layouts keyed
 * by tag string, and InnerBrLookup names the variable ids. All tables are static, filled once in
 * static initializers, then only read.
 */
package com.elrino.vpnapero3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.free.vpn.proxy.unblock.vpnpro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 17 with no gaps. 0 is kept free as the "not found" value that
   * SparseIntArray.get returns, which is why getDataBinder tests for a value above 0. A new layout
   * needs a constant here, an entry in both lookup tables, a switch case and its tag string.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPASSWORDAPPLOCK = 3;

  private static final int LAYOUT_ACTIVITYQUESTIONAPPLOCK = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ADAPTERGROUPSERVER = 6;

  private static final int LAYOUT_ADAPTERSUBSERVER = 7;

  private static final int LAYOUT_FRAGMENTCONNECTRESULT = 8;

  private static final int LAYOUT_FRAGMENTHOME = 9;

  private static final int LAYOUT_FRAGMENTHOME2 = 10;

  private static final int LAYOUT_FRAGMENTLISTAPPSLOCK = 11;

  private static final int LAYOUT_FRAGMENTPOLICY = 12;

  private static final int LAYOUT_FRAGMENTSERVERS = 13;

  private static final int LAYOUT_FRAGMENTSETTING = 14;

  private static final int LAYOUT_FRAGMENTSYSTEMAPP = 15;

  private static final int LAYOUT_FRAGMENTUSERAPP = 16;

  private static final int LAYOUT_LAYOUTSHIMMERNATIVEMEDIUM = 17;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the initial capacity of
   * 17 matches the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id must appear once, since SparseIntArray.put replaces any earlier value for
    // the same key without warning.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_app_lock, LAYOUT_ACTIVITYPASSWORDAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_app_lock, LAYOUT_ACTIVITYQUESTIONAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_server, LAYOUT_ADAPTERGROUPSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sub_server, LAYOUT_ADAPTERSUBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_result, LAYOUT_FRAGMENTCONNECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_apps_lock, LAYOUT_FRAGMENTLISTAPPSLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_servers, LAYOUT_FRAGMENTSERVERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_app, LAYOUT_FRAGMENTSYSTEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_app, LAYOUT_FRAGMENTUSERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shimmer_native_medium, LAYOUT_LAYOUTSHIMMERNATIVEMEDIUM);
  }

  /**
   * Example: layoutId R.layout.fragment_servers gives local id 13, the root tag must be
   * "layout/fragment_servers_0", and a FragmentServersBinding is returned. An unknown layout id
   * gives 0 and falls through to null. A known layout with a null tag throws RuntimeException, and
   * with any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is compared with equals, so it must be exactly the string for this layout; a
      // root tagged "layout/fragment_home_2_0" is rejected under the fragment_home case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.ActivityLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Binding class names don't always follow the layout names: activity_password_app_lock
        // builds PassLockBinding and adapter_group_server builds ServerItemBinding. Look up the
        // case rather than guessing the class from the file name.
        case  LAYOUT_ACTIVITYPASSWORDAPPLOCK: {
          if ("layout/activity_password_app_lock_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.PassLockBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONAPPLOCK: {
          if ("layout/activity_question_app_lock_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.SecurityQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGROUPSERVER: {
          if ("layout/adapter_group_server_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.ServerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_group_server is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBSERVER: {
          if ("layout/adapter_sub_server_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.SubServerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sub_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTRESULT: {
          if ("layout/fragment_connect_result_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.ConnectResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.HomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          if ("layout/fragment_home_2_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTAPPSLOCK: {
          if ("layout/fragment_list_apps_lock_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.AppLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_apps_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.FragmentPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVERS: {
          if ("layout/fragment_servers_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.FragmentServersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_servers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMAPP: {
          if ("layout/fragment_system_app_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.SystemAppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERAPP: {
          if ("layout/fragment_user_app_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.UserAppListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHIMMERNATIVEMEDIUM: {
          if ("layout/layout_shimmer_native_medium_0".equals(tag)) {
            return new com.elrino.vpnapero3.databinding.NativeAdLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shimmer_native_medium is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that INTERNAL_LAYOUT_ID_LOOKUP does not hold.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array gives null. Otherwise only the first
   * view's tag is checked, and a null tag throws for a known layout. No case here builds a
   * binding, so every path that doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag, or one not in
   * InnerLayoutIdLookup, gives 0: "layout/fragment_policy_0" gives R.layout.fragment_policy, while
   * "layout/fragment_policy_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and unboxing that straight into an int would
    // throw, hence the null check on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives "viewModel", and
   * any other id gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the library's base adapters mapper, so the
   * layouts and variables that mapper knows are resolved next to the seventeen here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Id 1 is the variable id that FragmentServersBinding.setVariable tests for when storing its
      // ServersViewModel.
      sKeys.put(1, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against. Each must stay in step with
     * its case there, or getLayoutId and getDataBinder will disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_password_app_lock_0", R.layout.activity_password_app_lock);
      sKeys.put("layout/activity_question_app_lock_0", R.layout.activity_question_app_lock);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/adapter_group_server_0", R.layout.adapter_group_server);
      sKeys.put("layout/adapter_sub_server_0", R.layout.adapter_sub_server);
      sKeys.put("layout/fragment_connect_result_0", R.layout.fragment_connect_result);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_2_0", R.layout.fragment_home_2);
      sKeys.put("layout/fragment_list_apps_lock_0", R.layout.fragment_list_apps_lock);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_servers_0", R.layout.fragment_servers);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_system_app_0", R.layout.fragment_system_app);
      sKeys.put("layout/fragment_user_app_0", R.layout.fragment_user_app);
      sKeys.put("layout/layout_shimmer_native_medium_0", R.layout.layout_shimmer_native_medium);
    }
  }
}
