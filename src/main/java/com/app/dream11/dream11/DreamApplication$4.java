/*
 * Consumer whose accept ignores every value it receives.
 */
package com.app.dream11.dream11;

import io.reactivex.functions.Consumer;

class DreamApplication$4 implements Consumer {
   @Override
   public void accept(Object value) throws Exception {
   }
}
