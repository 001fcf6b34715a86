/*
 * Holds an AVL tree of ComparisonKey nodes linked by parent pointers, with each balance stored as
 * left height minus right height. insert and delete first make a plain binary-search-tree change,
 * then call Node.balanceAdd or balanceSub to walk the balances upward. Those calls return the
 * heavy child of the first node whose balance reached ±2, and that pair is repaired with the
 * single rotations left and right or the double rotations lr and rl. The rotations keep parent
 * links and root consistent and set the new balances themselves. cnode is a shared cursor reused
 * by both operations.
 */
package org.lorlaza.avl;

import java.awt.Graphics;

public class avlTree {

      Node root;
      Node cnode=null;

      avlTree() {
        root=null;
      }

      /**
       * Returns the removed node, or null when the tree is empty or the key is absent. A node with
       * children is replaced by its in-order predecessor, or by its right child when it has no
       * left subtree. That replacement is unhooked and rebalanced from its old position first,
       * then takes over the deleted node's links and balance.
       */
      Node delete (ComparisonKey k) {
        int i;
        Node rnode;
        Node son;
        Node q;

        if (root==null) return null;
        Node n=new Node(k);

        cnode=root;
        while ((cnode!=null)&&((i=cnode.compare(n))!=0)) {
          if (i<0)
            cnode=cnode.rlink;
          else cnode=cnode.llink;
        }
        if (cnode==null) return null;
        q=cnode;
        if ((cnode.llink==null)&&(cnode.rlink==null))
          son=null;
        else if (cnode.llink!=null)
        {
          son=cnode.llink;
          while (son.rlink!=null) son=son.rlink;
        }
        else son=cnode.rlink;
        // In the leaf case, removing the node lowers the height on the side it hung from, so the
        // parent's balance shifts toward the other side; a right removal gives +1.
        if (son==null) {
          if (cnode==root) {
            root=null;
            return q;
          }
          else if (cnode.parent.rlink==cnode) {
            cnode.parent.rlink=null;
            i=1;
          }
          else {
            cnode.parent.llink=null;
            i=-1;
          }
          rnode=cnode.parent.balanceSub(i);
          }
        else {
          // The predecessor has no right child, so its left subtree, possibly null, takes its
          // place before rebalancing.
          if (son.parent.rlink==son) {
            son.parent.rlink=son.llink;
            if (son.llink!=null)
              son.llink.parent=son.parent;
            rnode=son.parent.balanceSub(1);
          }
          else {
            son.parent.llink=son.llink;
            if (son.llink!=null)
              son.llink.parent=son.parent;
            rnode=son.parent.balanceSub(-1);
          }
        }
        // Each pass repairs the node above rnode, where a balance of 2 means left-heavy. A double
        // rotation shortens the subtree, so the loop continues from the new subtree's parent. A
        // single rotation shortens it only when rnode ends balanced: for example, rnode at 1
        // before right() becomes 0, whereas rnode at 0 becomes -1 and the height holds.
        while (rnode!=null) {
          if (rnode.parent.balance==2) {
            if(rnode.balance==-1) {
              lr(rnode);
              if (rnode.parent.parent==null)
                rnode=null;
              else if (rnode.parent.parent.rlink==rnode.parent)
                rnode=rnode.parent.parent.balanceSub(1);
              else rnode=rnode.parent.parent.balanceSub(-1);
            }
            else {
              right(rnode.parent);
              if ((rnode.balance==0)&&(rnode.parent!=null))
                if (rnode.parent.rlink==rnode)
                  rnode=rnode.parent.balanceSub(1);
                else rnode=rnode.parent.balanceSub(-1);
              else rnode=null;
            }
          }
          else if (rnode.balance==1) {
            rl(rnode);
            if (rnode.parent.parent==null) rnode=null;
            else if (rnode.parent.parent.rlink==rnode.parent)
              rnode=rnode.parent.parent.balanceSub(1);
            else rnode=rnode.parent.parent.balanceSub(-1);
          }
          else {
            left(rnode.parent);
            if ((rnode.balance==0)&&(rnode.parent!=null))
              if (rnode.parent.rlink==rnode)
                rnode=rnode.parent.balanceSub(1);
              else rnode=rnode.parent.balanceSub(-1);
            else rnode=null;
          }
        }
        if (son==null) return q;
        // The replacement is spliced in after rebalancing, so cnode's links, which rotations may
        // have changed, are copied as they now stand.
        son.rlink=cnode.rlink;
        son.llink=cnode.llink;
        son.balance=cnode.balance;
        son.parent=cnode.parent;
        if (cnode.parent==null) root=son;
        else if (cnode.parent.rlink==cnode)
          cnode.parent.rlink=son;
        else cnode.parent.llink=son;
        if (son.rlink!=null) son.rlink.parent=son;
        if (son.llink!=null) son.llink.parent=son;
        return q;
      }

      boolean empty() {
        if (root==null) return true;
        else return false;
      }

