// Stand-in for the analytics SDK: the app record; holds the values set on it.
package b.a;

public class ad
{
  public String appkey;
  public String channel;
  public String wrapperType;
  public String wrapperVersion;
  public String versionName;
  public ff sdkType;
  public String sdkVersion;
  public String packageName;
  public int versionCode;
  public int verticalType;

  public void a(String appkey)
  {
    this.appkey = appkey;
  }

  public void e(String channel)
  {
    this.channel = channel;
  }

  public void f(String wrapperType)
  {
    this.wrapperType = wrapperType;
  }

  public void g(String wrapperVersion)
  {
    this.wrapperVersion = wrapperVersion;
  }

  public void c(String versionName)
  {
    this.versionName = versionName;
  }

  public void a(ff sdkType)
  {
    this.sdkType = sdkType;
  }

  public void d(String sdkVersion)
  {
    this.sdkVersion = sdkVersion;
  }

  public void b(String packageName)
  {
    this.packageName = packageName;
  }

  public void a(int versionCode)
  {
    this.versionCode = versionCode;
  }

  public void b(int verticalType)
  {
    this.verticalType = verticalType;
  }
}
