/*
 * Queues pending items and at most one session, then flushes them into a report together with app,
 * device and network descriptors and other values read through the context. The queue, the session
 * and the three cached descriptors are shared state, guarded by synchronizing on this instance.
 * The b(), c() and d() getters build their descriptor on first call and return that same cached
 * object afterwards. Because the fill methods swallow exceptions, a descriptor that failed halfway
 * stays cached with only the fields set before the failure.
 */
package b.a;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class jc
{
  /**
   * Items added through a(ja) wait here until the next a(fu) passes each one to the report and
   * then empties the list.
   */
  private List pendingItems = new ArrayList();
  /**
   * Only one session is held; a second a(p) call replaces the first, and a() counts it as a single
   * extra entry.
   */
  private p session = null;
  private ad appInfo = null;
  private ay deviceInfo = null;
  private ea networkInfo = null;
  private Context context = null;

  public jc(Context c)
  {
    this.context = c;
  }

  /**
   * Called only from b() right after appInfo is created, so appInfo is never null here; each
   * setter runs in order until one throws.
   */
  private void fillAppInfo(Context context)
  {
    try
    {
      this.appInfo.a(AnalyticsConfig.getAppkey(context));
      this.appInfo.e(AnalyticsConfig.getChannel(context));
      // Wrapper type and version are copied only as a pair, when both are non-null.
      if (AnalyticsConfig.mWrapperType != null)
      {
        String wrapperVersion = AnalyticsConfig.mWrapperVersion;
        if (wrapperVersion != null)
        {
          this.appInfo.f(AnalyticsConfig.mWrapperType);
          this.appInfo.g(AnalyticsConfig.mWrapperVersion);
        }
      }
      this.appInfo.c(gi.o(context));
      this.appInfo.a(ff.ANDROID);
      this.appInfo.d("5.6.1");
      this.appInfo.b(gi.b(context));
      // If gi.a(context) is not numeric, parseInt throws and the last two setters are skipped, but
      // the partly filled object is still cached.
      this.appInfo.a(Integer.parseInt(gi.a(context)));
      this.appInfo.b(AnalyticsConfig.mVerticalType);
      this.appInfo.d(AnalyticsConfig.getSDKVersion());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Called only from c() right after deviceInfo is created; a failure stops the remaining setters
   * and leaves them unset.
   */
  private void fillDeviceInfo(Context context)
  {
    try
    {
      this.deviceInfo.e(gi.a());
      this.deviceInfo.a(gi.c(context));
      this.deviceInfo.b(gi.d(context));
      this.deviceInfo.c(gi.k(context));
      this.deviceInfo.d(Build.MODEL);
      this.deviceInfo.f("Android");
      this.deviceInfo.g(Build.VERSION.RELEASE);
      // A null result skips the resolution; otherwise the second element is passed first, so
      // {1080, 1920} becomes er(1920, 1080).
      int[] resolution = gi.l(context);
      if (resolution != null)
        this.deviceInfo.a(new er(resolution[1], resolution[0]));
      if ((AnalyticsConfig.GPU_RENDERER != null) &&
          (AnalyticsConfig.GPU_VENDER != null));
      this.deviceInfo.h(Build.BOARD);
      this.deviceInfo.i(Build.BRAND);
      this.deviceInfo.a(Build.TIME);
      this.deviceInfo.j(Build.MANUFACTURER);
      this.deviceInfo.k(Build.ID);
      this.deviceInfo.l(Build.DEVICE);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * An array from gi.e or gi.i that is too short throws inside the try, leaving the later network
   * fields unset.
   */
  private void fillNetworkInfo(Context context)
  {
    try
    {
      String[] accessInfo = gi.e(context);
      // Any first element other than "Wi-Fi" or "2G/3G", including null, maps to
      // ACCESS_TYPE_UNKNOWN.
      if ("Wi-Fi".equals(accessInfo[0]))
        this.networkInfo.a(o.ACCESS_TYPE_WIFI);
      else if ("2G/3G".equals(accessInfo[0]))
        this.networkInfo.a(o.ACCESS_TYPE_2G_3G);
      else
        this.networkInfo.a(o.ACCESS_TYPE_UNKNOWN);
      // An empty second element is skipped rather than stored.
      if (!"".equals(accessInfo[1]))
        this.networkInfo.d(accessInfo[1]);
      this.networkInfo.c(gi.m(context));
      String[] extraInfo = gi.i(context);
      this.networkInfo.b(extraInfo[0]);
      this.networkInfo.a(extraInfo[1]);
      this.networkInfo.a(gi.h(context));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Counts pending entries; for example, two queued items plus a held session give 3.
   */
  public synchronized int a()
  {
    int count = this.pendingItems.size();
    if (this.session != null)
      count++;
    return count;
  }

  /**
   * When jk.g returns null, the method returns before touching the queue or the session, so
   * nothing is dropped and nothing is added to the report.
   */
  public void a(fu report)
  {
    String value = jk.g(this.context);
    if (value == null)
      return;
    synchronized (this)
    {
      // The session is handed over and cleared only when b_2 reports true; otherwise it stays held
      // for a later flush.
      if ((this.session != null) && (new b_2(this.context).a()))
      {
        report.a(this.session);
        this.session = null;
      }
      Iterator iterator = this.pendingItems.iterator();
      while (iterator.hasNext())
      {
        ja item = (ja) iterator.next();
        item.a(report, value);
      }
      // The list is cleared after the loop, because removing entries while iterating would throw a
      // ConcurrentModificationException.
      this.pendingItems.clear();
    }
    // These calls run outside the synchronized block; b(), c() and d() lock on their own, and e(),
    // f() and i() may pass null.
    report.a(b());
    report.a(c());
    report.a(d());
    report.a(g());
    report.a(e());
    report.a(f());
    report.a(i());
    report.a(h());
  }

  public synchronized void a(ja p)
  {
    this.pendingItems.add(p);
  }

  public synchronized void a(p p)
  {
    this.session = p;
  }

  /**
   * Lazy getter: the first call creates and fills the object, and later calls return the same
   * instance without refilling it.
   */
  public synchronized ad b()
  {
    if (this.appInfo == null)
    {
      this.appInfo = new ad();
      fillAppInfo(this.context);
    }
    return this.appInfo;
  }

  public synchronized ay c()
  {
    if (this.deviceInfo == null)
    {
      this.deviceInfo = new ay();
      fillDeviceInfo(this.context);
    }
    return this.deviceInfo;
  }

  public synchronized ea d()
  {
    if (this.networkInfo == null)
    {
      this.networkInfo = new ea();
      fillNetworkInfo(this.context);
    }
    return this.networkInfo;
  }

  /**
   * Returns null when the lookup throws.
   */
  public cr e()
  {
    try
    {
      cr cellInfo = ii.a(this.context).a();
      return cellInfo;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public ck f()
  {
    try
    {
      ck locationInfo = hi.a(this.context).b();
      return locationInfo;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Never returns null on failure; an exception yields a new, empty ak.
   */
  public ak g()
  {
    ak sessionInfo;
    try
    {
      sessionInfo = b_2.a(this.context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      sessionInfo = new ak();
    }
    return sessionInfo;
  }

  public Map h()
  {
    return l.a(this.context).c();
  }

  public w i()
  {
    String[] values = com.umeng.analytics.e.a(this.context);
    // Returns a w only when the array exists and its first two entries are both non-empty;
    // otherwise it returns null.
    if ((values != null) && (!TextUtils.isEmpty(values[0])) && (!TextUtils.isEmpty(values[1])))
    {
      w userId;
      userId = new w(values[0], values[1]);
      return userId;
    }
    return null;
  }
}
