/*
 * Holds a value for one argument of a service method and writes it into a
 * PermissionMethod.Builder; the title binder copies a String argument into the builder's title.
 */
package app.permission;

import androidx.annotation.Nullable;

public abstract class ParamBinder<T> {
    public abstract void bind(@Nullable T param);

    public static final class TitleParamBinder extends ParamBinder<String> {
        public PermissionMethod.Builder builder;

        public TitleParamBinder(PermissionMethod.Builder builder) {
            this.builder = builder;
        }

        @Override
        public void bind(@Nullable String param) {
            // Overwrites any title taken from a @Title annotation, including with null when the
            // argument is null.
            builder.title = param;
        }
    }
}
