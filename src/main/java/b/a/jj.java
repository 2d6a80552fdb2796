/*
 * Callback that the owner ji uses for stored files. b() reads a file into bytes, decodes them with
 * owner.f and hands the result to ji for a numeric status that decides its boolean return. c()
 * forwards to owner.e.f(), and a() does nothing.
 */
package b.a;

import com.umeng.analytics.h;

import java.io.File;
import java.io.FileInputStream;

class jj implements h.b
{
  final ji owner;

  jj(ji owner)
  {
    this.owner = owner;
  }

  @Override
  public void a(File file)
  {
  }

  /**
   * Returns false when reading fails, when processing throws, or when the status is 1 and owner.i
   * is false; otherwise it returns true.
   */
  @Override
  public boolean b(File file)
  {
    FileInputStream stream = null;
    byte[] data;
    try
    {
      stream = new FileInputStream(file);
      data = gm.b(stream);
    }
    catch (Throwable t)
    {
      // The stream is closed before the failure is rethrown; if that failure is an Exception, it
      // is caught here and the method returns false.
      try
      {
        gm.c(stream);
        throw t;
      }
      catch (Exception e)
      {
        return false;
      }
    }
    try
    {
      gm.c(stream);
      byte[] decoded = this.owner.f.a(data);
      int result;
      // An undecodable payload is treated like status 1.
      if (decoded == null)
      {
        result = 1;
      }
      else
      {
        result = ji.access$200(this.owner, decoded);
      }
      // Status 2 triggers owner.e.g() only when owner.e.h() is true.
      if ((result == 2) && (this.owner.e.h()))
        this.owner.e.g();
      if (!this.owner.i && result == 1)
        return false;
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  @Override
  public void c(File file)
  {
    this.owner.e.f();
  }
}
