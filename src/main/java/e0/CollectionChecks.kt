/*
 * Index checks that throw on bad input, plus element-wise equality and hashing helpers for
 * collections.
 */
package e0

object CollectionChecks {

  @JvmStatic
  fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
      throw IndexOutOfBoundsException("index: $index, size: $size")
    }
  }

  @JvmStatic
  fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, index == size passes here, e.g. size 3 accepts position 3 as an
    // insertion point at the end.
    if (index < 0 || index > size) {
      throw IndexOutOfBoundsException("index: $index, size: $size")
    }
  }

  @JvmStatic
  fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    // Bounds are tested before order, so (-1, 0, 5) throws IndexOutOfBoundsException, while (3, 2,
    // 5) passes that test and throws IllegalArgumentException.
    if (fromIndex < 0 || toIndex > size) {
      throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
      throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
  }

  @JvmStatic
  fun equalsByElements(a: Collection<*>, b: Collection<*>): Boolean {
    // The size check first guarantees iter.next() never runs past the end of b; comparison then
    // follows iteration order.
    if (a.size != b.size) return false
    val iter = b.iterator()
    for (element in a) {
      val otherElement = iter.next()
      if (element != otherElement) return false
    }
    return true
  }

  @JvmStatic
  fun hashCodeByElements(c: Collection<*>): Int {
    var hashCode = 1
    for (e in c) {
      // Example with [1, 2]: 31*1+1 = 32, then 31*32+2 = 994; null elements add 0, and overflow
      // wraps silently.
      hashCode = 31 * hashCode + (e?.hashCode() ?: 0)
    }
    return hashCode
  }
}
