/*
 * Fills a read-only four-column table with the user's saved instruments from
 * LeerNemos.ObtenerAcciones. The table is shown in a scroll pane under a "Mis Listas" border, and
 * a null result leaves the table empty.
 */
package DorleVan.MisListas;

import Utiles.Alertas.LeerNemos;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Panel "MisListas": los instrumentos guardados por el usuario (LeerNemos.ObtenerAcciones).
 */
public class MisListas extends JPanel {
    JFrame padre;
    DefaultTableModel modelo = new DefaultTableModel(new String[] {"Nemotécnico", "Precio", "Var. %", "Guardado"}, 0) {
        // Every cell reports non-editable, so double clicks cannot alter the rows.
        public boolean isCellEditable(int fila, int columna) {
            return false;
        }
    };
    JTable tListas = new JTable(modelo);

    public MisListas(JFrame fr) {
        padre = fr;
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        //cada accion llega como "nemotecnico_precio_variacion_guardado"
        Vector acciones = new LeerNemos().ObtenerAcciones();
        if (acciones != null) {
            for (Object accion : acciones) {
                // The limit of 4 keeps any extra underscores in the last field, so
                // "ABC_10_1,5_x_y" ends in "x_y". A string with fewer parts leaves its trailing
                // columns empty.
                modelo.addRow(accion.toString().split("_", 4));
            }
        }
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder("Mis Listas"));
        add(new JScrollPane(tListas), BorderLayout.CENTER);
    }
}
