// Stand-in for the analytics SDK: stored values, kept in the preferences file "analytics_values".
package b.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class l
{
  private final Context context;

  private l(Context context)
  {
    this.context = context;
  }

  public static l a(Context context)
  {
    return new l(context);
  }

  /** A copy of every stored value by its key. */
  public Map c()
  {
    return new HashMap(this.context.getSharedPreferences("analytics_values", Context.MODE_PRIVATE).getAll());
  }
}
