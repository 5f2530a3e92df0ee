/*
 * Builds the right-hand panel as a vertical split pane whose top holds the panel returned for code
 * "classD03". Its bottom stacks, in a vertical box, the panel returned for "classD07", which
 * receives the parent frame.
 */
package DorleVan;

import Utiles.Buscadores.BuscarClases;

import PelviNex.ConfigGlobal;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class PanelDerecho extends JPanel {
    //SE DECLARAN COMPONENTES PARA EL PANEL DER
    JSplitPane jSPane=new JSplitPane();
    JPanel jPInf=new JPanel();
    /**
     * Parent frame, passed to the lower panel's lookup and given the same dark background.
     */
    JFrame padre;

    public PanelDerecho(JFrame fr) {
        padre=fr;
        try {
            jbInit();
        }
        catch(Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {//iniciando todos lo controles

        //CREACION DEL SPLIT PANE COMO VERTICAL
        jSPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        // The top pane starts 120 pixels high; the divider width comes from global configuration.
        jSPane.setDividerLocation(120);
        jSPane.setDividerSize(ConfigGlobal.tamanno_divider_size_panel);
        jSPane.setOneTouchExpandable(true);

        // SE CREA UN JAPANEL PARA OBTENER LA CLASE
        JPanel jPMisListas = (JPanel) new BuscarClases().clase("classD07", "", "", padre, false, "");
        jPInf.add(jPMisListas);
        jPInf.setLayout(new BoxLayout(jPInf,BoxLayout.Y_AXIS));
        JPanel jPIndicadores= (JPanel) new BuscarClases().clase("classD03", "", "", null, false, "");

        jSPane.add(jPIndicadores,JSplitPane.TOP);
        jSPane.add(jPInf,JSplitPane.BOTTOM);
        jSPane.setBackground(new Color(20,18,67));
        padre.setBackground(new Color(20,18,67));
        jSPane.setBackground(new Color(20,18,67));
        setBackground(new Color(20,18,67));
        // OBTENGO LOS BOTONES QUE SE MUESTRAN EN EL DIVISOR

        BasicSplitPaneUI ui =(BasicSplitPaneUI)jSPane.getUI();
        BasicSplitPaneDivider divider=ui.getDivider();

        // The divider's first two children are the one-touch arrow buttons, which exist because
        // one-touch expansion was enabled above; these casts rely on that.
        JButton upArrowButton =(JButton)divider.getComponent(0);
        JButton downArrowButton=(JButton)divider.getComponent(1);

        upArrowButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        downArrowButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        add(jSPane);
        setPreferredSize(new Dimension(200,660));
        setMinimumSize(new Dimension(380,660));
       // The one-cell grid makes the split pane fill this panel.
       setLayout(new GridLayout());
        setBackground(new Color(20,18,67));
    }
}
