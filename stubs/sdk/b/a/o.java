// Stand-in for the analytics SDK: the network access types.
package b.a;

public enum o
{
  ACCESS_TYPE_WIFI, ACCESS_TYPE_2G_3G, ACCESS_TYPE_UNKNOWN
}
