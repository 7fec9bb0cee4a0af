/*
 * Holds the warning screen's arguments and a holder for its screen data; it has no logic of its
 * own and an injected constructor with no dependencies.
 */
package ru.zenrolio.result.impl.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.result.api.WarningArgs
import ru.zenrolio.result.impl.presentation.model.WarningScreenData

class WarningViewModel @Inject constructor() : ViewModel() {

    var args: WarningArgs? = null

    val liveData = LiveDataCreator<WarningScreenData>(MutableLiveData())

}
