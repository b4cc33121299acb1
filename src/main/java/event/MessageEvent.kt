/*
 * Carries no data; posting it on the EventBus is the whole signal.
 */
package event

class MessageEvent
