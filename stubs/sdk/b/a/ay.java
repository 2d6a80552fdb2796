// Stand-in for the analytics SDK: the device record; holds the values set on it.
package b.a;

public class ay
{
  public String cpu;
  public String deviceId;
  public String macAddress;
  public String imei;
  public String model;
  public String os;
  public String osVersion;
  public er resolution;
  public String board;
  public String brand;
  public long buildTime;
  public String manufacturer;
  public String buildId;
  public String device;

  public void e(String cpu)
  {
    this.cpu = cpu;
  }

  public void a(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public void b(String macAddress)
  {
    this.macAddress = macAddress;
  }

  public void c(String imei)
  {
    this.imei = imei;
  }

  public void d(String model)
  {
    this.model = model;
  }

  public void f(String os)
  {
    this.os = os;
  }

  public void g(String osVersion)
  {
    this.osVersion = osVersion;
  }

  public void a(er resolution)
  {
    this.resolution = resolution;
  }

  public void h(String board)
  {
    this.board = board;
  }

  public void i(String brand)
  {
    this.brand = brand;
  }

  public void a(long buildTime)
  {
    this.buildTime = buildTime;
  }

  public void j(String manufacturer)
  {
    this.manufacturer = manufacturer;
  }

  public void k(String buildId)
  {
    this.buildId = buildId;
  }

  public void l(String device)
  {
    this.device = device;
  }
}
