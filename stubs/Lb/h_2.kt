// Stand-in: Hilt's ServiceComponentManager under its shrunk name; a_2 is its entry point, joined to the real
// one (the component makes the service component itself).
package Lb

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager

object h_2 {
    interface a_2 : ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        fun createServiceComponent(): Any

        override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
            override fun service(service: Service): ServiceComponentBuilder = this

            override fun build(): ServiceComponent = createServiceComponent() as ServiceComponent
        }
    }
}
