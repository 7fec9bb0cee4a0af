/*
 * Acts as a gate between Cicerone commands and the current Navigator. Each command either runs at
 * once, posted to the main thread, or waits until a navigator is attached and the session is no
 * longer updating. The session-update listener and setNavigator both release the held work: first
 * the pin-code close command, then the queued commands. The session-expired listener discards that
 * work instead. Opening the pin-code screen itself blocks navigation until the session observable
 * reports otherwise, so commands issued in the meantime wait in their original order.
 */
package ru.zenrolio.navigation

import android.os.Handler
import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import java.util.LinkedList
import ru.zenrolio.auth.api.NavigationStateObservable
import ru.zenrolio.logs.core.PartialLogger
import ru.zenrolio.navigation.commands.ExitApp
import ru.zenrolio.navigation.commands.ExitFrom
import ru.zenrolio.navigation.core.AppScreen

/**
 * Кастомный NavigatorHolder
 * Хранит текущий navigator и откладывает команды, пока навигация заблокирована
 */
class ChastiNavigatorHolder(
    private val logger: PartialLogger,
    sessionObservable: NavigationStateObservable
) : NavigatorHolder {

    /**
     * Null until setNavigator is called and again after removeNavigator; while it is null,
     * canNavigate is false and commands are held.
     */
    private var navigator: Navigator? = null
    /**
     * Held request to open the pin-code screen, saved only when navigation was not blocked but no
     * navigator was attached; setNavigator runs it even while blocked.
     */
    private var signInOpenCommand: Forward? = null
    /**
     * Held request to close the pin-code screen; it runs only once canNavigate holds, and always
     * ahead of pendingCommands.
     */
    private var signInCloseCommand: ExitFrom? = null
    /**
     * Filled by addDeepLinkToPendingQueue and emptied only by executeDeepLinkPendingCommands;
     * unlike pendingCommands, it is not cleared when the session expires.
     */
    val pendingDeepLinkCommands = LinkedList<Command>()
    /**
     * First-in, first-out queue of every other command deferred while canNavigate is false.
     */
    private val pendingCommands = LinkedList<Command>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Starts blocked if a session update is already in progress when the holder is built.
     */
    private var isBlocked: Boolean = sessionObservable.isSessionUpdating()

    init {
        // после изменения состояния сессии закрываем pin код и выполняем отложенные команды
        sessionObservable.setSessionUpdateListener {
            // Re-reading the observable also clears the block that executeCommand set when it
            // opened the pin code.
            isBlocked = sessionObservable.isSessionUpdating()
            logger.logTagged("SIGN_IN", "${ChastiNavigatorHolder::class.simpleName} observeOnSessionBlock isBlocked: $isBlocked, " +
                    "signInOpenCommand: $signInOpenCommand, signInCloseCommand: $signInCloseCommand")
            if (canNavigate()) {
                val command = signInCloseCommand

                if (command != null) {
                    // The close command is posted before executeCommands posts the queue, and the
                    // single main handler keeps that order.
                    navigator?.runCommands(command)
                    signInCloseCommand = null
                }
            }

            executeCommands()
        }

        // сбрасываем сохранённые команды
        sessionObservable.setSessionExpiredListener {
            logger.logTagged("SIGN_IN", "${ChastiNavigatorHolder::class.simpleName} setResetCommandsListener isBlocked: $isBlocked, " +
                    "signInOpenCommand: $signInOpenCommand, signInCloseCommand: $signInCloseCommand")
            // Only the held and queued commands are dropped; isBlocked and pendingDeepLinkCommands
            // stay as they are.
            signInOpenCommand = null
            signInCloseCommand = null
            pendingCommands.clear()
        }
    }

    private fun Navigator.runCommands(vararg commands: Command) {
        // Commands are applied later on the main looper, in the order they were posted, so the
        // caller returns before they take effect.
        mainHandler.post { applyCommands(commands) }
    }

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        // Commands issued while no navigator was attached run once one is.
        signInOpenCommand?.let { navigator.runCommands(it) }
        signInOpenCommand = null
        // Unlike the open command, the close command still waits while the session is blocked.
        if (canNavigate()) {
            signInCloseCommand?.let { navigator.runCommands(it) }
            signInCloseCommand = null
        }
        executeCommands()
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun addDeepLinkToPendingQueue(command: Command) {
        pendingDeepLinkCommands.add(command)
    }

    /**
     * Runs the deep-link commands queued before sign-in, oldest first, through the usual blocking
     * rules.
     */
    fun executeDeepLinkPendingCommands() {
        while (pendingDeepLinkCommands.isNotEmpty()) {
            // poll cannot return null because the loop checks for emptiness first; a command that
            // cannot run now moves into the regular holding rules rather than back into this
            // queue.
            executeCommand(pendingDeepLinkCommands.poll()!!)
        }
    }

    /**
     * Выполняет команду сразу или откладывает её, пока навигация заблокирована
     */
    fun executeCommand(command: Command) {
        val forwardCommand = command as? Forward
        val exitFromCommand = command as? ExitFrom
        // A fresh LoginWithPinCode is built only to read its screenName, which both pin-code
        // checks compare against.
        val isOpenPinCode = forwardCommand?.screen?.screenKey == AppScreen.LoginWithPinCode().screenName
        val isClosePinCode = exitFromCommand?.screenKey == AppScreen.LoginWithPinCode().screenName
        val openApp = command is ExitApp

        logger.logTagged(
            "SIGN_IN",
            "${ChastiNavigatorHolder::class.simpleName} executeCommand: ${forwardCommand?.screen?.screenKey ?: command}, " +
                "signInOpenCommand: $signInOpenCommand, signInCloseCommand: $signInCloseCommand"
        )

        if (canNavigate()) { //проверяем обновление сессии и его навигатор
            // TODO: или не ловить экспешен?
            try {
                this.navigator?.runCommands(command)
            } catch (_: IllegalStateException) {
            }
        } else {
            // Навигация заблокирована или навигатор ещё не задан
            if (openApp) { //закрываем приложение
                // With no navigator attached the exit is dropped, but navigation is still marked
                // blocked, and the early return keeps ExitApp out of pendingCommands.
                this.navigator?.runCommands(ExitApp)
                isBlocked = true
                return
            }

            if (isOpenPinCode || isClosePinCode) { //открываем/закрываем pin код
                // When already blocked, an open request is dropped, while a close request is
                // always kept and replaces any earlier one. For example, unblocked with no
                // navigator: Forward(pin) is saved and then sets isBlocked, so a following
                // ExitFrom(pin) waits in signInCloseCommand.
                if (!isBlocked && isOpenPinCode) {
                    signInOpenCommand = forwardCommand
                } else if (isClosePinCode) { //закрытие откладываем, пока сессия заблокирована
                    signInCloseCommand = exitFromCommand
                }
            } else {
                logger.logTagged("plait_navigation",
                    "add to pendingCommands(${
                        when (command) {
                            is Forward -> "Forward(${command.screen.screenKey})"
                            is Replace -> "Replace(${command.screen.screenKey})"
                            else -> command.toString()
                        }
                    })"
                )

                pendingCommands.add(command)
            }
        }

        // Opening the pin code blocks navigation whether the command ran, was held or was dropped,
        // until the session listener re-reads the flag.
        if (isOpenPinCode) {
            isBlocked = true
        }
    }

    private fun executeCommands() {
        // canNavigate is checked again before each command, and each command is posted separately
        // in queue order.
        while (pendingCommands.isNotEmpty() && canNavigate()) {
            logger.logTagged(
                "plait_navigation",
                "holder: executePendingCommands(${
                    pendingCommands.joinToString { command ->
                        when (command) {
                            is Forward -> "Forward(${command.screen.screenKey})"
                            is Replace -> "Replace(${command.screen.screenKey})"
                            else -> command.toString()
                        }
                    }
                })"
            )

            navigator?.runCommands(pendingCommands.poll())
        }
    }

    /**
     * Both conditions are required: a navigator must be attached, and the session must not be
     * updating or showing the pin code.
     */
    private fun canNavigate() = !isBlocked && navigator != null
}
