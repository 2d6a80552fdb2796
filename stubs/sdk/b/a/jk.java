// Stand-in for the analytics SDK: the current session id, kept in the preferences file "analytics".
package b.a;

import android.content.Context;

public class jk
{
  /** The key session_id, or null while no session is stored. */
  public static String g(Context context)
  {
    return context.getSharedPreferences("analytics", Context.MODE_PRIVATE).getString("session_id", null);
  }
}
