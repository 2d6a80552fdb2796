// Stand-in for the analytics SDK: a session record (callers set nothing on it).
package b.a;

public class p
{
}
