/*
 * Function0 bound to one LazyTypeHierarchy that defers
 * LazyTypeHierarchy.computeInnerClasses(owner) until invoked and returns its result unchanged.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class SupplierI0 implements Function0 {
   private final LazyTypeHierarchy owner;

   public SupplierI0(LazyTypeHierarchy owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return LazyTypeHierarchy.computeInnerClasses(this.owner);
   }
}
