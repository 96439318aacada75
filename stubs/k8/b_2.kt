// Stand-in: Firebase's AnalyticsConnectorHandle under its shrunk name.
package k8

interface b_2
