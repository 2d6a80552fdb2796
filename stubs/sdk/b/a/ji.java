// Stand-in for the analytics SDK: takes the decoded contents of cache files; nothing is sent, each is kept.
package b.a;

import com.umeng.analytics.h;

import java.util.ArrayList;
import java.util.List;

public class ji
{
  /** Decodes a cache file's bytes; null when they can't be decoded. */
  public interface a
  {
    byte[] a(byte[] data);
  }

  final h e;
  final a f;
  /** When true, a file whose contents were not taken still counts as handled. */
  final boolean i;
  /** Every decoded content taken, in order. */
  final List<byte[]> taken = new ArrayList<byte[]>();

  public ji(h e, a f, boolean i)
  {
    this.e = e;
    this.f = f;
    this.i = i;
  }

  /** Keeps the decoded content and answers 2 (taken). */
  static int access$200(ji owner, byte[] data)
  {
    synchronized (owner.taken)
    {
      owner.taken.add(data);
    }
    return 2;
  }
}
