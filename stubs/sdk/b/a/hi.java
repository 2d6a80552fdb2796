// Stand-in for the analytics SDK: location records.
package b.a;

import android.content.Context;

public class hi
{
  public static hi a(Context context)
  {
    return new hi();
  }

  /** A new location record (callers set nothing on it). */
  public ck b()
  {
    return new ck();
  }
}
