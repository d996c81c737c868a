/*
 * Wraps a SavedStateRegistry for a SavedStateRegistryOwner and moves it through attach, restore
 * and save. performAttach must run while the owner's lifecycle is still INITIALIZED. It adds a
 * Recreator observer and attaches the registry to that lifecycle. performRestore hands the bundle
 * to the registry only before the owner reaches STARTED. performSave writes the registry's state
 * into a bundle the caller supplies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateController private constructor(private val owner: SavedStateRegistryOwner) {
    private var attached = false
    val registry = SavedStateRegistry()

    fun performAttach() {

        val lifecycle = owner.lifecycle

        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must " +
                    "be created only during owner's initialization stage")
        }

        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        attached = true
    }

    fun performRestore(bundle: Bundle?) {
        // This attach-on-demand lets callers skip performAttach, but it still throws once the
        // lifecycle has left INITIALIZED.
        if (!attached) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            registry.performRestore(bundle)
        } else {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}"
            )
        }
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner) = SavedStateController(owner)
    }
}
