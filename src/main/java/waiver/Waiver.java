/*
 * Source-only annotation with required type and reason strings; its empty target lists mean it can
 * appear only as an element value, as inside Waivers.
 */
package waiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@kotlin.annotation.Target(allowedTargets = {})
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface Waiver {
    String type();
    String reason();
}
