// Stand-in for androidx.compose.ui:ui-tooling-preview's @Preview (not served): marks a composable for the IDE preview only.
package androidx.compose.ui.tooling.preview

/**
 * Only showBackground is declared here, and the annotation is not repeatable; the library's
 * Preview also takes name, device, widthDp and more.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview(
    val showBackground: Boolean = false,
)
