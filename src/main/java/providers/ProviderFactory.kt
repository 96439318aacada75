package providers

import app.di2.AppComponent

/** Makes AppComponent's singleton providers: one SwitchingProvider per id, built once. */
object ProviderFactory {
    @JvmStatic
    fun <T> create(component: AppComponent, id: Int): Pb.c_2<T> =
        Pb.a_2.a(AppComponent.SwitchingProvider(component, id))
}
