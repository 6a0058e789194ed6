/*
 * Base for a React host tied to an Application, where the turbo-module delegate builder and the
 * JSI module package both depend on isTurboModuleEnabled. With the default answer of false, both
 * hooks return null.
 */
package o;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseReactApplication extends ReactHostBase {
  protected BaseReactApplication(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
  
  @Override
  protected PackageTurboModuleDelegate.Builder getTurboModuleManagerDelegateBuilder() {
    return isTurboModuleEnabled() ? (PackageTurboModuleDelegate.Builder)new DefaultTurboModuleManagerDelegate.Builder() : null;
  }
  
  @Override
  protected JSIModulePackage getJSIModulePackage() {
    return isTurboModuleEnabled() ? (JSIModulePackage)new ReactJsiModulePackage((ReactHostBase)this) : null;
  }
  
  /**
   * A subclass returning true here makes the two hooks above build a
   * DefaultTurboModuleManagerDelegate.Builder and a ReactJsiModulePackage bound to this host.
   */
  protected boolean isTurboModuleEnabled() {
    return false;
  }
}
