// Stand-in for the analytics SDK: a report; keeps what it is handed (nothing is sent).
package b.a;

import java.util.Map;

public class fu
{
  public p session;
  public ad appInfo;
  public ay deviceInfo;
  public ea networkInfo;
  public ak sessionInfo;
  public cr cellInfo;
  public ck locationInfo;
  public w userId;
  public Map values;

  public void a(p session)
  {
    this.session = session;
  }

  public void a(ad appInfo)
  {
    this.appInfo = appInfo;
  }

  public void a(ay deviceInfo)
  {
    this.deviceInfo = deviceInfo;
  }

  public void a(ea networkInfo)
  {
    this.networkInfo = networkInfo;
  }

  public void a(ak sessionInfo)
  {
    this.sessionInfo = sessionInfo;
  }

  public void a(cr cellInfo)
  {
    this.cellInfo = cellInfo;
  }

  public void a(ck locationInfo)
  {
    this.locationInfo = locationInfo;
  }

  public void a(w userId)
  {
    this.userId = userId;
  }

  public void a(Map values)
  {
    this.values = values;
  }
}
