/*
 * Dagger factory type for PaymentsRemoteStorageMockImpl whose get() executes throw null, which in
 * Java raises a NullPointerException, so no instance is ever returned.
 */
package ru.zenrolio.payments.impl.data.remote.retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsRemoteStorageMockImpl_Factory implements Factory<PaymentsRemoteStorageMockImpl> {
  @Override
  public PaymentsRemoteStorageMockImpl get() {
    throw null;
  }
}
