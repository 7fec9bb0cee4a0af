/*
 * Builds MoreViewModel with a real MoreInteractor and call-recording stubs, then checks the rows,
 * their click targets, the version text and logout. Calls land in navigation and auth as
 * "name(args)" strings. The main looper is idled so coroutines on MainDispatchers finish before
 * those lists are read.
 */
package ru.zenrolio.more.impl.presentation

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.zenrolio.auth.api.AuthProvider
import ru.zenrolio.auth.impl.MainDispatchers
import ru.zenrolio.auth.impl.stub
import ru.zenrolio.info.core.AppInfo
import ru.zenrolio.more.impl.R
import ru.zenrolio.more.impl.domain.MoreInteractor
import ru.zenrolio.more.impl.presentation.delegates.MoreInfoItemRow

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreViewModelTest {

    private val navigation = mutableListOf<String>()
    private val auth = mutableListOf<String>()

    /**
     * getCurrentUser answers a phone. The localization stub answers the support phone only for
     * localization_more_support_phone and "loc:" plus the id for anything else.
     */
    private val model = MoreViewModel(
        stub(navigation),
        MoreInteractor(stub<AuthProvider>(auth) { name, _ -> if (name == "getCurrentUser") "79990000001" else null },
            stub(), stub(), stub(), stub()),
        stub { _, args -> "res:${args[0]}" },
        stub { _, args -> if (args[0] == R.string.localization_more_support_phone) "88001234567" else "loc:${args[0]}" },
        object : AppInfo { override val version: String = "1.2.3-dev" },
        MainDispatchers,
        stub { _, _ -> true }
    )

    @Test
    fun rowsOpenTheirScreens() {
        model.onLoadData()
        shadowOf(Looper.getMainLooper()).idle()
        val data = model.liveDataCreator.liveData.value as MoreScreenData
        // Row ids must come in exactly this order: support, history, subscriptions, settings.
        assertEquals(listOf("SUPPORT_ROW_ID", "TRANSACTIONS_HISTORY_ROW_ID", "MY_SUBSCRIPTIONS_ROW_ID", "SETTINGS_ROW_ID"),
            data.rows.map { (it as MoreInfoItemRow).id })
        // Version "1.2.3-dev" must end up as text ending in " 1.2.3", with the part from the dash
        // on left out.
        assertTrue(data.appVersionText.endsWith(" 1.2.3"))
        // Each row's callback runs in list order, so the recorded navigation calls line up with
        // the rows.
        data.rows.forEach { (it as MoreInfoItemRow).data.onItemClickedCallback?.callback?.invoke() }
        // substringBefore('(') keeps only the method name, so "openPhone(88001234567)" becomes
        // "openPhone".
        assertEquals(listOf("openPhone", "navigateTo", "navigateTo", "navigateTo"), navigation.map { it.substringBefore('(') })
        assertEquals("openPhone(88001234567)", navigation[0])
    }

    @Test
    fun logoutEndsTheSessionAndOpensAuth() {
        model.onLogoutPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Logout must reach the auth provider with false, and the only navigation call must be a
        // newRootScreen.
        assertTrue(auth.contains("logout(false)"))
        assertTrue(navigation.single().startsWith("newRootScreen("))
    }
}
