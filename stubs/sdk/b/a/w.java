// Stand-in for the analytics SDK: the signed-in user record; holds the two values it is made with.
package b.a;

public class w
{
  public final String provider;
  public final String id;

  public w(String provider, String id)
  {
    this.provider = provider;
    this.id = id;
  }
}
