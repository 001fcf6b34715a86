/*
 * Applet front end in which a text field and three buttons drive one AVL tree held in a field, and
 * the window is redrawn after every change. Text that starts with a digit becomes an integer key
 * while the tree is empty or holds integers, otherwise a string key. A non-digit entry on an
 * integer tree discards that tree first, so the two key types never meet in one comparison. After
 * each action the field is refocused and emptied.
 */
package org.lorlaza.avl;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class avl extends Applet {
  /**
   * Restart replaces this field wholesale, and both handlers read its root to choose the key type.
   */
  avlTree avlTree=new avlTree();

  Button brestart=new Button();
  Button bdelete=new Button();
  Button binsert=new Button();
  TextField userInput=new TextField();
  Label copyright=new Label();


// The next block is here strictly to make the buttons work of course
  class SymAction implements ActionListener {
    /**
     * Routes each event by comparing its source against the three button fields.
     */
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == binsert) binsert_Action(event);
      else if (object == bdelete) bdelete_Action(event);
      else if (object == brestart) brestart_Action(event);
    }
  }

    void binsert_Action(ActionEvent event) {
      ComparisonKey k;
      String t=userInput.getText();
      if (t.length()>0) {
        char c=t.charAt(0);
        if (Character.isDigit(c)) {
          // Digit-led text is parsed as an int when the tree is empty or int-keyed. Text such as
          // '12a' fails to parse, and the insert is dropped without any change. On a string tree,
          // '12' stays a string key.
          if (avlTree.empty()||(avlTree.root.key instanceof intComparisonKey))
            try { k= new intComparisonKey(Integer.valueOf(t).intValue()); }
            catch (NumberFormatException e) { return; }
          else k=new stringComparisonKey(t);
        }
        else {
          if (!avlTree.empty()) {
            // Dropping the root discards an int-keyed tree, because intComparisonKey casts its
            // argument and would throw when given a string key.
            if (avlTree.root.key instanceof intComparisonKey) avlTree.root=null;
          }
          k=new stringComparisonKey(t);
        }
        avlTree.insert(k);
        Graphics g=getGraphics();
        // update clears the applet to its background colour before calling paint, so removed nodes
        // disappear from the screen.
        update(g);
        g.dispose();
	  	userInput.requestFocus();
	  	userInput.setText("");
      }
	}

    void bdelete_Action(ActionEvent event) {
      ComparisonKey k;
      String t=userInput.getText();
      if (t.length()>0) {
        char c=t.charAt(0);
        if (Character.isDigit(c)) {
          // This uses the same key choice as insert, so the key to delete has the type the tree's
          // comparisons expect.
          if (!avlTree.empty()&&!(avlTree.root.key instanceof intComparisonKey))
            k=new stringComparisonKey(t);
          else try { k= new intComparisonKey(Integer.valueOf(t).intValue()); }
            catch (NumberFormatException e) { return; }
        }
        else {
          // A non-digit delete on an int tree empties it, just as a non-digit insert does.
          if (!avlTree.empty())
            if (avlTree.root.key instanceof intComparisonKey) avlTree.root=null;
          k=new stringComparisonKey(t);
        }
        avlTree.delete(k);
        Graphics g=getGraphics();
        update(g);
        g.dispose();
	  	userInput.requestFocus();
	  	userInput.setText("");
      }
	}
    void brestart_Action(ActionEvent event) {
	    avlTree = new avlTree();
        Graphics g=getGraphics();
        update(g);
        g.dispose();
	  	userInput.requestFocus();
	  	userInput.setText("");
	}

	public String getAppletInfo() {
		return "Name: AVL Tree Version 1.0\r\nCopyright: Copyright (c) 1999 (GPL)\r\nAuthor: Alex Rowan\r\nDate: February 20th 1999\r\nDescription:  http://avl-demo.example";
    }

	public void init()
	{
		// With a null layout, every component is placed by the absolute setBounds calls below,
		// inside the 600x350 area.
		setLayout(null);
		setBackground(Color.white);
		setSize(600,350);

		brestart.setActionCommand("button");
		brestart.setLabel("Restart");
        brestart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		add(brestart);
		brestart.setFont(new Font("Dialog", Font.PLAIN, 16));
		brestart.setBounds(396,300,90,24);

		bdelete.setActionCommand("button");
		bdelete.setLabel("Delete");
        bdelete.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		add(bdelete);
		bdelete.setFont(new Font("Dialog", Font.PLAIN, 16));
		bdelete.setBounds(280,300,90,24);

		binsert.setActionCommand("button");
		binsert.setLabel("Insert");
        binsert.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		add(binsert);
		binsert.setFont(new Font("Dialog", Font.PLAIN, 16));
		binsert.setBounds(164,300,90,24);

		add(userInput);
		userInput.setFont(new Font("Dialog", Font.PLAIN, 16));
		userInput.setBounds(20,300,118,24);

		copyright.setText("Copyright, \u00a9 1999 by Alex Rowan");
		add(copyright);
		copyright.setBounds(24,330,348,16);
		SymAction lSymAction = new SymAction();
		binsert.addActionListener(lSymAction);
		bdelete.addActionListener(lSymAction);
		brestart.addActionListener(lSymAction);
	}

    public void paint(Graphics g) {
        g.setColor(Color.white);
        // The root is drawn at (300,40) with a horizontal spread of 140, and the spread is halved
        // at each level down.
        avlTree.print(g,300,40,140);
    }

}
