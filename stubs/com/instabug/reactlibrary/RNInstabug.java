// Stand-in for Instabug's RNInstabug (React Native entry point): plain, reports nothing anywhere; only the members this app calls.
package com.instabug.reactlibrary;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;

public final class RNInstabug {
    private RNInstabug() {
    }

    public static final class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] invocationEvents = new InstabugInvocationEvent[0];
        private String codePushVersion;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.invocationEvents = events;
            return this;
        }

        public Builder setCodePushVersion(String codePushVersion) {
            this.codePushVersion = codePushVersion;
            return this;
        }

        public void build() {
            com.instabug.library.Instabug.setApplicationContext(application);
        }
    }
}