      /**
       * Equal keys descend left (compare >= 0), so duplicates are kept in the left subtree.
       */
      void insert(ComparisonKey k) {
        if (root==null) {
          root=new Node(k);
          root.parent=null;
          return;
        }
        boolean stop=false;
        Node n=new Node(k);
        cnode=root;
        while (!stop)
          if (cnode.compare(n)>=0)
            if (cnode.llink!=null)
              cnode=cnode.llink;
            else {n.parent=cnode;
                  cnode.llink=n;
                  // A left insertion adds +1. The returned node is the heavy child of an
                  // unbalanced ancestor, or null when the heights have settled.
                  cnode=cnode.balanceAdd(1);
                  stop=true;
            }
          else if (cnode.rlink!=null)
            cnode=cnode.rlink;
          else {n.parent=cnode;
                cnode.rlink=n;
                cnode=cnode.balanceAdd(-1);
                stop=true;
          }
        if ((cnode==null)||(cnode.parent.balance==0)) return;
        else if (cnode.parent.balance==2) {
          // A child leaning the same way as its parent needs one rotation. A child leaning the
          // opposite way, for example parent 2 with child -1, needs lr.
          if (cnode.balance==1)
            right(cnode.parent);
          else if (cnode.balance==-1)
            lr(cnode);
        }
        else if (cnode.parent.balance == -2)
          if (cnode.balance==-1)
            left(cnode.parent);
          else if (cnode.balance==1)
              rl(cnode);
      }

      /**
       * Rotates n's right child up into n's place, so n.rlink must be non-null. If that child's
       * balance is 0, n ends at -1 and the child at 1; otherwise both become 0.
       */
      void left(Node n) {
        Node temp;
        if (n.rlink.balance==0) {
          n.balance=-1;
          n.rlink.balance=1;
        }
        else {
          n.balance=0;
          n.rlink.balance=0;
        }
        temp=n.rlink;
        n.rlink=temp.llink;
        if (temp.llink!=null) temp.llink.parent=n;
        temp.llink=n;
        temp.parent=n.parent;
        n.parent=temp;
        if (temp.parent==null) root=temp;
        else {
          if (temp.parent.rlink==n)
            temp.parent.rlink=temp;
          else
            temp.parent.llink=temp;
        }
      }

      /**
       * Double rotation for a left-heavy parent p=n.parent whose left child n leans right. n's
       * right child g becomes the subtree root, with n on its left and p on its right, and g's own
       * subtrees are split between them. g at 1 leaves p at -1, g at -1 leaves n at 1, and g ends
       * at 0.
       */
      void lr(Node n) {
        if (n.rlink.balance==1) n.parent.balance=-1;
        else n.parent.balance=0;
        if (n.rlink.balance==-1) n.balance=1;
        else n.balance=0;
        n.rlink.balance=0;
        // g is hooked into the grandparent (or made root) before the links are rearranged, while
        // n.parent still names the old subtree root.
        if (n.parent.parent==null)
          root=n.rlink;
        else {
          if (n.parent.parent.rlink==n.parent)
            n.parent.parent.rlink=n.rlink;
          else
            n.parent.parent.llink=n.rlink;
        }
        n.rlink.parent=n.parent.parent;
        Node temp=n.rlink;
        n.rlink=temp.llink;
        if (n.rlink!=null) n.rlink.parent=n;
        n.parent.llink=temp.rlink;
        if (n.parent.llink!=null) n.parent.llink.parent=n.parent;
        temp.rlink=n.parent;
        temp.rlink.parent=temp;
        temp.llink=n;
        temp.llink.parent=temp;
      }

      void print(Graphics g, int x, int y, int diff) {
          Node.print(root,g,x,y,diff);
      }

      /**
       * Mirror of left: n's left child rises, so n.llink must be non-null.
       */
      void right(Node n) {
        Node temp;
        if (n.llink.balance==0) {
          n.balance=1;
          n.llink.balance=-1;
        }
        else {
          n.balance=0;
          n.llink.balance=0;
        }
        temp=n.llink;
        n.llink=temp.rlink;
        if (temp.rlink!=null) temp.rlink.parent=n;
        temp.rlink=n;
        temp.parent=n.parent;
        n.parent=temp;
        if (temp.parent==null) root=temp;
        else {
          if (temp.parent.llink==n)
            temp.parent.llink=temp;
          else
            temp.parent.rlink=temp;
        }
      }

      /**
       * Mirror of lr, for a right-heavy parent whose right child n leans left.
       */
      void rl(Node n) {
        if (n.llink.balance==-1) n.parent.balance=1;
        else n.parent.balance=0;
        if (n.llink.balance==1) n.balance=-1;
        else n.balance=0;
        n.llink.balance=0;
        if (n.parent.parent==null)
          root=n.llink;
        else {
          if (n.parent.parent.llink==n.parent)
            n.parent.parent.llink=n.llink;
          else
            n.parent.parent.rlink=n.llink;
        }
        n.llink.parent=n.parent.parent;
        Node temp=n.llink;
        n.llink=temp.rlink;
        if (n.llink!=null) n.llink.parent=n;
        n.parent.rlink=temp.llink;
        if (n.parent.rlink!=null) n.parent.rlink.parent=n.parent;
        temp.llink=n.parent;
        temp.llink.parent=temp;
        temp.rlink=n;
        temp.rlink.parent=temp;
      }

}
