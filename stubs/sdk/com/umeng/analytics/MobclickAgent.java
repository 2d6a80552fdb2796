// Stand-in for the analytics SDK: the app's calls are accepted and ignored; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent
{
  public static void updateOnlineConfig(Context context)
  {
  }

  public static void setDebugMode(boolean debug)
  {
  }

  public static void onPageStart(String page)
  {
  }

  public static void onPageEnd(String page)
  {
  }

  public static void onResume(Context context)
  {
  }

  public static void onPause(Context context)
  {
  }
}
