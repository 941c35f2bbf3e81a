/*
 * Process-wide mutable flags; a PUSH_ID of 0 means no push post id.
 */
package su.raltaro.BodaApp

object Flags {
    var PUSH_ID: Int = 0
    var ADS_WAS_INITIALIZED: Boolean = false
}
