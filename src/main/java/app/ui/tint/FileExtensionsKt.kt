/*
 * Derives a file's name without its extension, e.g. archive.tar.gz to archive.tar.
 */
package app.ui.tint

import java.io.File

fun File.getFileBaseName(): String = this.getName().replace(".${this.extension}", "")
