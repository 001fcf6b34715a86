/*
 * Integer key ordered numerically; comparing it against a non-integer key throws
 * ClassCastException from the cast.
 */
package org.lorlaza.avl;

public class intComparisonKey implements ComparisonKey {
 private int key;

 intComparisonKey(int k) {
  key=k;
 }

 public int compareTo(ComparisonKey s2) {
  int k2=((intComparisonKey)s2).key;
  int k1=key;
  if (k1==k2) return 0;
  else if (k1>k2) return 1;
  else return -1;
 }

 public String toString() {
  return Integer.toString(key);
 }

}
