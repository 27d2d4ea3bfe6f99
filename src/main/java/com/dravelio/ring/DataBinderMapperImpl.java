/*
 * Resolves this module's data-binding layouts. getDataBinder turns a layout resource id into a
 * code from 1 to 50 through layoutCodesByResId, checks the root view's tag against the one
 * "layout/<name>_0" string that code accepts, and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout value through LayoutIdLookup,
 * and convertBrIdToString turns a binding-variable id into its name through BindingVariableLookup.
 * collectDependencies hands the data-binding library four more mappers, which it consults
 * alongside this one. Every table is filled once in static initializers and only read afterwards,
 * so the methods share no mutable state.
 */
package com.dravelio.ring;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.databinding.ActivityAboutUsBindingImpl;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBindingImpl;
import com.dravelio.ring.databinding.ActivityZenneVikDetailBindingImpl;
import com.dravelio.ring.databinding.ActivityDebugHealthSimulationBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityHealthconnectBindingImpl;
import com.dravelio.ring.databinding.ActivityOtherBindingImpl;
import com.dravelio.ring.databinding.ActivityProfileBindingImpl;
import com.dravelio.ring.databinding.ActivityWarrantyInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBindingImpl;
import com.dravelio.ring.databinding.CardSleepBloodOxygenBindingImpl;
import com.dravelio.ring.databinding.CardSleepBodyClockBindingImpl;
import com.dravelio.ring.databinding.CardSleepChronotypeBindingImpl;
import com.dravelio.ring.databinding.CardSleepNapBindingImpl;
import com.dravelio.ring.databinding.CardSleepRatioBindingImpl;
import com.dravelio.ring.databinding.ZenneVikShowMoreBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodPressureStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentZenneVikDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentHomeSleepBindingImpl;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentMeBindingImpl;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentTempOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentTodayBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceBindBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBindingImpl;
import com.dravelio.ring.databinding.HeaderSmartTouchBindingImpl;
import com.dravelio.ring.databinding.ItemRecoveryActivityBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepDurationBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepRatioBindingImpl;
import com.dravelio.ring.databinding.ItemStressRatioBindingImpl;
import com.dravelio.ring.databinding.ItemUserSettingBindingImpl;
import com.dravelio.ring.databinding.SleepAnalysisBindingImpl;
import com.dravelio.ring.databinding.SleepHeartRateBindingImpl;
import com.dravelio.ring.databinding.SleepHrvBindingImpl;
import com.dravelio.ring.databinding.SleepRatioBindingImpl;
import com.dravelio.ring.databinding.SleepTemperatureBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables: every instance answers identically, and no method writes
 * to a field, so one instance can serve any number of inflations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the small codes the switch in getDataBinder
   * dispatches on. SparseIntArray.get returns 0 for a missing key, which is why the codes start at
   * 1: a 0 result means the layout is not one of this module's.
   */
  private static final SparseIntArray layoutCodesByResId;

  static {
    // The capacity of 50 equals the number of entries added in the next block, so the backing
    // arrays do not have to grow while the table is filled.
    layoutCodesByResId = new SparseIntArray(50);
  }
  static {
    // The keys are added in ascending order, so each put lands at the end of the sorted key array
    // and nothing has to be shifted. Codes run from 1 to 50 without gaps, and each has a case in
    // getDataBinder; a key mapped to a code with no case would fall out of the switch and get
    // null. Each literal key has to equal the R.layout value that LayoutIdLookup stores for the
    // same layout, or getLayoutId would return an id that getDataBinder treats as unknown.
    layoutCodesByResId.put(2131558428, 1);
    layoutCodesByResId.put(2131558431, 2);
    layoutCodesByResId.put(2131558434, 3);
    layoutCodesByResId.put(2131558435, 4);
    layoutCodesByResId.put(2131558438, 5);
    layoutCodesByResId.put(2131558439, 6);
    layoutCodesByResId.put(2131558441, 7);
    layoutCodesByResId.put(2131558442, 8);
    layoutCodesByResId.put(2131558451, 9);
    layoutCodesByResId.put(2131558462, 10);
    layoutCodesByResId.put(2131558469, 11);
    layoutCodesByResId.put(2131558483, 12);
    layoutCodesByResId.put(2131558489, 13);
    layoutCodesByResId.put(2131558499, 14);
    layoutCodesByResId.put(2131558500, 15);
    layoutCodesByResId.put(2131558501, 16);
    layoutCodesByResId.put(2131558502, 17);
    layoutCodesByResId.put(2131558503, 18);
    layoutCodesByResId.put(2131558514, 19);
    // A gap opens in the keys here while the codes continue at 20; the code is the position of the
    // layout in this table, not a value derived from its resource id.
    layoutCodesByResId.put(2131558586, 20);
    layoutCodesByResId.put(2131558587, 21);
    layoutCodesByResId.put(2131558588, 22);
    layoutCodesByResId.put(2131558590, 23);
    layoutCodesByResId.put(2131558591, 24);
    layoutCodesByResId.put(2131558592, 25);
    layoutCodesByResId.put(2131558595, 26);
    layoutCodesByResId.put(2131558597, 27);
    layoutCodesByResId.put(2131558598, 28);
    layoutCodesByResId.put(2131558601, 29);
    layoutCodesByResId.put(2131558606, 30);
    layoutCodesByResId.put(2131558607, 31);
    layoutCodesByResId.put(2131558609, 32);
    layoutCodesByResId.put(2131558610, 33);
    layoutCodesByResId.put(2131558611, 34);
    layoutCodesByResId.put(2131558614, 35);
    layoutCodesByResId.put(2131558616, 36);
    layoutCodesByResId.put(2131558619, 37);
    layoutCodesByResId.put(2131558621, 38);
    layoutCodesByResId.put(2131558622, 39);
    layoutCodesByResId.put(2131558641, 40);
    layoutCodesByResId.put(2131558642, 41);
    layoutCodesByResId.put(2131558643, 42);
    layoutCodesByResId.put(2131558644, 43);
    layoutCodesByResId.put(2131558647, 44);
    layoutCodesByResId.put(2131558667, 45);
    // Last keys of the table; code 50 is the highest value the switch handles, and it pairs with
    // the sleep_temperature case.
    layoutCodesByResId.put(2131558801, 46);
    layoutCodesByResId.put(2131558802, 47);
    layoutCodesByResId.put(2131558803, 48);
    layoutCodesByResId.put(2131558806, 49);
    layoutCodesByResId.put(2131558807, 50);
  }

  /**
   * A new list holding four new mapper instances is built on every call, in a fixed order. The
   * capacity of 4 matches the four adds, so the list never reallocates while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mappers from the data-binding base adapters, two third-party adapter libraries and the
    // com.dravelio.frame module; layouts that live in those modules are resolved by their own
    // mappers rather than by the tables here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.dravelio.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name for a binding-variable id. Ids 0 to 9 are known; SparseArray.get
   * returns null for any other key, so an unknown id yields null rather than an exception.
   * Example: 8 gives "user", 9 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching variableNamesById here is what first initializes BindingVariableLookup, so its
    // table is built on the first name lookup and not when this class loads.
    String tmpVal = BindingVariableLookup.variableNamesById.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for one inflated root view. A layout id outside the table returns null so
   * another mapper can claim it; a known id with an untagged view throws RuntimeException; a known
   * id whose tag is not the expected string throws IllegalArgumentException. Example: an id mapped
   * to 28 with tag "layout/fragment_me_0" gives a FragmentMeBindingImpl, while the same id with
   * tag "layout/fragment_me_1" throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids come back as 0, which skips the whole block below and reaches the final null.
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read once and compared with String.equals on each literal, so a tag that is not
      // a String never matches and ends in the IllegalArgumentException of its case rather than a
      // ClassCastException.
      final Object tag = view.getTag();
      // Checked before the switch, so a missing tag gives the same RuntimeException for every
      // code.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 50 cases either returns a new binding or throws; none falls through to the
      // next case or out of the switch.
      switch(localizedLayoutId) {
        // Each case follows one pattern: exactly one tag ending in _0 is accepted, and the error
        // message repeats the layout name together with the tag actually received so a mismatch
        // can be traced.
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_band_data_statistics_0".equals(tag)) {
            return new ActivityBandDataStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_band_data_statistics is invalid. Received: " + tag);
        }
        // The accepted tag is activity_daily_tag_detail_0 while the class built is
        // ActivityZenneVikDetailBindingImpl; only the tag string takes part in the check, so it
        // must stay identical to the matching key in LayoutIdLookup for the round trip through
        // getLayoutId to work.
        case  3: {
          if ("layout/activity_daily_tag_detail_0".equals(tag)) {
            return new ActivityZenneVikDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_tag_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_debug_health_simulation_0".equals(tag)) {
            return new ActivityDebugHealthSimulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug_health_simulation is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_display_custom_function_0".equals(tag)) {
            return new ActivityDisplayCustomFunctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_custom_function is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_display_settings_0".equals(tag)) {
            return new ActivityDisplaySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_settings is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_firmware_0".equals(tag)) {
            return new ActivityFirmwareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_firmware_information_0".equals(tag)) {
            return new ActivityFirmwareInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_information is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_healthconnect_0".equals(tag)) {
            return new ActivityHealthconnectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_healthconnect is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_warranty_information_0".equals(tag)) {
            return new ActivityWarrantyInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_information is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_workout_goal_setting_0".equals(tag)) {
            return new ActivityWorkoutGoalSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_goal_setting is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/card_sleep_blood_oxygen_0".equals(tag)) {
            return new CardSleepBloodOxygenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_blood_oxygen is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/card_sleep_body_clock_0".equals(tag)) {
            return new CardSleepBodyClockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_body_clock is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/card_sleep_chronotype_0".equals(tag)) {
            return new CardSleepChronotypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_chronotype is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/card_sleep_nap_0".equals(tag)) {
            return new CardSleepNapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_nap is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/card_sleep_ratio_0".equals(tag)) {
            return new CardSleepRatioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_ratio is invalid. Received: " + tag);
        }
        // As with code 3, the tag names daily_tag_show_more while the class is
        // ZenneVikShowMoreBindingImpl; the tag is what decides acceptance.
        case  19: {
          if ("layout/daily_tag_show_more_0".equals(tag)) {
            return new ZenneVikShowMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daily_tag_show_more is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_activity_statistics_0".equals(tag)) {
            return new FragmentActivityStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_statistics is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_activity_top_statistics_0".equals(tag)) {
            return new FragmentActivityTopStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_top_statistics is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_blood_oxygen_statistics_0".equals(tag)) {
            return new FragmentBloodOxygenStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_oxygen_statistics is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_blood_pressure_statistics_0".equals(tag)) {
            return new FragmentBloodPressureStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_statistics is invalid. Received: " + tag);
        }
        // Pairs the fragment_daily_tag_detail tag with FragmentZenneVikDetailBindingImpl; this tag
        // is distinct from the activity one handled by code 3, so the two layouts cannot be
        // confused.
        case  25: {
          if ("layout/fragment_daily_tag_detail_0".equals(tag)) {
            return new FragmentZenneVikDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_tag_detail is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_home_sleep_0".equals(tag)) {
            return new FragmentHomeSleepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_sleep is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_hrv_once_statistics_0".equals(tag)) {
            return new FragmentHrvOnceStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hrv_once_statistics is invalid. Received: " + tag);
        }
        // Worked example of a full path: a layout id whose table code is 28 arrives here, the view
        // carries "layout/fragment_me_0", and a FragmentMeBindingImpl built with the given
        // component and view is returned.
        case  28: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_once_heart_rate_0".equals(tag)) {
            return new FragmentOnceHeartRateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_once_heart_rate is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_recovery_0".equals(tag)) {
            return new FragmentRecoveryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_recovery_detail_0".equals(tag)) {
            return new FragmentRecoveryDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_detail is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_sleep_day_statistics_0".equals(tag)) {
            return new FragmentSleepDayStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_day_statistics is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_sleep_detail_0".equals(tag)) {
            return new FragmentSleepDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_detail is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_sleep_period_statistics_0".equals(tag)) {
            return new FragmentSleepPeriodStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_period_statistics is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_temp_once_statistics_0".equals(tag)) {
            return new FragmentTempOnceStatisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_once_statistics is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_today_0".equals(tag)) {
            return new FragmentTodayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/header_device_bind_0".equals(tag)) {
            return new HeaderDeviceBindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_device_bind is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/header_device_unbind_0".equals(tag)) {
            return new HeaderDeviceUnbindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_device_unbind is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/header_smart_touch_0".equals(tag)) {
            return new HeaderSmartTouchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_smart_touch is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_recovery_activity_0".equals(tag)) {
            return new ItemRecoveryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_activity is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_recovery_sleep_0".equals(tag)) {
            return new ItemRecoverySleepBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_recovery_sleep_duration_0".equals(tag)) {
            return new ItemRecoverySleepDurationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep_duration is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_recovery_sleep_ratio_0".equals(tag)) {
            return new ItemRecoverySleepRatioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep_ratio is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_stress_ratio_0".equals(tag)) {
            return new ItemStressRatioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_stress_ratio is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_user_setting_0".equals(tag)) {
            return new ItemUserSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_user_setting is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/sleep_analysis_0".equals(tag)) {
            return new SleepAnalysisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sleep_analysis is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/sleep_heart_rate_0".equals(tag)) {
            return new SleepHeartRateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sleep_heart_rate is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/sleep_hrv_0".equals(tag)) {
            return new SleepHrvBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sleep_hrv is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/sleep_ratio_0".equals(tag)) {
            return new SleepRatioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sleep_ratio is invalid. Received: " + tag);
        }
        // Highest code in the table; adding a layout means adding a key to layoutCodesByResId, a
        // case here, and a tag in LayoutIdLookup together.
        case  50: {
          if ("layout/sleep_temperature_0".equals(tag)) {
            return new SleepTemperatureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sleep_temperature is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every code from 1 to 50 returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. A null tag returns 0 before the map is
   * touched, and an unknown tag also gives 0, the same value getDataBinder reads as "not this
   * module's layout".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first non-null call initializes LayoutIdLookup and fills its map.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // A missing key gives a null Integer; the ternary checks it before unboxing, so an unknown tag
    // returns 0 instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form used for layouts inflated as several root views. A null or empty array returns null
   * at once; an id outside the table returns null; a known id whose first view has no tag throws
   * RuntimeException. A known id with a tagged first view also returns null, so no layout in this
   * table gets a binding from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below: without it an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; 0 again marks an id this module does not own.
    int localizedLayoutId = layoutCodesByResId.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; later elements of the array are not inspected.
      if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
      }
    }
      // Every path that does not throw ends here with null.
      return null;
  }

  /**
   * Holder class: its static table is built by the JVM on the first access to variableNamesById,
   * which happens only through convertBrIdToString.
   */
  private static class BindingVariableLookup {
    /**
     * Binding-variable ids 0 to 9 mapped to their names; the ids are contiguous, so any id above 9
     * or below 0 is absent.
     */
    static final SparseArray<String> variableNamesById;

    static {
      // Capacity 10 matches the ten puts below.
      variableNamesById = new SparseArray<String>(10);
    }
    static {
      // Id 0 maps to "_all", while the ids 1 to 9 that follow are in alphabetical order of their
      // names.
      variableNamesById.put(0, "_all");
      variableNamesById.put(1, "calculate");
      variableNamesById.put(2, "detailStatisticsViewModel");
      variableNamesById.put(3, "sleepDayViewModel");
      variableNamesById.put(4, "sleepViewModel");
      variableNamesById.put(5, "stressViewModel");
      variableNamesById.put(6, "todayViewModel");
      variableNamesById.put(7, "topviewModel");
      variableNamesById.put(8, "user");
      variableNamesById.put(9, "viewModel");
    }
  }

  /**
   * Holder class: the tag-to-id map is built on the first access to layoutIdsByTag, which happens
   * only in getLayoutId after its null check.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are tag strings of the form "layout/<name>_0" and values are the R.layout ids of those
     * layouts, the inverse of the path getDataBinder takes from id to tag.
     */
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // HashMap rounds a requested capacity of 50 up to 64 buckets with a resize threshold of 48
      // at the default load factor, so the 49th put below doubles the table once; this affects
      // only the one-time setup.
      layoutIdsByTag = new HashMap<String, Integer>(50);
    }
    static {
      // Each key here must be byte-for-byte the literal its case in getDataBinder accepts.
      // Example: "layout/fragment_me_0" maps to R.layout.fragment_me, and passing that id to
      // getDataBinder reaches case 28 only if the same value is also a key in layoutCodesByResId.
      layoutIdsByTag.put("layout/activity_about_us_0", com.dravelio.ring.R.layout.activity_about_us);
      layoutIdsByTag.put("layout/activity_band_data_statistics_0", com.dravelio.ring.R.layout.activity_band_data_statistics);
      // Holds the activity_daily_tag_detail tag that code 3 accepts; this entry and the literal in
      // that case have to change together.
      layoutIdsByTag.put("layout/activity_daily_tag_detail_0", com.dravelio.ring.R.layout.activity_daily_tag_detail);
      layoutIdsByTag.put("layout/activity_debug_health_simulation_0", com.dravelio.ring.R.layout.activity_debug_health_simulation);
      layoutIdsByTag.put("layout/activity_display_custom_function_0", com.dravelio.ring.R.layout.activity_display_custom_function);
      layoutIdsByTag.put("layout/activity_display_settings_0", com.dravelio.ring.R.layout.activity_display_settings);
      layoutIdsByTag.put("layout/activity_firmware_0", com.dravelio.ring.R.layout.activity_firmware);
      layoutIdsByTag.put("layout/activity_firmware_information_0", com.dravelio.ring.R.layout.activity_firmware_information);
      layoutIdsByTag.put("layout/activity_healthconnect_0", com.dravelio.ring.R.layout.activity_healthconnect);
      layoutIdsByTag.put("layout/activity_other_0", com.dravelio.ring.R.layout.activity_other);
      layoutIdsByTag.put("layout/activity_profile_0", com.dravelio.ring.R.layout.activity_profile);
      layoutIdsByTag.put("layout/activity_warranty_information_0", com.dravelio.ring.R.layout.activity_warranty_information);
      layoutIdsByTag.put("layout/activity_workout_goal_setting_0", com.dravelio.ring.R.layout.activity_workout_goal_setting);
      layoutIdsByTag.put("layout/card_sleep_blood_oxygen_0", com.dravelio.ring.R.layout.card_sleep_blood_oxygen);
      layoutIdsByTag.put("layout/card_sleep_body_clock_0", com.dravelio.ring.R.layout.card_sleep_body_clock);
      layoutIdsByTag.put("layout/card_sleep_chronotype_0", com.dravelio.ring.R.layout.card_sleep_chronotype);
      layoutIdsByTag.put("layout/card_sleep_nap_0", com.dravelio.ring.R.layout.card_sleep_nap);
      layoutIdsByTag.put("layout/card_sleep_ratio_0", com.dravelio.ring.R.layout.card_sleep_ratio);
      // The daily_tag_show_more entry that code 19 matches, built as ZenneVikShowMoreBindingImpl.
      layoutIdsByTag.put("layout/daily_tag_show_more_0", com.dravelio.ring.R.layout.daily_tag_show_more);
      layoutIdsByTag.put("layout/fragment_activity_0", com.dravelio.ring.R.layout.fragment_activity);
      layoutIdsByTag.put("layout/fragment_activity_statistics_0", com.dravelio.ring.R.layout.fragment_activity_statistics);
      layoutIdsByTag.put("layout/fragment_activity_top_statistics_0", com.dravelio.ring.R.layout.fragment_activity_top_statistics);
      layoutIdsByTag.put("layout/fragment_blood_oxygen_statistics_0", com.dravelio.ring.R.layout.fragment_blood_oxygen_statistics);
      layoutIdsByTag.put("layout/fragment_blood_pressure_statistics_0", com.dravelio.ring.R.layout.fragment_blood_pressure_statistics);
      // The fragment_daily_tag_detail entry that code 25 matches.
      layoutIdsByTag.put("layout/fragment_daily_tag_detail_0", com.dravelio.ring.R.layout.fragment_daily_tag_detail);
      layoutIdsByTag.put("layout/fragment_home_sleep_0", com.dravelio.ring.R.layout.fragment_home_sleep);
      layoutIdsByTag.put("layout/fragment_hrv_once_statistics_0", com.dravelio.ring.R.layout.fragment_hrv_once_statistics);
      layoutIdsByTag.put("layout/fragment_me_0", com.dravelio.ring.R.layout.fragment_me);
      layoutIdsByTag.put("layout/fragment_once_heart_rate_0", com.dravelio.ring.R.layout.fragment_once_heart_rate);
      layoutIdsByTag.put("layout/fragment_recovery_0", com.dravelio.ring.R.layout.fragment_recovery);
      layoutIdsByTag.put("layout/fragment_recovery_detail_0", com.dravelio.ring.R.layout.fragment_recovery_detail);
      layoutIdsByTag.put("layout/fragment_sleep_day_statistics_0", com.dravelio.ring.R.layout.fragment_sleep_day_statistics);
      layoutIdsByTag.put("layout/fragment_sleep_detail_0", com.dravelio.ring.R.layout.fragment_sleep_detail);
      layoutIdsByTag.put("layout/fragment_sleep_period_statistics_0", com.dravelio.ring.R.layout.fragment_sleep_period_statistics);
      layoutIdsByTag.put("layout/fragment_temp_once_statistics_0", com.dravelio.ring.R.layout.fragment_temp_once_statistics);
      layoutIdsByTag.put("layout/fragment_today_0", com.dravelio.ring.R.layout.fragment_today);
      layoutIdsByTag.put("layout/header_device_bind_0", com.dravelio.ring.R.layout.header_device_bind);
      layoutIdsByTag.put("layout/header_device_unbind_0", com.dravelio.ring.R.layout.header_device_unbind);
      layoutIdsByTag.put("layout/header_smart_touch_0", com.dravelio.ring.R.layout.header_smart_touch);
      layoutIdsByTag.put("layout/item_recovery_activity_0", com.dravelio.ring.R.layout.item_recovery_activity);
      layoutIdsByTag.put("layout/item_recovery_sleep_0", com.dravelio.ring.R.layout.item_recovery_sleep);
      layoutIdsByTag.put("layout/item_recovery_sleep_duration_0", com.dravelio.ring.R.layout.item_recovery_sleep_duration);
      layoutIdsByTag.put("layout/item_recovery_sleep_ratio_0", com.dravelio.ring.R.layout.item_recovery_sleep_ratio);
      layoutIdsByTag.put("layout/item_stress_ratio_0", com.dravelio.ring.R.layout.item_stress_ratio);
      layoutIdsByTag.put("layout/item_user_setting_0", com.dravelio.ring.R.layout.item_user_setting);
      layoutIdsByTag.put("layout/sleep_analysis_0", com.dravelio.ring.R.layout.sleep_analysis);
      layoutIdsByTag.put("layout/sleep_heart_rate_0", com.dravelio.ring.R.layout.sleep_heart_rate);
      layoutIdsByTag.put("layout/sleep_hrv_0", com.dravelio.ring.R.layout.sleep_hrv);
      layoutIdsByTag.put("layout/sleep_ratio_0", com.dravelio.ring.R.layout.sleep_ratio);
      // Last of the 50 entries, one for each code in layoutCodesByResId; a layout added to one
      // table but not the other breaks either the tag-to-id lookup or the id-to-binding dispatch.
      layoutIdsByTag.put("layout/sleep_temperature_0", com.dravelio.ring.R.layout.sleep_temperature);
    }
  }
}
