// Stand-in for the analytics SDK: the network record; holds the values set on it.
package b.a;

public class ea
{
  public o accessType;
  public String accessSubtype;
  public String carrier;
  public String country;
  public String language;
  public int timeZone;

  public void a(o accessType)
  {
    this.accessType = accessType;
  }

  public void d(String accessSubtype)
  {
    this.accessSubtype = accessSubtype;
  }

  public void c(String carrier)
  {
    this.carrier = carrier;
  }

  public void b(String country)
  {
    this.country = country;
  }

  public void a(String language)
  {
    this.language = language;
  }

  public void a(int timeZone)
  {
    this.timeZone = timeZone;
  }
}
