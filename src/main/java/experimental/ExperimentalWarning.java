/*
 * Opt-in marker at warning level: using a declaration annotated with it draws a compiler warning
 * unless the use opts in; it has no target list and is kept in class files but not at runtime.
 */
package experimental;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Documented
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalWarning {}
