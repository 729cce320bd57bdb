package app.translate.model;

/**
 * Runnable form of a single call on completionSource, with a null argument.
 */
public final class SetResultRunnable implements Runnable {
  public final c.c.b.a.l.i<Void> completionSource;

  public SetResultRunnable(c.c.b.a.l.i<Void> completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    completionSource.a.k(null);
  }
}
