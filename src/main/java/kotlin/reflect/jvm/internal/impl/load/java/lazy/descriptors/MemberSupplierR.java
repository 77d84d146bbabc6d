/*
 * Function0 bound to one LazyMemberOwner that runs LazyMemberOwner.computeRecords(owner) only when
 * invoked and returns what it produces.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class MemberSupplierR implements Function0 {
    private final LazyMemberOwner owner;

    public MemberSupplierR(LazyMemberOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyMemberOwner.computeRecords(owner);
    }
}
