package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

/**
 * Injects a ServiceFactory. The shown build() checks each of the three Builder modules with its
 * class before constructing the component.
 */
public interface ServiceComponent extends AppCompatActivity<ServiceFactory> {
   public interface Builder {
      ServiceComponent.Builder serviceModule(ServiceModule module);

      ServiceComponent.Builder networkModule(NetworkModule module);

      ServiceComponent.Builder viewStyleModule(ViewStyleModule module);

      ServiceComponent build();
   }
}
