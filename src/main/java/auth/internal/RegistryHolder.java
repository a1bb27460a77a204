package auth.internal;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current registry and falls back to a default one when none is set. */
public final class RegistryHolder {
  public static final RegistryHolder INSTANCE = new RegistryHolder();

  public static final DefaultRegistry DEFAULT = new DefaultRegistry();

  public final AtomicReference<Registry> reference = new AtomicReference<Registry>();

  public Registry get() {
    Registry current = this.reference.get();
    return (current == null) ? DEFAULT : current;
  }
}
