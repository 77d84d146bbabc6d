/*
 * Stateless GraphUtils.NeighborsProvider whose neighbors of a node are the result of
 * MediaEncoder.encodeSupertypes on that node, cast to ClassDescriptor.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.GraphUtils;

class ResultStatus implements GraphUtils.NeighborsProvider {
    public static final ResultStatus INSTANCE = new ResultStatus();

    @Override
    public Iterable neighbors(Object descriptor) {
        return MediaEncoder.encodeSupertypes((ClassDescriptor) descriptor);
    }

    public ResultStatus() {
    }
}
