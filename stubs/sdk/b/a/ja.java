// Stand-in for the analytics SDK: a queued item, which adds itself to a report under the given value.
package b.a;

public interface ja
{
  void a(fu report, String value);
}
