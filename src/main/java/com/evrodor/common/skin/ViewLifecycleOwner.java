/*
 * Gives a view a LifecycleOwner whose lifecycle is created on the first getLifecycle call and then
 * follows the view's attach and detach events.
 */
package com.evrodor.common.skin;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
public class ViewLifecycleOwner implements LifecycleOwner {

    public final View view;
    public EntryViewHolder registry;

    public ViewLifecycleOwner(@NonNull View view) {
        this.view = view;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        if (registry == null) {
            registry = new EntryViewHolder(this);
            view.addOnAttachStateChangeListener(registry);
            // A view that is already attached won't fire onViewAttachedToWindow, so the resume is
            // triggered here by hand.
            if (view.isAttachedToWindow()) {
                //直接激活
                registry.onViewAttachedToWindow(view);
            }
        }
        return registry;
    }
}
