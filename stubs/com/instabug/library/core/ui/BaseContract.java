// Stand-in for Instabug's BaseContract: the view and presenter roles of its screens (MVP).
package com.instabug.library.core.ui;

public interface BaseContract {
    interface View {
    }

    interface Presenter {
    }
}
