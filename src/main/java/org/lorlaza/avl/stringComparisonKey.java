/*
 * String key ordered character by character by char value, with a proper prefix sorting first.
 */
package org.lorlaza.avl;

public class stringComparisonKey implements ComparisonKey {
 private String key;

 stringComparisonKey(String k) {
    key=k;
 }

 /**
  * For example, 'ab' against 'abc' ends the loop at i=2 with s1 exhausted, giving -1.
  */
 public int compareTo(ComparisonKey s) {
  int i=0;
  String s1=key;
  String s2=((stringComparisonKey)s).key;
  int l1=s1.length();
  int l2=s2.length();
  while ((l1>i)&&(l2>i)) {
   if (s1.charAt(i)>s2.charAt(i)) return 1;
   if (s1.charAt(i)<s2.charAt(i)) return -1;
   i++;
  }
  if ((l1==i)&&(l2==i)) return 0;
  if (l1<=i) return -1;
  else return 1;
 }

 public String toString() {
  return key;
 }

}
