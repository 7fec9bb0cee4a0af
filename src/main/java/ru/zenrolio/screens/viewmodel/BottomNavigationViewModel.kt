/*
 * Backs the bottom navigation screen, and loadData must run first. It flags the interactor as
 * visible and seeds the badge. It starts the chat session on the IO dispatcher and subscribes to
 * the unread count. On the main dispatcher it loads the update configuration and registers this
 * object as the updater's listener. After that, the chat callback and the UpdateManagerListener
 * methods post into the live data, and onCleared clears the flag loadData set.
 */
package ru.zenrolio.screens.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.di.core.DispatchersContainer
import ru.zenrolio.domain.autoupdate.AutoUpdateMediator
import ru.zenrolio.domain.bottomnavigation.BottomNavigationInteractor
import ru.zenrolio.domain.chat.ChatMediator
import ru.zenrolio.metrics.api.MetricsWrapperProvider
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.value
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.screens.model.BottomNavigationScreenData
import ru.zenrolio.screens.model.UpdaterScreenData
import ru.cylevik.updater.UpdateManagerListener
import ru.cylevik.updater.base.UpdateManager
import ru.cylevik.updater.type.UpdaterEvent
import ru.cylevik.updater.type.UpdaterNotificationType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.zenrolio.mvvm.core.postValue

/**
 * State of the tab bar: the chat badge, update prompts and errors. The chat session and the
 * updater report into these live data.
 */
class BottomNavigationViewModel(
    val chatMediator: ChatMediator,
    val autoUpdateMediator: AutoUpdateMediator,
    val updateManager: UpdateManager,
    val resourcesProvider: ResourcesProvider,
    val dispatchers: DispatchersContainer,
    private val bottomNavigationInteractor: BottomNavigationInteractor,
    val metricsWrapperProvider: MetricsWrapperProvider,
) : ViewModel(), UpdateManagerListener {

    /**
     * Each stream wraps its own MutableLiveData. The two updater notification streams receive
     * values wrapped in Event when posted.
     */
    val bottomNavigationScreenData = LiveDataCreator<BottomNavigationScreenData>(MutableLiveData())
    val updateErrorData = LiveDataCreator<String>(MutableLiveData())
    val updaterNotificationData = LiveDataCreator<UpdaterScreenData>(MutableLiveData())
    val dismissUpdaterNotificationData = LiveDataCreator<Unit>(MutableLiveData())

    /**
     * The tab bar is on screen from here on; the badge starts with no unread chat messages.
     */
    fun loadData() {
        bottomNavigationInteractor.visible = true
        // Seeds zero only when nothing has been set yet. Calling loadData again, for example after
        // the view is recreated, keeps the last unread count instead of resetting the badge.
        if (bottomNavigationScreenData.liveData.value == null) {
            bottomNavigationScreenData.value = BottomNavigationScreenData(countNewMessageInChat = 0)
        }
        // The signed-in customer's chat session starts with the tab bar; a failed start (e.g. an
        // expired session) is ignored, as a failed client-info refresh is.
        viewModelScope.launch(dispatchers.ioDispatcher) {
            try {
                chatMediator.startChatSession(isLogged = true)
            } catch (e: Exception) {
            }
        }
        // The Chat tab's badge follows the chat's unread count.
        chatMediator.chat.getNewMessagesCount({ bottomNavigationScreenData.postValue(BottomNavigationScreenData(countNewMessageInChat = it)) }, {})
        // The updater compares the build named by remote config with the installed one and
        // answers through this listener.
        viewModelScope.launch(dispatchers.mainDispatcher) {
            // A null configuration ends the coroutine, so the updater is never started and none of
            // the listener callbacks below will fire.
            val configuration = autoUpdateMediator.loadConfiguration() ?: return@launch
            updateManager.loadUpdaterFeature(this@BottomNavigationViewModel, configuration)
        }
    }

    /**
     * Updater events are accepted and dropped; only errors and notification requests reach the UI.
     */
    override fun onUpdaterEvent(updaterEvent: UpdaterEvent) = Unit

    override fun onUpdateApkError(error: String) {
        // Posted rather than set, so the updater may report the error from any thread.
        updateErrorData.postValue(error)
    }

    override fun showUpdaterNotification(
        positiveText: String,
        notificationText: String,
        notificationDescription: String?,
        type: UpdaterNotificationType
    ) {
        updaterNotificationData.liveData.postValue(ru.zenrolio.mvvm.core.Event(UpdaterScreenData(positiveText, notificationText, notificationDescription, type)))
    }

    override fun dismissUpdaterNotification() {
        // Posts a Unit event asking the screen to hide the notification shown through
        // updaterNotificationData.
        dismissUpdaterNotificationData.liveData.postValue(ru.zenrolio.mvvm.core.Event(Unit))
    }

    override fun onCleared() {
        // Undoes the flag loadData set, so the interactor no longer sees the tab bar as shown once
        // this view model is discarded.
        bottomNavigationInteractor.visible = false
        super.onCleared()
    }
}
