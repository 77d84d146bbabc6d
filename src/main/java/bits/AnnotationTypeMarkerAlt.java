/*
 * Warning-level opt-in marker applicable only to annotation classes, so the annotations it marks
 * require opt-in before use; it stays in class files, is not visible at runtime, and is declared
 * since Kotlin 1.8.
 */
package bits;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

@MustBeDocumented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@Documented
@RequiresOptIn
@Target({ElementType.ANNOTATION_TYPE})
@SinceKotlin(version = "1.8")
public @interface AnnotationTypeMarkerAlt {
}
