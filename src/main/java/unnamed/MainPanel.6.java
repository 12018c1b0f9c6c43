package unnamed;

import flgl.gui_util.GBLPanel;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import solsavo.tool.SolsaVoDialog;
import solsavo.viewer.jgrdi.Scope;

/**
 * Panel keeping watch entries (ValueWatch keys, ComponentState values), a status message shown
 * when none exist, and a dialog for renaming identifiers used by watch expressions.
 */
public class MainPanel extends JPanel {

    private static Dimension defaultSize;
    static boolean initialized;
    private static GridSpec defaultStyle;
    static Color backgroundColor;
    private static Comparator firstComparator;
    private static Comparator entryComparator;
    static Scope.Test[] scopeTests;
    static Map cache;
    DebuggerViewCallbacks scene;
    boolean compact;
    boolean closed;
    private EditorActions monitor;
    private JPanel topPanel;
    private GBLPanel buttonPanel;
    private JPanel buttonPanel2;
    private JComboBox typeCombo;
    boolean changed;
    JComboBox choiceBox;
    JButton actionButton;
    JDesktopPane desktop;
    Map entries = new HashMap();

    String title;
    String statusText;
    private boolean statusCleared;
    private JDialog dialog;
    private boolean enabledFlag = true;
    
    ScopeResolver idGenerator = new ScopeFactory();

    private Point cascadePoint;

    boolean printMode; 
	private static String[] labels;
	
 public void setAutoScroll(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        refreshSplitLayout();
    }
	
    public void closeDialog() {
        // Nulling the field lets repeated calls do nothing.
        if (dialog != null) {
            dialog.dispose();
            dialog = null;
        }
    }
    
    final void updateStatusText() {
        String newStatus = null;

        // Status text shows only while no entries exist. Once a shown message is cleared,
        // statusCleared stays true and no message is shown again.
        if (!statusCleared && !closed && entries.size() == 0) {
            if (scene == null)
                newStatus = labels[30];
            else if (scene.isLocked()) {
                if (scene.isRunning())
                    newStatus = labels[27];
                else
                    newStatus = labels[29];
            } else
                newStatus = labels[28];
        }

        // Repaint only when the text actually changes.
        if (statusText == null && newStatus == null)
            return;
        if (statusText != null && statusText.equals(newStatus))
            return;

        if (statusText != null && newStatus == null) {
            statusCleared = true;
        }

        statusText = newStatus;

        if (desktop != null) {
            desktop.repaint();
        }

    }

    /**
     * The first call returns (0,0). Later calls step down-right by one font height, or by 10
     * pixels when no Graphics is available, and wrap each axis past two thirds of the visible
     * size. Example: height 16, visible width 300: x runs 0, 16, ..., 192, then 208 > 200 resets
     * to 0.
     */
    public Point getCascadePoint() {
        if (cascadePoint == null)
            cascadePoint = new Point(0,0);
        else {
            Graphics cg = getGraphics();
            if (cg == null)
                cascadePoint.translate(10, 10);
            else {
                FontMetrics fm = cg.getFontMetrics();
                int delta = fm.getHeight();
                cg.dispose();
                cascadePoint.translate(delta, delta); 
            }
            Rectangle rect = getVisibleRect();
            if (cascadePoint.x > rect.width * 2/3)
                cascadePoint.x = 0;
            if (cascadePoint.y > rect.height * 2/3)
                cascadePoint.y = 0;
            // After wrapping, the point is kept no further up or left than the visible area's
            // origin.
            cascadePoint.x = Math.max(cascadePoint.x, rect.x);
            cascadePoint.y = Math.max(cascadePoint.y, rect.y);
        }
            
        // The same Point instance is returned and mutated by later calls.
        return cascadePoint;
    }

    public void showRenameDialog() {
        Set nms = new HashSet();
        // These identity maps snapshot each watch's compiled pieces, scope and expression when the
        // dialog opens; the rename handler works from this snapshot.
        Map toRank = new IdentityHashMap();
        Map scopes = new IdentityHashMap();
        Map names = new IdentityHashMap();
        
        Iterator it = entries.keySet().iterator();

        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (vw.hasNoExpression())
                continue; 
            List lst = ExpressionCompiler.compile(null, vw.getExpression(), labels[49]);
            for (Iterator it2 = lst.iterator(); it2.hasNext(); )
                nms.add(((Rankable)it2.next()).getName());
            toRank.put(vw, lst);
            scopes.put(vw, vw.getScope());
            names.put(vw, vw.getExpression());
        }
        
        List scps = new ArrayList();
        Set scopeSet = new HashSet();
        Map dups = new IdentityHashMap();

