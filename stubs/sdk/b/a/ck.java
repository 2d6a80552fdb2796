// Stand-in for the analytics SDK: the location record (callers set nothing on it).
package b.a;

public class ck
{
}
