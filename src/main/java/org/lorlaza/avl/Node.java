package org.lorlaza.avl;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Balance is left subtree height minus right subtree height, so +2 or -2 marks a node needing
 * rotation.
 */
public class Node {
    ComparisonKey key;
    Node llink;
    Node rlink;
    Node parent;
    int balance;

    Node(ComparisonKey k) {
        key=k;
        balance=0;
        parent=null;
        rlink=null;
        llink=null;
    }

    // Propagates a height increase upwards; returns the heavy-side child
    // of the first node that becomes unbalanced, or null if none does.
    Node balanceAdd(int i) {
        // An insert into the left subtree passes +1 and into the right passes -1.
        balance+=i;
        // Zero means the taller side grew to match, so height is unchanged and propagation stops.
        if (balance==0) return null;
        else if (balance==2||balance==-2)
            if (i == 1) return llink;
            else return rlink;
        else {
            // Reaching the root with balance +1 or -1 means the whole tree grew taller but stays
            // valid.
            if (parent==null) return null;
            if (parent.rlink==this)
                i=-1;
            else i=1;
            return parent.balanceAdd(i);
        }
    }

    // Propagates a height decrease upwards; returns the heavy-side child
    // of the first node that becomes unbalanced, or null if none does.
    Node balanceSub(int i) {
        // A deletion passes +1 when the right subtree shrank and -1 when the left did.
        balance+=i;
        // Moving from 0 to +1 or -1 leaves this subtree's height unchanged, so nothing above
        // changes.
        if (balance==1 || balance == -1)
            return null;
        else if (balance==2||balance==-2)
            if (i == 1) return llink;
            else return rlink;
        else {
            // Balance 0 here means the subtree got shorter, so the parent sees its matching side
            // shrink.
            if (parent==null) return null;
            if (parent.rlink==this) i=1;
            else i=-1;
            return parent.balanceSub(i);
        }
    }

    int compare(Node n) {
        return key.compareTo(n.key);
    }

    boolean isavl() {
        if ((balance==1)||(balance==-1)||(balance==0))
            return true;
        else return false;
    }

    /**
     * Each level halves the horizontal spread, so a spread of 140 gives offsets of 140, 70, 35 and
     * so on.
     */
    static void print(Node n, Graphics g, int x, int y, int spread) {
        int span=20;
        if (n==null) return;
        g.setColor(Color.orange);
        g.fillOval(x-14,y-19,60,30);
        g.setColor(Color.blue);
        g.drawOval(x-15,y-20,61,31);
        // Each node shows its key and balance, for example "7,-1".
        g.drawString(n.key.toString()+","+Integer.toString(n.balance),x,y);
        if (n.llink!=null)
            g.drawLine(x,y+2,x-spread,y+span-10);
        print(n.llink,g,x-spread,y+span,spread/2);
        if (n.rlink!=null)
            g.drawLine(x,y+2,x+spread,y+span-10);
        print(n.rlink,g,x+spread,y+span,spread/2);
    }
}
