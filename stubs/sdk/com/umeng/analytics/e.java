// Stand-in for the analytics SDK: the signed-in user, as kept in the preferences file "analytics".
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class e
{
  /** {provider, user id} from the keys user_provider and user_id; an entry is null when unset. */
  public static String[] a(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    return new String[] { prefs.getString("user_provider", null), prefs.getString("user_id", null) };
  }
}
