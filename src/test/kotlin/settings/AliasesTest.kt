/*
 * Drives AliasesViewModel against the test server. Names registered for the address fill the ENS,
 * Unstoppable and FreeName lists. Selecting one makes it the default, and selecting a second while
 * one is default raises a different event. A second repository reads the default back from the
 * server, and deselecting leaves the server's alias with no address.
 */
package settings

import app.alias.AliasType
import app.settings2.AliasEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTestKit.Companion.awaitUntil
import settings.aliases.AliasesViewModel
import settings.aliases.AliasesViewModel.AliasEvent

/** The three alias tabs, set default (PUT alias) and disable (PUT /disableAlias). */
@RunWith(RobolectricTestRunner::class)
class AliasesTest {
    private val t = SettingsTestKit()

    @After
    fun close() = t.close()

    @Test
    fun anAliasSetAsDefaultIsTheSelectedOneAfterARefresh() {
        t.signIn()
        // One name of each kind is registered, so all three lists must fill before the test goes
        // on.
        t.server.registerNames(t.address, ens = listOf("alice.eth"), unstoppable = listOf("alice.crypto"), freeName = "alice.free")
        val viewModel = AliasesViewModel(t.settingsRepository())
        awaitUntil { viewModel.stateFlow.value.run { ensAliases.isNotEmpty() && udAliases.isNotEmpty() && freeNameAliases.isNotEmpty() } }
        assertEquals(listOf(AliasEntity("alice.crypto", AliasType.UD)), viewModel.stateFlow.value.udAliases)
        val ens = viewModel.stateFlow.value.ensAliases.single()

        viewModel.selectAlias(ens)
        awaitUntil { viewModel.stateFlow.value.events.isNotEmpty() }
        assertEquals(AliasEvent.AliasEnabledSuccessfully, viewModel.stateFlow.value.events.single())
        // Consuming the event empties the queue, so the next wait sees only the new event.
        viewModel.consumeEvent(AliasEvent.AliasEnabledSuccessfully)
        // only one alias is the default at a time
        viewModel.selectAlias(viewModel.stateFlow.value.freeNameAliases.single())
        awaitUntil { viewModel.stateFlow.value.events.isNotEmpty() }
        // The default stays ens, which the refreshed repository confirms below.
        assertEquals(AliasEvent.AnotherAliasIsSelected, viewModel.stateFlow.value.events.single())

        // a new repository finds the default on the server (GET alias/{address})
        val refreshed = t.settingsRepository()
        assertEquals(ens, runBlocking { refreshed.aliasState.first { it.selectedAlias != null }.selectedAlias })

        viewModel.deselectAlias(ens)
        // AnotherAliasIsSelected was not consumed, so the disabled event is the second one in the
        // list.
        awaitUntil { viewModel.stateFlow.value.events.size == 2 }
        assertEquals(AliasEvent.AliasDisabledSuccessfully, viewModel.stateFlow.value.events.last())
        assertNull(runBlocking { t.mailbox.getAlias(t.address) }?.address)
    }
}
