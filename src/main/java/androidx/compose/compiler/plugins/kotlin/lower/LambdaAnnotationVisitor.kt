/*
 * Walks the IR tree and adds the lambda marker annotation to the function behind any function
 * expression or function reference whose type passes isComposableType. The marker class is
 * resolved once, when the visitor is built. visitElement descends into children. The two overrides
 * annotate first and then hand off to super, which keeps the walk going into nested lambdas.
 */
package androidx.compose.compiler.plugins.kotlin.lower

import androidx.compose.compiler.plugins.kotlin.ComposableAnnotationUtils
import androidx.compose.compiler.plugins.kotlin.ComposeClassIds
import org.jetbrains.kotlin.backend.common.extensions.IrPluginContext
import org.jetbrains.kotlin.ir.IrElement
import org.jetbrains.kotlin.ir.declarations.IrFunction
import org.jetbrains.kotlin.ir.expressions.IrFunctionExpression
import org.jetbrains.kotlin.ir.expressions.IrFunctionReference
import org.jetbrains.kotlin.ir.expressions.impl.IrConstructorCallImpl
import org.jetbrains.kotlin.ir.util.constructors
import org.jetbrains.kotlin.ir.util.defaultType
import org.jetbrains.kotlin.ir.visitors.IrElementVisitorVoid
import org.jetbrains.kotlin.ir.visitors.acceptChildrenVoid

internal class LambdaAnnotationVisitor(
    context: IrPluginContext
) : IrElementVisitorVoid {
    override fun visitFunctionExpression(expression: IrFunctionExpression) {
        if (expression.type.isComposableType()) {
            expression.function.addMarkerAnnotation()
        }
        super.visitFunctionExpression(expression)
    }

    override fun visitFunctionReference(expression: IrFunctionReference) {
        if (expression.type.isComposableType()) {
            // For a reference, the annotation goes on the referenced declaration itself.
            expression.symbol.owner.addMarkerAnnotation()
        }
        super.visitFunctionReference(expression)
    }

    // Adds the marker annotation once; functions that already carry it are left alone.
    private fun IrFunction.addMarkerAnnotation() {
        if (!ComposableAnnotationUtils.hasAnnotation(this)) {
            // Uses the first constructor listed on the annotation class and sets no arguments.
            annotations += IrConstructorCallImpl.fromSymbolOwner(
                annotationSymbol.owner.defaultType,
                annotationSymbol.constructors.first()
            )
        }
    }

    /**
     * The !! makes construction throw if the context cannot resolve the marker class.
     */
    private val annotationSymbol = context.referenceClass(
        ComposeClassIds.lambdaAnnotation
    )!!

    /**
     * Fallback for every other node, so composable lambdas nested deep in bodies are still
     * reached.
     */
    override fun visitElement(element: IrElement) {
        element.acceptChildrenVoid(this)
    }
}
