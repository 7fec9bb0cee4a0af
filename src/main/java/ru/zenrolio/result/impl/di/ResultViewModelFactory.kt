package ru.zenrolio.result.impl.di

import ru.zenrolio.mvvm.di.ViewModelFactory

/**
 * Always passes null to the base ViewModelFactory.
 */
class ResultViewModelFactory protected constructor(
    
): ViewModelFactory(null)
