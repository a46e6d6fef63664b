package com.aldemex.activity.dsl

/**
 * Function called when no custom behavior is desired
 */
object NoOpAction : () -> Unit {
    /**
     * A single shared instance, usable wherever a () -> Unit is expected.
     */
    override fun invoke() {}
}
