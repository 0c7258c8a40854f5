package com.renvolia.framework.utils.executable

/**
 * A piece of work to run later.
 */
interface AIMExecutable {
    fun exec()
}
