/*
 * Checks an IR tree by walking every element. It runs a CheckIrElementVisitor on each element and,
 * when the config enables scope checks, a ScopeValidator over each file. Any reported problem is
 * thrown as an Error that includes the element's source dump, its rendering and the current file's
 * name.
 */
package androidx.compose.compiler.plugins.kotlin

import androidx.compose.compiler.plugins.kotlin.lower.dumpSrc
import org.jetbrains.kotlin.backend.common.CheckIrElementVisitor
import org.jetbrains.kotlin.backend.common.IrValidatorConfig
import org.jetbrains.kotlin.backend.common.ScopeValidator
import org.jetbrains.kotlin.ir.IrBuiltIns
import org.jetbrains.kotlin.ir.IrElement
import org.jetbrains.kotlin.ir.declarations.IrFile
import org.jetbrains.kotlin.ir.declarations.name
import org.jetbrains.kotlin.ir.util.render
import org.jetbrains.kotlin.ir.visitors.IrElementVisitorVoid
import org.jetbrains.kotlin.ir.visitors.acceptChildrenVoid
import org.jetbrains.kotlin.ir.visitors.acceptVoid

class IrTreeValidator(
    val irBuiltIns: IrBuiltIns,
    val config: IrValidatorConfig,
) : IrElementVisitorVoid {

    /**
     * Set on entering a file and never cleared, so errors name the last file visited. Before any
     * file it is null and prints as ???.
     */
    var currentFile: IrFile? = null

    private val checker = CheckIrElementVisitor(
        irBuiltIns,
        { element, message -> throwValidationError(element, message) },
        config
    )

    // Checks each element, then walks into its children.
    override fun visitElement(element: IrElement) {
        element.acceptVoid(checker)
        element.acceptChildrenVoid(this)
    }

    private fun throwValidationError(element: IrElement, reason: String) {
        val dump = element.dumpSrc()
        val rendered = element.render()
        // Throws rather than collecting, so the first problem found ends the whole walk.
        throw Error(
            "Validation error ($reason) for $dump...  $rendered in ${
                currentFile?.name ?: "???"
            }"
        )
    }

    override fun visitFile(declaration: IrFile) {
        currentFile = declaration
        // The element checks on the file's children finish before the scope pass starts, so their
        // errors surface first.
        super.visitFile(declaration)
        if (config.checkScopes) {
            ScopeValidator(
                { element, message -> throwValidationError(element, message) }
            ).check(declaration)
        }
    }
}