        it = entries.keySet().iterator();
        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (vw.hasNoExpression())
                continue; 
            Scope sc = vw.getScope();
            if (sc == null)
                continue;
            if (dups.containsKey(sc))
                continue;
            scps.add(sc);
            scopeSet.add(sc);
        }
        
        Set ms = new HashSet();
        
        it = scopeSet.iterator();
        while (it.hasNext())
            ((Scope)it.next()).getTypesAndMethods(nms, ms);
        
        List nameList = new ArrayList();
        it = nms.iterator();
        while (it.hasNext()) {
            String nm = (String)it.next();
            // Names the ScopeResolver supports are left out of the rename table.
            if (!idGenerator.isSupported(nm)) 
                nameList.add(nm);
        }
        
        List mids = new ArrayList(ms);
        
        Collections.sort(nameList);
        Collections.sort(mids, firstComparator);
            
        final SolsaVoDialog d = SolsaVoDialog.createDialog(this, false);
        d.setDoublePack(true);
        final String title = monitor == null ? labels[44]
         : labels[50] + monitor.getLabelText();
        d.setTitle(title);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        Container c = d.getContentPane();
        final GBLPanel gbl = new GBLPanel();

        ReadOnlyTextArea rota = new ReadOnlyTextArea(labels[48]);
        gbl.add(rota, 539);
                    
        final GBLPanel tbl = new GBLPanel();
                  
        JScrollPane sp = new JScrollPane(tbl);
        gbl.add(sp, 615);
        
        tbl.addLabel(labels[46], 0);
        tbl.addLabel(labels[43], 1);
        tbl.addLabel(labels[47], 33793);
        
        // tt and ttm are index-aligned with nameList and mids; the handler depends on that
        // pairing.
        final JTextField tt[] = new JTextField[nameList.size()];
        for (int i = 0; i < nameList.size(); i++) {
            final String nm = (String)nameList.get(i);
            JTextField cf = new UndoableTextField(20);
            cf.setText(nm);
            cf.setEditable(false);
            tbl.add(cf, 2
                | (i == nameList.size() - 1 ? 0 : 1024));
            tt[i] = new UndoableTextField(20);
            tt[i].setText(nm);
            tbl.add(tt[i], 3
                | (i == nameList.size() - 1 ? 0 : 1024));
        }
        
        final JTextField ttm[] = new JTextField[mids.size()];
        String owner = null;

        for (int i = 0; i < mids.size(); i++) {
            Scope.MethodData md = (Scope.MethodData)mids.get(i);
            String own = md.getDeclaringType();
            if (own == null)
                own = "";
            // A header is added for each run of equal declaring types, so grouping depends on the
            // sort above. A null declaring type is treated as "" and gets the generic label.
            if (!own.equals(owner)) {
                owner = own;
                String lb = own.equals("") ? labels[51] : labels[52] + own;
                tbl.addLabel(lb, 34305);
            }

            JTextField descField = new UndoableTextField(20);
            descField.setText(md.getDescription());
            descField.setEditable(false);
            tbl.add(descField, 2
                | (i == mids.size() - 1 ? 0 : 1024));
            ttm[i] = new UndoableTextField(20);
            ttm[i].setText(md.getDescription());
            tbl.add(ttm[i], 3
                | (i == mids.size() - 1 ? 0 : 1024));
        }
        tbl.addSpacer(97);
         
        final GBLPanel tbl2 = new GBLPanel();
        
        JScrollPane sp2 = new JScrollPane(tbl2);
        gbl.add(sp2, 615);
        
        tbl2.addLabel(labels[42], 33793);
        tbl2.addLabel(labels[41], 0);
        
        List tt2 = idGenerator.getNames();

        for (int i = 0; i < tt2.size(); i++)
            tbl2.addLabel(labels[45] + tt2.get(i),
            i == tt2.size() - 1 ? 1 : 0);
        
        List wt = new ArrayList();
        it = entries.keySet().iterator();
        while (it.hasNext()) {
            ValueWatch vw = (ValueWatch)it.next();
            if (!vw.hasNoExpression())
                wt.add(vw);
        }
        
        // Column 0 holds the watch expression; columns 1 to tt2.size() hold the scope's text
        // description.
        final UndoableTextField wtf[][]
            = new UndoableTextField[wt.size()][tt2.size() + 1];
        
        for (int i = 0; i < wt.size(); i++) {
            ValueWatch vw = (ValueWatch)wt.get(i);
            int sty = i == wt.size() - 1 ? 0 : 1024;
            UndoableTextField exprField = new UndoableTextField(10);
            exprField.setText(vw.getExpression());
            exprField.setEditable(false);
            tbl2.add(exprField, 2 | sty);
            wtf[i][0] = exprField;
            Scope scope = vw.getScope();
            List l = scope == null ? null : scope.getTextDescription();
            for (int j = 0; j < tt2.size(); j++) {
                UndoableTextField cf = new UndoableTextField(10);
                // Assumes getTextDescription returns at least tt2.size() entries.
                cf.setText(l == null ? "" : (String)l.get(j));
                cf.setEditable(false);
                tbl2.add(cf, 2 | sty
                    | (j == tt2.size() - 1 ? 1 : 0));
                wtf[i][j + 1] = cf;
            }
        } 
        
        tbl2.addSpacer(97);
                       
        RenameActionListener handler = new RenameActionListener(this, d, nameList, tt,
            mids, ttm, wt, scopes, names, toRank, wtf);
            
        c.add(gbl);
        gbl.addButtonPanel(labels[53],
            labels[54],
            515,
            handler);

        d.pack();
            
        d.setLocationRelativeTo(this);
        d.setVisible(true);
    }

    final void applyRenames(Map m, Map st, List wt,
        Map scopes, Map names, Map toRank,
        UndoableTextField[][] wtf) {

        // This local shadows the field of the same name; the field is not touched here.
        boolean changed = false;

        for (int i = 0; i < wt.size(); i++) {
            ValueWatch vw = (ValueWatch)wt.get(i);
            Scope sc = (Scope)scopes.get(vw);
            if (sc == null)
                continue;
            Scope sc2 = null;
            if (sc != null) {
                if (m != null)
                    try {
                        sc2 = sc.update(m, st);
                    } catch (Scope.UpdateException ex) {
                        // A failed scope update ends the whole call with an InternalError, so
                        // watches earlier in the list stay updated.
                        throw new InternalError(labels[18]
                            + ex.getMessage());
                    }
                else
                    sc2 = sc;
            }
            String nm2 = null;
            List rtr = (List)toRank.get(vw);
            if (rtr != null && m != null) {
                Collections.sort(rtr, entryComparator);
                int prev = Integer.MAX_VALUE;
                Iterator it = rtr.iterator();
                // Substitute each renamed identifier into the watch expression text.
                while (it.hasNext()) {
                    Rankable r = (Rankable)it.next();
                    String tp = (String)m.get(r.getName());
                    if (tp == null)
                        continue;
                    if (nm2 == null) {
                        nm2 = (String)names.get(vw);
                        // With no saved expression text, substitution stops and only the scope can
                        // be updated.
                        if (nm2 == null)
                            break;
                    } else {
                        if (r.getEnd() >= prev) {
                            nm2 = null;
                            break;
                        }
                    }
                        
                    // Ranges that no longer fit inside the current text are skipped instead of
                    // throwing.
                    if (!(r.getStart() < nm2.length()
                        && r.getEnd() < nm2.length()))
                        continue;
                    // Offsets are inclusive at both ends, since the tail resumes at getEnd()+1.
                    // Example: in "a+bb", renaming bb (start 2, end 3) to "c" gives "a+" + "c" +
                    // "" = "a+c". Each replacement shifts later offsets, so the sort order above
                    // decides whether later ranges still line up.
                    nm2 = nm2.substring(0, r.getStart()) + tp
                    + nm2.substring(r.getEnd()+1, nm2.length());
                }
            }
            // A null rename map restores the expression captured when the dialog opened and keeps
            // the scope unchanged.
            if (m == null)
                nm2 = (String)names.get(vw);
            if (nm2 != null) {
                vw.setExpression(nm2, sc2 == null ? sc : sc2);
                wtf[i][0].setText(nm2);
                changed = true;
            } else if (sc2 != null) {
                vw.setScope(sc2);
                changed = true;
            }
            if (sc2 != null) {
                List l2 = sc2.getTextDescription();
                for (int j = 0; j < l2.size(); j++)
                    wtf[i][j + 1].setText((String)l2.get(j));
            }
        }
        if (changed)
            refreshMonitor();
    }

    public void setShowTests(boolean f) {
        // Unchanged setting returns early, so views are retitled only on a real change.
        if (printMode == f)
            return;
        printMode = f;
        Iterator it = entries.values().iterator();
        while (it.hasNext())
            ((ComponentState)it.next()).view.updateTitle();
        if (monitor != null)
            monitor.refresh();
        refreshMonitor();
    }

    public boolean isShowTests() {
        return printMode;
    }

    // First step of decoding an entry of the encoded string table.
    private static char[] toXorChars(String s){
    	char a[] = s.toCharArray();
    	// A single-character entry gets only this XOR; an empty string throws here.
    	if (a.length == 1) 
    		a[0] ^= 14;
    	return a;  
    }
    
    // Second step of decoding: XOR with a repeating five-value key.
    private static String xorToString(char []a){ 
    	for (int i = 0; i < a.length;i++){  
    		a[i] ^= (i % 5) == 0 ? 'K': 
    			(i % 5) == 1 ? (char )20: (i %5)  ==2 ? 'P' : (i%5) == 3 ? 'q' : (char)14;
    	};
    	return new String(a).intern();
    }
}
