// Stand-in for an event type named only in a merged class's no-op handler; nothing is called on it.
package events

interface Event
