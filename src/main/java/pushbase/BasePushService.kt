package pushbase

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * The push service's base, as Hilt makes it for an entry-point service: the service's fields are
 * injected once, in onCreate before anything else runs, from the service component that Hilt's
 * ServiceComponentManager builds from the application's component.
 */
abstract class BasePushService : FirebaseMessagingService(), Ob.b_2 {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            inject()
        }
        super.onCreate()
    }

    /**
     * Fills the service's fields from its component, b(). The component's injector interface
     * (push.MailEvent, app.di2.PushServiceInjector) comes with the application's component:
     * (b() as push.MailEvent).injectPushService(this as PushService).
     */
    protected open fun inject() =
        (b() as push.MailEvent).injectPushService(this as com.zalnelia.zalnelia_android.push.PushService)

    override fun b(): Any = componentManager.generatedComponent()
}
