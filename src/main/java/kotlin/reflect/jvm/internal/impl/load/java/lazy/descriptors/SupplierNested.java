/*
 * Function0 bound to one LazyTypeHierarchy that defers
 * LazyTypeHierarchy.NestedClassTypes.createNestedClasses(owner) until invoked, returning its
 * result.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class SupplierNested implements Function0 {
   private final LazyTypeHierarchy owner;

   public SupplierNested(LazyTypeHierarchy owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return LazyTypeHierarchy.NestedClassTypes.createNestedClasses(this.owner);
   }
}
