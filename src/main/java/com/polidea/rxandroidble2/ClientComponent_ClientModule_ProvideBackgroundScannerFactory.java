/*
 * Supplies a BackgroundScanner by passing the provider's BackgroundScannerImpl to
 * module.bindBackgroundScanner.
 */
package com.polidea.rxandroidble2;

import bleshadow.dagger.internal.Factory;
import bleshadow.dagger.internal.Preconditions;
import bleshadow.javax.inject.Provider;

import com.polidea.rxandroidble2.internal.scan.BackgroundScannerImpl;
import com.polidea.rxandroidble2.scan.BackgroundScanner;

public final class ClientComponent_ClientModule_ProvideBackgroundScannerFactory implements Factory<BackgroundScanner> {
  private final ClientComponent.ClientModule module;

  private final Provider<BackgroundScannerImpl> provider;

  public ClientComponent_ClientModule_ProvideBackgroundScannerFactory(ClientComponent.ClientModule module, Provider<BackgroundScannerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BackgroundScanner get() {
    // The provider is asked again on every get(), so nothing is cached here, and a null from the
    // module throws with this message.
    return Preconditions.checkNotNull(module.bindBackgroundScanner(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientComponent_ClientModule_ProvideBackgroundScannerFactory create(ClientComponent.ClientModule module, Provider<BackgroundScannerImpl> provider) {
    return new ClientComponent_ClientModule_ProvideBackgroundScannerFactory(module, provider);
  }
}
