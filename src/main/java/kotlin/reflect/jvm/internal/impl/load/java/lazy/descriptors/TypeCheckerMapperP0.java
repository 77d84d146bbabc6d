/*
 * Function1 bound to one LazyTypeHierarchy that casts each argument to TypeCheckerState and
 * returns LazyTypeHierarchy.mapTypeChecker(owner, state).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckerState;

class TypeCheckerMapperP0 implements Function1 {
   private final LazyTypeHierarchy owner;

   public TypeCheckerMapperP0(LazyTypeHierarchy owner) {
      this.owner = owner;
   }

   @Override
   public Object invoke(Object state) {
      return LazyTypeHierarchy.mapTypeChecker(this.owner, (TypeCheckerState) state);
   }
}
