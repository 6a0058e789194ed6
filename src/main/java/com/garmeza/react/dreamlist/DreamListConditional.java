/*
 * React Native view group that stores only a boolean conditional flag, false until set. It keeps
 * its registered component name in a static field, reached through the NameHolder helper that the
 * matching manager reads.
 */
package com.garmeza.react.dreamlist;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class DreamListConditional extends ReactViewGroup {

    public static final DreamListConditional.NameHolder nameHolder = new DreamListConditional.NameHolder((byte) 0);
    private static String REACT_NAME = "RNDDreamListConditional";
    private boolean conditional;

    public DreamListConditional(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setConditional(boolean conditional) {
        this.conditional = conditional;
    }

    public final boolean isConditional() {
        return this.conditional;
    }

    public static final class NameHolder {

        private NameHolder() {
        }

        public static String getName() {
            return DreamListConditional.REACT_NAME;
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one so the
         * static instance above can be created.
         */
        public NameHolder(byte marker) {
            this();
        }
    }
}
