package ru.zenrolio.result.impl.di

import ru.zenrolio.mvvm.di.ViewModelFactory

/**
 * Always passes an empty map to the base ViewModelFactory.
 */
class ResultViewModelFactory protected constructor(
    
): ViewModelFactory(emptyMap())
