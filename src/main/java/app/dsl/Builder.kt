/*
 * A private inline function that takes a ConfigBuilder receiver lambda and has an empty body.
 */
package app.dsl

import kotlin.SinceKotlin

@BuilderDsl
@SinceKotlin("1.3")
@kotlin.internal.b_2
@kotlin.internal.f_2
private inline fun ProductionServ(builder: ConfigBuilder.() -> Unit) {
}
