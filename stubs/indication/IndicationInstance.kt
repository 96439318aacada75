// Stand-in: Compose foundation's IndicationInstance, which Compose 1.12 withdraws (deprecated at error level): the marker a
// merged ripple class implements; it declares its own ripple members.
package indication

interface IndicationInstance
