/*
 * Supplies DeviceViewModels from the ServiceFactory device component on each invoke.
 */
package shared

import com.app.dream11.core.factory.ServiceFactory

object ValuesClosure : () -> DeviceViewModels {

    override fun invoke(): DeviceViewModels =
        ServiceFactory.getInstance().device.component().viewModelModule().viewModels()

}
