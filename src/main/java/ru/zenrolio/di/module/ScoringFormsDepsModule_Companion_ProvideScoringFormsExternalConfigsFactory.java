/*
 * Stateless Dagger Factory for ScoringFormsExternalConfigs; create() always returns the one shared
 * factory held in InstanceHolder, and get() builds a fresh ScoringFormsExternalConfigsImpl on each
 * call.
 */
package ru.zenrolio.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory implements Factory<ScoringFormsExternalConfigs> {

    /**
     * Holder idiom: INSTANCE is created once, when the JVM first initializes this nested class,
     * which happens on the first create() call.
     */
    public static final class InstanceHolder {
        public static final ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory INSTANCE = new ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory();
    }

    public static ScoringFormsDepsModule_Companion_ProvideScoringFormsExternalConfigsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override // javax.inject.Provider
    public ScoringFormsExternalConfigs get() {
        // Callers see only the ScoringFormsExternalConfigs interface, never the concrete type.
        return new ScoringFormsExternalConfigsImpl();
    }
}
