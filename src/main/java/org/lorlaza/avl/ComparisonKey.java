/*
 * Ordering contract for tree keys; toString supplies each drawn node's label.
 */
package org.lorlaza.avl;

interface ComparisonKey {
    int compareTo(ComparisonKey s);
    String toString();
}
