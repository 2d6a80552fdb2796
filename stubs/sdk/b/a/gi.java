// Stand-in for the analytics SDK: app, device and network facts, read from the Context and Build.
package b.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

public class gi
{
  /** The app's version code, as text. */
  public static String a(Context context) throws PackageManager.NameNotFoundException
  {
    return String.valueOf(packageInfo(context).versionCode);
  }

  /** The app's package name. */
  public static String b(Context context)
  {
    return context.getPackageName();
  }

  /** The app's version name. */
  public static String o(Context context) throws PackageManager.NameNotFoundException
  {
    return packageInfo(context).versionName;
  }

  /** The CPU's first supported instruction set, or null. */
  public static String a()
  {
    return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
  }

  /** The Android ID. */
  public static String c(Context context)
  {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /** The Wi-Fi MAC address, or null when it can't be read. */
  public static String d(Context context)
  {
    try
    {
      WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      return wifi.getConnectionInfo().getMacAddress();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** The IMEI, or null when it can't be read (it needs READ_PHONE_STATE). */
  public static String k(Context context)
  {
    try
    {
      TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return phone.getDeviceId();
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** {width, height} of the display in pixels. */
  public static int[] l(Context context)
  {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new int[] { metrics.widthPixels, metrics.heightPixels };
  }

  /** {"Wi-Fi", ""}, {"2G/3G", subtype name} or {"Unknown", ""} for the active connection. */
  public static String[] e(Context context)
  {
    String[] access = { "Unknown", "" };
    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity.getActiveNetworkInfo();
    if ((network != null) && network.isConnected())
    {
      if (network.getType() == ConnectivityManager.TYPE_WIFI)
      {
        access[0] = "Wi-Fi";
      }
      else if (network.getType() == ConnectivityManager.TYPE_MOBILE)
      {
        access[0] = "2G/3G";
        access[1] = network.getSubtypeName();
      }
    }
    return access;
  }

  /** The mobile network operator's name, or null without telephony. */
  public static String m(Context context)
  {
    TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return phone == null ? null : phone.getNetworkOperatorName();
  }

  /** {country, language} of the Context's locale. */
  public static String[] i(Context context)
  {
    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
    return new String[] { locale.getCountry(), locale.getLanguage() };
  }

  /** The default time zone's current offset from UTC in whole hours. */
  public static int h(Context context)
  {
    return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
  }

  private static PackageInfo packageInfo(Context context) throws PackageManager.NameNotFoundException
  {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
  }
}
