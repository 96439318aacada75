/*
 * Batches subtree invalidations keyed by InvalidationKey. Nodes and layout nodes wait in parallel
 * vectors, each paired with its key at the same index. scheduleInvalidations hands one block to
 * owner.q; that block walks the subtree of each attached entry, collects the reached a_2 consumers
 * of the key, clears the vectors, and then calls p1 on each collected node.
 */
package app.ui.invalidation

import androidx.compose.ui.d_2
import androidx.compose.ui.node.a_2
import androidx.compose.ui.node.e_2
import androidx.compose.ui.node.t_2
import app.collection.ObjectVector
import app.util.DelegatingNode
import app.util.TreeUtils
import java.util.HashSet

class NodeInvalidationQueue(val owner: t_2) {

    /**
     * Entry i of pendingNodes pairs with entry i of pendingNodeKeys, so both vectors must grow and
     * clear together.
     */
    val pendingNodes = ObjectVector(arrayOfNulls<a_2>(16))
    val pendingNodeKeys = ObjectVector(arrayOfNulls<InvalidationKey<*>>(16))
    /**
     * For these entries the walk starts at node.A0_3.e rather than at the stored node itself.
     */
    val pendingLayoutNodes = ObjectVector(arrayOfNulls<e_2>(16))
    val pendingLayoutNodeKeys = ObjectVector(arrayOfNulls<InvalidationKey<*>>(16))
    /**
     * While true, a block is already handed to owner.q, so further calls queue nothing. The block
     * resets it first, so a call made while the block runs hands over another.
     */
    var invalidated = false

    fun scheduleInvalidations() {
        if (!invalidated) {
            invalidated = true
            owner.q {
                invalidated = false
                // A set, so a node reached from several entries or keys gets p1 only once.
                val nodes = HashSet<a_2>()
                val layoutNodes = pendingLayoutNodes
                val layoutNodeKeys = pendingLayoutNodeKeys
                for (index in 0 until layoutNodes.size) {
                    val node = layoutNodes.content[index] as e_2
                    val key = layoutNodeKeys.content[index] as InvalidationKey<*>
                    val head = node.A0_3.e
                    // Unattached heads are skipped, since visitSubtreeIf raises an error when
                    // a_6.o0 is false.
                    if (head.o0) {
                        head.visitSubtreeIf(key, nodes)
                    }
                }
                layoutNodes.clear()
                layoutNodeKeys.clear()
                val regNodes = pendingNodes
                val regNodeKeys = pendingNodeKeys
                for (index in 0 until regNodes.size) {
                    val node = regNodes.content[index] as a_2
                    val key = regNodeKeys.content[index] as InvalidationKey<*>
                    if (node.o0) {
                        node.visitSubtreeIf(key, nodes)
                    }
                }
                regNodes.clear()
                regNodeKeys.clear()
                // Runs only after all four vectors are cleared.
                nodes.forEach { it.p1() }
            }
        }
    }

    companion object {
        /**
         * Adds to [nodes] every consumer below this node that reads [key].
         * The subtree under a node that provides [key] itself is not visited.
         */
        @JvmStatic
        fun d_2.c_2.visitSubtreeIf(key: InvalidationKey<*>, nodes: HashSet<a_2>) {
            if (!a_6.o0) error("visitSubtreeIf called on an unattached node")
            val stack = ObjectVector(arrayOfNulls<d_2.c_2>(16))

            val key_agg = a_6
            // The stack is seeded through TreeUtils.push when a_6 has no f, and with that f
            // directly otherwise.
            val first_node = key_agg.f
            if (first_node == null) {
                TreeUtils.push(stack, key_agg)
            } else {
                stack.add(first_node)
            }
            outer@ while (stack.isNotEmpty()) {
                val node = stack.removeAt(stack.size - 1)
                // The chain from node along f is scanned only when bit 32 is set in its d_4.
                if (node.d_4 and 32 != 0) {
                    var child: d_2.c_2? = node
                    while (child != null) {
                        if (child.c and 32 != 0) {
                            var child_stack: ObjectVector<d_2.c_2>? = null
                            var submatch: d_2.c_2? = child
                            delegates@ while (submatch != null) {
                                if (submatch is ModifierNode) {
                                    if (submatch is a_2) {
                                        if (submatch.p0 is BackingModifier) {
                                            if (submatch.s0.contains(key)) {
                                                nodes.add(submatch)
                                            }
                                        }
                                    }
                                    // A node that provides the key itself hides its subtree.
                                    if (submatch.providedLocals().contains(key)) continue@outer
                                } else if (submatch.c and 32 != 0 && submatch is DelegatingNode) {
                                    // Delegates with bit 32 in c are counted. With one match, the
                                    // walk goes on with it directly. With more, all are stacked:
                                    // for A (bit set), B (clear), C (set), A is held, then C moves
                                    // A and C onto child_stack, and C is popped first.
                                    var delegated_modifier: d_2.c_2? =
                                        submatch.delegate
                                    var node_count = 0
                                    while (delegated_modifier != null) {
                                        if ((delegated_modifier.c and 32) != 0) {
                                            node_count += 1
                                            if (node_count == 1) {
                                                submatch = delegated_modifier
                                            } else {
                                                if (child_stack == null) {
                                                    child_stack =
                                                        ObjectVector(arrayOfNulls<d_2.c_2>(16))
                                                }
                                                if (submatch != null) {
                                                    child_stack.add(submatch)
                                                    submatch = null
                                                }
                                                child_stack.add(delegated_modifier)
                                            }
                                        }
                                        delegated_modifier = delegated_modifier.f
                                    }
                                    if (node_count == 1) {
                                        continue@delegates
                                    }
                                }
                                // Returns null when child_stack is null or empty, which ends the
                                // delegate loop.
                                submatch = TreeUtils.pop(child_stack)
                            }
                        }
                        child = child.f
                    }
                }
                // Queues the nodes below this one for later iterations.
                TreeUtils.push(stack, node)
            }
        }
    }
}
