/*
 * Function1 bound to one CameraData that casts each argument to SourceNode and returns
 * CameraData.resolveDescriptor(owner, node).
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import kotlin.jvm.functions.Function1;
import source.SourceNode;

class DescriptorMapperH implements Function1 {
    private final CameraData owner;

    public DescriptorMapperH(CameraData owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object node) {
        return CameraData.resolveDescriptor(owner, (SourceNode) node);
    }
}
