/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package com.gallerio.radvidnuevencris.activities

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
