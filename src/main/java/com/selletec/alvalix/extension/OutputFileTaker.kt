/*
 * Private holder for a nullable, mutable File reference, null by default.
 */
package com.selletec.alvalix.extension

import java.io.File

private class OutputFileTaker(
    var file: File? = null
)
