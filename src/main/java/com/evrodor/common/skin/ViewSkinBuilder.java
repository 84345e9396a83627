/*
 * Fluent entry point for skinning a view. The builder holds either a LifecycleOwner or a View;
 * create and createNamed give a Builder with a fresh SkinConfig. into(view) applies the skin at
 * once and, when an owner can be resolved, registers a runnable with SkinDataChangeObserver so
 * that reloads re-apply it while the owner is active. A view-only builder wraps its view in a
 * ViewLifecycleOwner on first use.
 */
package com.evrodor.common.skin;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public final class ViewSkinBuilder {
    public final LifecycleOwner owner;
    public final View view;

    public ViewSkinBuilder(View view) {
        owner = null;
        this.view = view;
    }

    public ViewSkinBuilder(LifecycleOwner owner) {
        this.owner = owner;
        view = null;
    }

    public static ViewSkinBuilder ofView(View view) {
        return new ViewSkinBuilder(view);
    }

    public static ViewSkinBuilder ofOwner(LifecycleOwner owner) {
        return new ViewSkinBuilder(owner);
    }

    /**
     * ViewTreeLifecycleOwner.get can return null, which yields a builder with neither owner nor
     * view; into then applies once and registers nothing.
     */
    public static ViewSkinBuilder of(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            // When ViewCompat.isAttachedToWindow(view) holds, the builder binds to the view tree's lifecycle owner
            // instead of the view.
            return ofOwner(ViewTreeLifecycleOwner.get(view));
        }
        return ofView(view);
    }

    public Builder create() {
        return new Builder(new SkinConfig(), owner, view);
    }

    public Builder createNamed(String itemKey) {
        return new Builder(new SkinConfig(itemKey), owner, view);
    }

    public static final class Builder {

        @Nullable
        public final View targetView;
        public final SkinConfig config;

        @Nullable
        public LifecycleOwner lifecycleOwner;

        public Builder(SkinConfig config, @Nullable LifecycleOwner lifecycleOwner, @Nullable View targetView) {
            this.config = config;
            this.lifecycleOwner = lifecycleOwner;
            this.targetView = targetView;
        }

        public Builder enableLoadOnce() {
            config.enableLoadOnce();
            return this;
        }

        public Builder enableForceRefresh() {
            config.enableForceRefresh();
            return this;
        }

        @Nullable
        public final LifecycleOwner resolveOwner() {
            // Created at most once per Builder and cached.
            if (lifecycleOwner == null && targetView != null) {
                lifecycleOwner = new ViewLifecycleOwner(targetView);
            }
            return lifecycleOwner;
        }

        public SkinConfig into(View view) {
            if (view == null) {
                return config;
            }
            LifecycleOwner lifecycleOwner = resolveOwner();
            if (lifecycleOwner != null) {
                // observe asserts the main thread, so into must run there whenever an owner
                // resolves. Each call registers a new runnable.
                SkinDataChangeObserver.getInstance().observe(lifecycleOwner, new ViewKeyedRunnable(config.itemKey, view) {
                    @Override
                    public void run() {
                        applyView(view);
                    }
                });
            }
            // Applies immediately regardless of registration; later reloads come through the
            // runnable.
            applyView(view);
            return config;
        }

        public Builder listen(SkinItemListener listener) {
            config.listener = listener;
            return this;
        }

        public final void applyView(View view) {
            // The applied flag short-circuits both the first application and every reload.
            if (!config.isApplied()) {
                config.apply(view);
            }
        }
    }

    public abstract static class ViewKeyedRunnable implements Runnable {
        @Nullable
        public final String key;
        @NonNull
        public final View boundView;

        public ViewKeyedRunnable(@Nullable String key, @NonNull View boundView) {
            this.key = key;
            this.boundView = boundView;
        }

        /**
         * Combines the key's hash with the view's hash, or uses only the view's hash when the key
         * is null or empty.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(key)) {
                return boundView.hashCode();
            }
            return key.hashCode() + boundView.hashCode();
        }
    }
}
