/*
 * Declares the dependency-injection component that fills a ServiceFactory's injected members.
 * builder returns the builder of the generated implementation, whose chained setters take the core
 * component and three modules before build creates the component.
 */
package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

public interface ServiceComponent {
   static ServiceComponent.Builder builder() {
      return new com.app.dream11.di.AppServiceComponent.Builder();
   }

   void inject(ServiceFactory factory);

   public interface Builder {
      ServiceComponent.Builder coreComponent(common.CoreComponent component);

      ServiceComponent.Builder serviceModule(ServiceModule module);

      ServiceComponent.Builder networkModule(NetworkModule module);

      ServiceComponent.Builder viewStyleModule(ViewStyleModule module);

      ServiceComponent build();
   }
}
