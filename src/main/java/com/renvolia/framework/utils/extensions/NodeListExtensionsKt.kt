/*
 * Lets a DOM NodeList be walked with a lambda in index order.
 */
package com.renvolia.framework.utils.extensions

import org.w3c.dom.Node
import org.w3c.dom.NodeList

fun NodeList.forEach(action: (Node) -> Unit) {
    (0 until length).asSequence().map { item(it) }.forEach { action(it) }
}
