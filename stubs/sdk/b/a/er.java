// Stand-in for the analytics SDK: a screen resolution record; holds the two values in the order given.
package b.a;

public class er
{
  public final int a;
  public final int b;

  public er(int a, int b)
  {
    this.a = a;
    this.b = b;
  }
}
