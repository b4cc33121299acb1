/*
 * Event carrying a tab index, which defaults to 0 when none is given.
 */
package event

class ChangeTabEvent(val index: Int = 0)
