package org.lorlaza.avl;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the applet as its host does: init(), then typed text and button presses. */
class avlTest {
    avl a;
    Frame f=new Frame();

    @BeforeEach
    void start() {
        a=new avl();
        a.init();
        f.add(a);
        // Making the frame displayable creates native peers for the applet without showing a
        // window; dispose() in stop() releases them.
        f.addNotify();
    }

    @AfterEach
    void stop() {
        f.dispose();
    }

    /**
     * Types each key, then presses the button once, so an empty string still produces exactly one
     * press.
     */
    void press(Button b, String... keys) {
        for (String k : keys) {
            a.userInput.setText(k);
            b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "button"));
        }
    }

    /** The tree in order, each node as its key and balance, subtrees in brackets. */
    static String shape(Node n) {
        if (n==null) return "";
        return "("+shape(n.llink)+" "+n.key+","+n.balance+" "+shape(n.rlink)+")";
    }

    /** Checks balances and parent links below n and returns its height. */
    static int height(Node n, Node parent) {
        if (n==null) return 0;
        // The root must have a null parent.
        assertSame(parent, n.parent, "parent of "+n.key);
        int l=height(n.llink,n), r=height(n.rlink,n);
        // Balance is the left height minus the right height, so 1 leans left and -1 leans right,
        // as in ( 50,-1 ( 70,0 )).
        assertEquals(l-r, n.balance, "balance of "+n.key);
        assertTrue(n.isavl(), "unbalanced at "+n.key);
        return 1+Math.max(l,r);
    }

    @Test
    void insertRotatesClearsFieldAndIgnoresEmptyText() {
        press(a.binsert, "50", "30", "70", "20", "40", "35");
        assertEquals("((( 20,0 ) 30,0 ( 35,0 )) 40,0 ( 50,-1 ( 70,0 )))", shape(a.avlTree.root));
        assertEquals("", a.userInput.getText());
        press(a.binsert, "");
        assertEquals("((( 20,0 ) 30,0 ( 35,0 )) 40,0 ( 50,-1 ( 70,0 )))", shape(a.avlTree.root));
    }

    @Test
    void wordsReplaceNumbersAndNumbersJoinWords() {
        press(a.binsert, "5", "3", "pear", "12");
        // The word drops 5 and 3, and 12 then becomes a string key that sorts before "pear".
        assertEquals("(( 12,0 ) pear,1 )", shape(a.avlTree.root));
        assertInstanceOf(stringComparisonKey.class, a.avlTree.root.llink.key);
    }

    @Test
    void deleteTakesPredecessorOrRightChildAndSkipsAbsentKey() {
        press(a.binsert, "40", "20", "60", "10", "30", "70", "5");
        press(a.bdelete, "40");
        // 40 has two children, so its in-order predecessor 30 takes its place.
        assertEquals("((( 5,0 ) 10,0 ( 20,0 )) 30,0 ( 60,-1 ( 70,0 )))", shape(a.avlTree.root));
        press(a.bdelete, "60");
        // 60 has only a right child, so 70 moves up into its place.
        String left="((( 5,0 ) 10,0 ( 20,0 )) 30,1 ( 70,0 ))";
        assertEquals(left, shape(a.avlTree.root));
        press(a.bdelete, "99");
        assertEquals(left, shape(a.avlTree.root));
    }

    @Test
    void restartEmptiesTheTree() {
        press(a.binsert, "1", "2");
        press(a.brestart, "");
        assertTrue(a.avlTree.empty());
    }

    @Test
    void deletionsRotatingEveryWayKeepBalancesAndParents() {
        // -25, -30, -45 and -40 rotate the root's right child (right-left, left, right, left-right)
        // and shorten it; -17 shrinks a right child without a rotation; -15 rotates at a child of
        // balance 0; -20 takes a predecessor that has a left child; the last steps rotate twice
        // around a grandchild that leans.
        String[] steps={"20","10","30","5","15","25","40","3","7","12","17","35","-25","45","-30",
            "33","-45","34","-40","-12","-17","-15","-20","19","-5","-10","-34","20","29","-19"};
        for (String s : steps) {
            if (s.startsWith("-")) press(a.bdelete, s.substring(1));
            else press(a.binsert, s);
            // Checked after every step, so a broken balance or parent link shows at the step that
            // caused it.
            height(a.avlTree.root, null);
        }
        assertEquals("((( 3,0 ) 7,1 ) 20,0 (( 29,0 ) 33,0 ( 35,0 )))", shape(a.avlTree.root));
    }

    @Test
    void keyOrderRules() {
        press(a.binsert, "5", "5");
        assertNotNull(a.avlTree.root.llink, "equal keys go left");
        assertNull(a.avlTree.root.rlink);
        // MIN_VALUE minus MAX_VALUE wraps around as an int, so order must hold at these extremes
        // too.
        ComparisonKey min=new intComparisonKey(Integer.MIN_VALUE), max=new intComparisonKey(Integer.MAX_VALUE);
        assertTrue(min.compareTo(max)<0);
        assertTrue(max.compareTo(min)>0);
        ComparisonKey ab=new stringComparisonKey("ab"), abc=new stringComparisonKey("abc");
        assertTrue(ab.compareTo(abc)<0);
        assertTrue(abc.compareTo(ab)>0);
        assertEquals(0, ab.compareTo(new stringComparisonKey("ab")));
        // The empty string sorts before every other string.
        ComparisonKey empty=new stringComparisonKey("");
        assertTrue(empty.compareTo(ab)<0);
        assertTrue(ab.compareTo(empty)>0);
        assertEquals(0, empty.compareTo(new stringComparisonKey("")));
    }
}
