package io.channel.plugin.android.model.entity

/**
 * Questions a message asks the user to answer.
 */
data class Form(
    val inputs: List<FormInput>,
    val submittedAt: Long? = null,
)

/**
 * value and options are untyped, and their shape varies with type.
 */
data class FormInput(
    val label: String?,
    val type: String,
    val bindingKey: String? = null,
    val value: Any? = null,
    val options: List<Any>? = null,
)
