/*
 * Annotation for classes only, retained solely in source so it never reaches class files; it
 * carries u_2 and is marked since Kotlin 2.2.
 */
package bits;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.u_2;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS})
@u_2
@Target({ElementType.TYPE})
@SinceKotlin(version = "2.2")
public @interface OptInMarker {
}
