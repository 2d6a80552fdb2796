// Stand-in for the analytics SDK: the session summary record (callers set nothing on it).
package b.a;

public class ak
{
}
