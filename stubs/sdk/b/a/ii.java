// Stand-in for the analytics SDK: cell records.
package b.a;

import android.content.Context;

public class ii
{
  public static ii a(Context context)
  {
    return new ii();
  }

  /** A new cell record (callers set nothing on it). */
  public cr a()
  {
    return new cr();
  }
}
