/*
 * Contributes a single library-version component, naming this extension and its version string, to
 * the Firebase component runtime; @Keep stops code shrinking from removing the registrar.
 */
package com.google.firebase.appdistribution.ktx

import androidx.annotation.Keep
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import app.util.MessageBuilder

@Keep
class FirebaseAppdistributionApiLegacyRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        MessageBuilder.listOf(LibraryVersionComponent.create("fire-appdistribution-ktx", "16.0.0-beta13"))
}
