/*
 * Checks how SavedStateController serves a SavedStateRegistryOwner under Robolectric. A value one
 * owner saves comes back in a new owner's registry. performAttach fails once the lifecycle is
 * CREATED, and performRestore fails once it is STARTED, with a fixed message. A view's setOwner
 * sets what findViewTreeSavedStateRegistryOwner returns until it is set to null.
 */
package app.restore

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedStateControllerTest {

    /**
     * A bare owner whose lifecycle each test moves by hand through lifecycleRegistry, so the order
     * of controller calls and lifecycle states is exact; its registry is the controller's.
     */
    private class Owner : SavedStateRegistryOwner {
        /**
         * createUnsafe drops the lifecycle's main-thread checks, so states can be set from the
         * test thread.
         */
        val lifecycleRegistry = LifecycleRegistry.createUnsafe(this)
        val controller = SavedStateController.create(this)
        override val lifecycle: Lifecycle get() = lifecycleRegistry
        override val savedStateRegistry get() = controller.registry
    }

    @Test
    fun savedValueIsRestoredByANewOwner() {
        val first = Owner()
        // Restore comes before the lifecycle moves on; null here means no earlier state.
        first.controller.performRestore(null)
        first.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        first.savedStateRegistry.registerSavedStateProvider("counter") { Bundle().apply { putInt("value", 7) } }
        val saved = Bundle()
        first.controller.performSave(saved)

        val second = Owner()
        second.controller.performRestore(saved)
        // The state is raised only after performRestore, the order that restoringOnceStartedThrows
        // shows the controller insists on.
        second.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        assertEquals(7, second.savedStateRegistry.consumeRestoredStateForKey("counter")!!.getInt("value"))
    }

    @Test(expected = IllegalStateException::class)
    fun attachingAfterInitializedThrows() {
        val owner = Owner()
        owner.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        owner.controller.performAttach()
    }

    @Test
    fun restoringOnceStartedThrows() {
        val owner = Owner()
        owner.controller.performRestore(null)
        // At STARTED a second performRestore must fail with the exact message asserted below.
        owner.lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val error = assertThrows(IllegalStateException::class.java) { owner.controller.performRestore(null) }
        assertEquals("performRestore cannot be called when owner is STARTED", error.message)
    }

    @Test
    fun viewTagHoldsTheOwnerUntilCleared() {
        val view = View(RuntimeEnvironment.getApplication())
        val owner = Owner()
        // Passing null later must remove the owner again, not leave the old one.
        view.setOwner(owner)
        assertSame(owner, view.findViewTreeSavedStateRegistryOwner())
        view.setOwner(null)
        assertNull(view.findViewTreeSavedStateRegistryOwner())
    }
}
