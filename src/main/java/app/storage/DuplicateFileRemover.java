/*
 * Holds a mix of static helpers and small interface callbacks, and none of them touch each other
 * except through shared static state. The helpers cover argument checks, parsing a serialized
 * AesGcm key, an instant-app check cached per application context, and a private SharedPreferences
 * file holding a stop-scanning flag and a cleaned-files count. They also build AVC and HEVC codec
 * strings and keep arrays of attribute resource ids. Only two static fields form mutable shared
 * state, appContext and cachedInstantApp, and only isInstantApp reads or writes them, under the
 * class lock.
 */
package app.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.eh0;
import com.google.android.gms.internal.ads.iz1;
import com.google.android.gms.internal.ads.k02;
import com.google.android.gms.internal.ads.k62;
import com.google.android.gms.internal.ads.lj0;
import com.google.android.gms.internal.ads.n02;
import com.google.android.gms.internal.ads.oa_2;
import com.google.android.gms.internal.ads.ox1;
import com.google.android.gms.internal.ads.tx1;
import com.google.android.gms.internal.ads.v22;
import com.google.android.gms.internal.ads.vx1;
import com.google.android.gms.internal.ads.xx1;
import com.google.android.gms.internal.ads.y42;
import com.google.android.gms.internal.ads.zzgpy;
import com.google.android.gms.internal.measurement.ea_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import platform.VersionUtil;

import java.security.GeneralSecurityException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import components.MediaAdapter;
import components.ObservableList;

import measurement.EventDispatcher;

import events.AnalyticsEvent;

import common.ResultHandler;

import sas.gallery.R;

