package push

import com.zalnelia.zalnelia_android.push.PushService
import dagger.hilt.android.components.ServiceComponent

/** Fills PushService's fields (the service component implements it). */
interface MailEvent : ServiceComponent {
    fun injectPushService(instance: PushService)
}
