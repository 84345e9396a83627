/*
 * Shows whichever renderer a floating-entry coordinator currently exposes on a root view group,
 * detaching the previous renderer before attaching the next. Collection runs in the lifecycle
 * scope of the root's owner only while that owner is at least STARTED. Attach and detach listeners
 * on the root replace each other, so a window attach starts observing and a detach cancels the
 * job. Destroying the owner disposes the host, which clears the coordinator and the root's tag.
 */
package com.evrodor.doctor.module.floating

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ext.findLifecycleOwner
import app.floating2.FloatingEntryCoordinator
import app.floating2.FloatingEntryCoordinatorImpl
import app.floating2.FloatingEntryRenderer
import app.floating2.HOST_TAG_KEY
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FloatingEntryHost(private val root: ViewGroup) {

    val registry = FloatingEntryCoordinatorImpl()

    fun entries(): FloatingEntryCoordinator = registry

    private var owner: LifecycleOwner? = null
    private var job: Job? = null
    private var entry: FloatingEntryRenderer? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            dispose()
        }
    }

    /**
     * Both checks together add exactly one listener: an attach listener while the root is
     * detached, or a detach listener while it is attached.
     */
    init {
        if (ViewCompat.isAttachedToWindow(root)) observeOwner()
        else root.addOnAttachStateChangeListener(RootAttachListener(root, this))

        if (!ViewCompat.isAttachedToWindow(root)) cancelJob()
        else root.addOnAttachStateChangeListener(RootDetachListener(root, this))

        if (root.windowToken != null) {
            observeOwner()
        }
    }

    /**
     * Runs when the owner is destroyed. It stops rendering, unhooks the lifecycle observer, and
     * clears the coordinator and the root's host tag.
     */
    fun dispose() {
        cancelJob()
        owner?.lifecycle?.removeObserver(lifecycleObserver)
        owner = null
        registry.clear()
        root.setTag(HOST_TAG_KEY, null)
    }

    /**
     * Also detaches the shown renderer, so nothing stays on the root once collection stops. A
     * later observeOwner can start collecting again.
     */
    fun cancelJob() {
        job?.cancel()
        job = null
        entry?.detach(root)
        entry = null
    }

    fun observeOwner() {
        val newOwner = root.findLifecycleOwner() ?: return
        // A repeat call for the same owner while its job runs returns here, so repeated attach
        // events do not launch a second collector.
        if (owner === newOwner && job != null) return
        if (owner != null && owner !== newOwner) cancelJob()
        owner = newOwner
        newOwner.lifecycle.addObserver(lifecycleObserver)
        job = newOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection below STARTED and restarts it on return, which
            // collects the current entry again.
            newOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                registry.current.collect {

                    // An identical renderer needs no work. Otherwise the old one is detached
                    // before the new one is attached, and a null value only clears.
                    if (entry === it) return@collect
                    entry?.detach(root)
                    entry = it
                    it?.attach(root)
                }
            }
        }
    }

    private class RootAttachListener(
        private val root: View,
        private val host: FloatingEntryHost
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            // Each listener replaces itself with the other kind, so every attach observes again
            // and every detach cancels.
            root.removeOnAttachStateChangeListener(this)
            root.addOnAttachStateChangeListener(RootDetachListener(root, host))
            host.observeOwner()
        }

        override fun onViewDetachedFromWindow(v: View) {}
    }

    private class RootDetachListener(
        private val root: View,
        private val host: FloatingEntryHost,
    ) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            root.removeOnAttachStateChangeListener(this)
            root.addOnAttachStateChangeListener(RootAttachListener(root, host))
            host.cancelJob()
        }
    }
}
