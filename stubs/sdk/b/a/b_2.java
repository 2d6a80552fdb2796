// Stand-in for the analytics SDK: session helper; a session is handed on only while a network is connected.
package b.a;

import android.content.Context;

public class b_2
{
  private final Context context;

  public b_2(Context context)
  {
    this.context = context;
  }

  /** True while a Wi-Fi or mobile connection is active. */
  public boolean a()
  {
    return !"Unknown".equals(gi.e(this.context)[0]);
  }

  /** The session summary (callers set nothing on it, so it is a new, empty one). */
  public static ak a(Context context)
  {
    return new ak();
  }
}
