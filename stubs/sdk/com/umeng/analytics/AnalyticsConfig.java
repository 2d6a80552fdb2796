// Stand-in for the analytics SDK: its settings; app key and channel come from the manifest's meta-data.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AnalyticsConfig
{
  public static String mWrapperType = null;
  public static String mWrapperVersion = null;
  public static int mVerticalType = 0;
  public static String GPU_RENDERER = null;
  public static String GPU_VENDER = null;

  /** The application meta-data ANALYTICS_APPKEY, or null. */
  public static String getAppkey(Context context)
  {
    return metaData(context, "ANALYTICS_APPKEY");
  }

  /** The application meta-data ANALYTICS_CHANNEL, or null. */
  public static String getChannel(Context context)
  {
    return metaData(context, "ANALYTICS_CHANNEL");
  }

  public static String getSDKVersion()
  {
    return "5.6.1";
  }

  private static String metaData(Context context, String name)
  {
    try
    {
      Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
          PackageManager.GET_META_DATA).metaData;
      return data == null ? null : data.getString(name);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return null;
    }
  }
}
