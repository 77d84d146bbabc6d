/*
 * A mutable count, starting at zero, that add shifts by a signed delta.
 */
package e0

data class DeltaCounter(
  var count: Int = 0
) {
  fun add(delta: Int) {
    count += delta
  }
}
