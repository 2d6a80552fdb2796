// Stand-in for the analytics SDK: stream helpers.
package b.a;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class gm
{
  /** Reads the stream to its end. */
  public static byte[] b(InputStream in) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int count;
    while ((count = in.read(buffer)) != -1)
      out.write(buffer, 0, count);
    return out.toByteArray();
  }

  /** Closes quietly; null is ignored. */
  public static void c(Closeable closeable)
  {
    if (closeable == null)
      return;
    try
    {
      closeable.close();
    }
    catch (IOException e)
    {
    }
  }
}
