// Stand-in for the analytics SDK: the SDK type.
package b.a;

public enum ff
{
  ANDROID
}
