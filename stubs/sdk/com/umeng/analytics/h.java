// Stand-in for the analytics SDK: the file cache's callback interface, and a mark for a finished pass.
package com.umeng.analytics;

import java.io.File;

public class h
{
  /** Callbacks over the cache's files; b tells whether a file was handled. */
  public interface b
  {
    void a(File file);

    boolean b(File file);

    void c(File file);
  }

  private boolean passFinished = false;

  /** Marks a pass over the cache as finished. */
  public synchronized void f()
  {
    this.passFinished = true;
  }

  /** Clears the mark. */
  public synchronized void g()
  {
    this.passFinished = false;
  }

  public synchronized boolean h()
  {
    return this.passFinished;
  }
}