public final class DuplicateFileRemover
    implements lj0, iz1, ObservableList, EventDispatcher, ResultHandler {
  /**
   * Five separately allocated instances; no instance field exists, so they differ only by
   * identity.
   */
  public static final DuplicateFileRemover primaryInstance;
  public static final DuplicateFileRemover secondaryInstance;
  public static final DuplicateFileRemover tertiaryInstance;
  public static final DuplicateFileRemover quaternaryInstance;
  public static final DuplicateFileRemover quinaryInstance;

  static {
    // The byte array and the prefix array are blank finals declared further down, and Java allows
    // a static block to assign them by simple name before their declarations.
    primaryInstance = new DuplicateFileRemover();
    secondaryInstance = new DuplicateFileRemover();
    nalStartCode = new byte[] {0, 0, 0, 1};
    profileSpacePrefixes = new String[] {"", "A", "B", "C"};
    tertiaryInstance = new DuplicateFileRemover();
    quaternaryInstance = new DuplicateFileRemover();
    quinaryInstance = new DuplicateFileRemover();
  }

  /**
   * Zero passes; for example value -1 with name "count" throws "count cannot be negative but was:
   * -1".
   */
  public static void requireNonNegative(int value, String name) {
    if (value >= 0) {
      return;
    }
    throw new IllegalArgumentException(
        name + " cannot be negative but was: " + value);
  }

  /**
   * The key is tested first, so an entry with both sides null is reported as a null key.
   */
  public static void requireNonNullEntry(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException(
          "null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException(
          "null value in entry: " + key + "=null");
    }
  }

  /**
   * Guards an iterator's remove so it is rejected unless next() ran since the previous remove.
   */
  public static void checkCanRemove(boolean canRemove) {
    if (!canRemove) {
      throw new IllegalStateException(
          "no calls to next() since the last call to remove()");
    }
  }

  @Override
  public void onAnalyticsEvent(AnalyticsEvent event) {
    // Do nothing
  }

  /**
   * Any argument that is not an eh0 throws ClassCastException here.
   */
  @Override
  public void release(Object object) {
    ((eh0) object).e0();
  }

  /**
   * Despite the method name, the result is a full key built from the parsed key bytes, the derived
   * parameters and the serialization's id requirement.
   */
  @Override
  public final y42 parseAesGcmParameters(n02 serialization) throws GeneralSecurityException {
    k02 keySerialization = (k02) serialization;
    // Any other type URL is rejected before the key bytes are parsed.
    if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to AesGcmParameters.parseParameters");
    }
    try {
      v22 key = v22.A(keySerialization.c, k62.c);
      if (key.w() != 0) {
        // A nonzero key version is refused even if the rest of the key parsed.
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      tx1 parametersBuilder = new tx1();
      parametersBuilder.a(key.B().i());
      // These two builder fields get the same fixed values for every key, whatever the serialized
      // data holds.
      parametersBuilder.b = 12;
      parametersBuilder.c = 16;
      parametersBuilder.d = xx1.a(keySerialization.e);
      vx1 parameters = parametersBuilder.b();
      int idRequirement = keySerialization.f;
      oa_2 keyBytes = oa_2.e(key.B().e());
      ox1 keyBuilder = new ox1();
      keyBuilder.a = parameters;
      keyBuilder.b = keyBytes;
      keyBuilder.c = idRequirement;
      return keyBuilder.a();
    } catch (zzgpy unused) {
      throw new GeneralSecurityException("Parsing AesGcmKey failed");
    }
  }

  @Override
  public Object getComponent(MediaAdapter component) {
    return AnalyticsConnectorRegistrar._lambda$getComponents$0(component);
  }

  public static Context appContext = null;
  public static Boolean cachedInstantApp = null;

  /**
   * The method is static synchronized and also locks the class object inside, so both lock the
   * same monitor and the inner block adds no separate guard.
   */
  public static synchronized boolean isInstantApp(Context context) {
    boolean isInstantApp;
    synchronized (DuplicateFileRemover.class) {
      Context applicationContext = context.getApplicationContext();
      Context cachedContext = appContext;
      // The cache is reused only for the same application context object; a first call, or a
      // different application context, triggers a fresh lookup.
      if ((cachedContext == null) || (cachedInstantApp == null) || (cachedContext != applicationContext)) {
        cachedInstantApp = null;
        // On Android O and later the PackageManager answers directly; earlier versions are tested
        // by whether the instant-apps runtime class can be loaded through the passed context's
        // class loader.
        if (VersionUtil.isAtLeastO()) {
          cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
          try {
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            cachedInstantApp = Boolean.TRUE;
          } catch (ClassNotFoundException unused) {
            cachedInstantApp = Boolean.FALSE;
          }
        }
        // The application context is stored only after cachedInstantApp has a value, so the cache
        // check at the top never pairs a context with a cleared result.
        appContext = applicationContext;
      }
      isInstantApp = cachedInstantApp;
    }
    return isInstantApp;
  }

  public static final boolean isScanningStopped(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Reads false when the flag was never written.
    return getPrefs(context).getBoolean("STOP_SCANNING", false);
  }

  public static final void setScanningStopped(Context context, boolean stopped) {
    Intrinsics.checkNotNullParameter(context, "context");
    getPrefs(context).edit().putBoolean("STOP_SCANNING", stopped).apply();
  }

  public static SharedPreferences getPrefs(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("duplicateFileRemoverPref", Context.MODE_PRIVATE);
    // Throws if getSharedPreferences ever returned null, instead of handing null to callers.
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ATE_FILE_REMOVER_PREF, 0)");
    return sharedPreferences;
  }

  public static int getFilesCleaned(Activity context) {
    // Returns 0 until a count has been stored.
    return getPrefs(context).getInt("filesCleaned", 0);
  }

  /**
   * Stores count as given, replacing the old count rather than adding to it.
   */
  public static void setFilesCleaned(Activity context, int count) {
    // apply() updates the in-memory copy at once and writes to disk in the background, so an
    // immediate getFilesCleaned already sees the new count.
    getPrefs(context).edit().putInt("filesCleaned", count).apply();
  }

  public static final byte[] nalStartCode;
  public static final String[] profileSpacePrefixes;

  @Override
  public Object buildDefaultParams() {
    return ea_2.d.zza_2().f0();
  }

  /**
   * Each value is printed as two uppercase hex digits; for example 100, 0, 40 gives "avc1.640028".
   */
  public static String buildAvcCodecString(int profileIdc, int compatFlags, int levelIdc) {
    return String.format("avc1.%02X%02X%02X", profileIdc, compatFlags, levelIdc);
  }

  public static String buildHevcCodecString(
      int profileSpace, boolean general_tier_flag, int profileIdc,
      int general_profile_compatibility_flags,
      int[] general_constraint_indicator_flags, int general_level_idc) {
    // profileSpace must be 0 to 3 or the prefix lookup throws ArrayIndexOutOfBoundsException; a
    // false tier flag gives 'L' and true gives 'H'.
    StringBuilder builder = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", profileSpacePrefixes[profileSpace], profileIdc, general_profile_compatibility_flags, true != general_tier_flag ? 'L' : 'H', general_level_idc));
    // Trailing zero constraint bytes are left out.
    int length = 6;
    int index;
    // Scans backward from the sixth flag and stops at the first nonzero one, so the array needs at
    // least six entries; index is reset to 0 on every pass, so the append loop always starts at
    // the first flag.
    while (true) {
      index = 0;
      if (length <= 0) {
        break;
      }
      int flag = general_constraint_indicator_flags[length - 1];
      if (flag != 0) {
        break;
      }
      length--;
    }
    // Worked example: profileSpace 1, tier false, profileIdc 1, compat 0x60, flags
    // {0x90,0,0,0,0,0}, level 93 gives "hvc1.A1.60.L93.90"; with all-zero flags length reaches 0
    // and no flag suffix is added.
    while (index < length) {
      int value = general_constraint_indicator_flags[index];
      builder.append(String.format(".%02X", value));
      index++;
    }
    return builder.toString();
  }

  /**
   * Each array lists attribute resource ids in a fixed order; when one is passed to
   * obtainStyledAttributes, a value's index in the returned TypedArray equals its position here,
   * so inserting or reordering entries shifts those indices.
   */
  public static final int[] bottomNavAttrs = {
    R.attr.clipableBackground,
    R.attr.targetBottomNavigation
  };

  public static final int[] datePickerAttrs = {
    R.attr.dtpv_controller
  };

  public static final int[] lockPinAttrs = {
    R.attr.lp_keyboard_button_image,
    R.attr.lp_keyboard_button_ripple_enabled,
    R.attr.lp_keyboard_button_text,
    R.attr.lp_pin_forgot_dialog_content,
    R.attr.lp_pin_forgot_dialog_negative,
    R.attr.lp_pin_forgot_dialog_positive,
    R.attr.lp_pin_forgot_dialog_title
  };

  public static final int[] pinDotAttrs = {
    R.attr.lp_empty_pin_dot,
    R.attr.lp_full_pin_dot
  };

  public static final int[] ratingViewAttrs = {
    R.attr.rv_alpha,
    R.attr.rv_centered,
    R.attr.rv_color,
    R.attr.rv_framerate,
    R.attr.rv_rippleDuration,
    R.attr.rv_ripplePadding,
    R.attr.rv_type,
    R.attr.rv_zoom,
    R.attr.rv_zoomDuration,
    R.attr.rv_zoomScale
  };

  public static final int[] playerTimeBarAttrs = {
    R.attr.ad_marker_color,
    R.attr.ad_marker_width,
    R.attr.animation_enabled,
    R.attr.bar_gravity,
    R.attr.bar_height,
    R.attr.buffered_color,
    R.attr.controller_layout_id,
    R.attr.played_ad_marker_color,
    R.attr.played_color,
    R.attr.repeat_toggle_modes,
    R.attr.scrubber_color,
    R.attr.scrubber_disabled_size,
    R.attr.scrubber_dragged_size,
    R.attr.scrubber_drawable,
    R.attr.scrubber_enabled_size,
    R.attr.show_fastforward_button,
    R.attr.show_next_button,
    R.attr.show_previous_button,
    R.attr.show_rewind_button,
    R.attr.show_shuffle_button,
    R.attr.show_subtitle_button,
    R.attr.show_timeout,
    R.attr.show_vr_button,
    R.attr.time_bar_min_update_interval,
    R.attr.touch_target_height,
    R.attr.unplayed_color
  };

  /**
   * Shares many ids with playerTimeBarAttrs, but the positions differ, so an index valid for one
   * array is not valid for the other.
   */
  public static final int[] playerViewAttrs = {
    R.attr.ad_marker_color,
    R.attr.ad_marker_width,
    R.attr.animation_enabled,
    R.attr.auto_show,
    R.attr.bar_gravity,
    R.attr.bar_height,
    R.attr.buffered_color,
    R.attr.controller_layout_id,
    R.attr.default_artwork,
    R.attr.hide_during_ads,
    R.attr.hide_on_touch,
    R.attr.keep_content_on_player_reset,
    R.attr.played_ad_marker_color,
    R.attr.played_color,
    R.attr.player_layout_id,
    R.attr.repeat_toggle_modes,
    R.attr.resize_mode,
    R.attr.scrubber_color,
    R.attr.scrubber_disabled_size,
    R.attr.scrubber_dragged_size,
    R.attr.scrubber_drawable,
    R.attr.scrubber_enabled_size,
    R.attr.show_buffering,
    R.attr.show_shuffle_button,
    R.attr.show_subtitle_button,
    R.attr.show_timeout,
    R.attr.show_vr_button,
    R.attr.shutter_background_color,
    R.attr.surface_type,
    R.attr.time_bar_min_update_interval,
    R.attr.touch_target_height,
    R.attr.unplayed_color,
    R.attr.use_artwork,
    R.attr.use_controller
  };

  public static final int[] youtubePlayerAttrs = {
    R.attr.yt_animationDuration,
    R.attr.yt_arcSize,
    R.attr.yt_backgroundCircleColor,
    R.attr.yt_icon,
    R.attr.yt_iconAnimationDuration,
    R.attr.yt_playerView,
    R.attr.yt_seekSeconds,
    R.attr.yt_tapCircleColor,
    R.attr.yt_textAppearance
  };
}
