/*
 * Reacts to a token-fetch state that needs action. Three states map straight to RuStoreUtils
 * calls. The background-work state looks for an activity answering a custom action and launches it
 * explicitly, falling back to RuStoreUtils.d when none is found or the launch fails. Any other
 * state is ignored.
 */
package ru.rustore.sdk.pushclient.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.pushclient.jobs.ResolveState

/**
 * Обработчик ошибки обязательного действия сервиса при получении токена
 */
internal class ResolveForPushHandler(val context: Context) : (ResolveState) -> Unit {
    override fun invoke(resolveState: ResolveState) {
        when (resolveState) {
            ResolveState.RU_STORE_NOT_INSTALLED ->
                RuStoreUtils.c(context)
            ResolveState.RU_STORE_OUTDATED ->
                RuStoreUtils.a(context)
            ResolveState.USER_NOT_AUTHORIZED ->
                RuStoreUtils.b(context)

            ResolveState.BACKGROUND_WORK_UNAVAILABLE -> {
                val intent = Intent("ru.vk.store.RequestIgnoreBatteryOptimizations")
                val targets = context.packageManager.queryIntentActivities(intent, 0)
                // Keying by package keeps only the last matching activity when one package
                // declares several.
                val resolveInfoMap = targets.associateBy { it.activityInfo.packageName }

                // The .qa package wins when both are installed, and neither present leaves this
                // null.
                val resolveInfo =
                    resolveInfoMap["ru.vk.store.qa"]
                        ?: resolveInfoMap["ru.vk.store"]

                val componentName =
                    resolveInfo?.run {
                        ComponentName(activityInfo.packageName, activityInfo.name)
                    }

                when (componentName) {
                    // With no match the intent is never sent.
                    null -> RuStoreUtils.d(context)
                    else -> {
                        // Setting the component makes the intent explicit, so only the chosen
                        // package's activity receives it.
                        intent.component = componentName
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // A failed launch uses the same fallback as finding no match.
                            RuStoreUtils.d(context)
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
