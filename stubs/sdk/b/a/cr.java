// Stand-in for the analytics SDK: the cell record (callers set nothing on it).
package b.a;

public class cr
{
}
