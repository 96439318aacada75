// Stand-in: Crashlytics' origin event logger under its shrunk name: the analytics connector events go through.
package Gg

class a_2(@JvmField val connector: k8.a_2)
