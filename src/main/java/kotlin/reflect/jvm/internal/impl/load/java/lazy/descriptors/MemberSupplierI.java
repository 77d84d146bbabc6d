/*
 * Function0 bound to one LazyMemberOwner that runs LazyMemberOwner.computeMembers(owner) only when
 * invoked and returns what it produces.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function0;

class MemberSupplierI implements Function0 {
    private final LazyMemberOwner owner;

    public MemberSupplierI(LazyMemberOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LazyMemberOwner.computeMembers(owner);
    }
}
