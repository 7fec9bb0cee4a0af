/*
 * Builds a ScanRepositoryImpl from four providers. The constructor stores a remote-storage
 * provider and three mapper providers. Each get() pulls one value from every provider and passes
 * them to the repository constructor in that order.
 */
package ru.zenrolio.scan.impl.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.zenrolio.scan.impl.data.mapper.CheckPaymentDtoToModelMapper;
import ru.zenrolio.scan.impl.data.mapper.CheckPaymentDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.OverdueDtoToModelMapper;
import ru.zenrolio.scan.impl.data.mapper.OverdueDtoToModelMapper_Factory;
import ru.zenrolio.scan.impl.data.mapper.QrSumDtoToModelMapper;
import ru.zenrolio.scan.impl.data.remote.ScanRemoteStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ScanRepositoryImpl_Factory implements Factory<ScanRepositoryImpl> {
    public final Provider<ScanRemoteStorage> storageProvider;

    public final Provider<QrSumDtoToModelMapper> qrSumMapperProvider;

    public final Provider<CheckPaymentDtoToModelMapper> checkPaymentMapperProvider;

    public final Provider<OverdueDtoToModelMapper> overdueMapperProvider;

    // The last two parameters are the concrete mapper factory types rather than generic providers,
    // and they are stored in provider-typed fields, so those factories must themselves provide
    // their mapper types.
    public ScanRepositoryImpl_Factory(
            dagger.internal.Provider<ScanRemoteStorage> storageProvider,
            dagger.internal.Provider<QrSumDtoToModelMapper> qrSumMapperProvider,
            CheckPaymentDtoToModelMapper_Factory checkPaymentMapperProvider,
            OverdueDtoToModelMapper_Factory overdueMapperProvider) {
        this.storageProvider = storageProvider;
        this.qrSumMapperProvider = qrSumMapperProvider;
        this.checkPaymentMapperProvider = checkPaymentMapperProvider;
        this.overdueMapperProvider = overdueMapperProvider;
    }

    @Override
    public final ScanRepositoryImpl get() {
        // Nothing here is cached, so each call builds a new repository from whatever the providers
        // return. A single shared instance only results when the caller wraps this factory, as the
        // scan component does with DoubleCheck.
        ScanRemoteStorage storage = storageProvider.get();
        QrSumDtoToModelMapper qrSumMapper = qrSumMapperProvider.get();
        CheckPaymentDtoToModelMapper checkPaymentMapper = checkPaymentMapperProvider.get();
        OverdueDtoToModelMapper overdueMapper = overdueMapperProvider.get();
        return new ScanRepositoryImpl(storage, qrSumMapper, checkPaymentMapper, overdueMapper);
    }
}
