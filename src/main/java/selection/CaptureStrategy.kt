/*
 * Carries one authority string for the capture setting in MatisseConfig.
 */
package selection

class CaptureStrategy(val authority: String)
