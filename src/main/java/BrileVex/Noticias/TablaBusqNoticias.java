/*
 * Shows the news vector in a four-column, single-selection JTable. The model reads rows directly
 * from the vector it was given, so the table reflects whatever the vector holds when it repaints.
 * A mouse listener built on this panel is attached to the table, and jT_mouseClicked opens the
 * clicked row in its own window through DespliegaNoticias.
 */
package BrileVex.Noticias;

import Utiles.Buscadores.BuscarXml;
import Utiles.CentrarFrame;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Tabla de noticias; un clic en una fila abre esa noticia en una ventana con DespliegaNoticias.
 */
public class TablaBusqNoticias extends JPanel {
    static final String[] COLUMNAS = {"Hora", "Fecha", "Fuente", "Título"};
    static final int TAMANO_FUENTE = 10;
    Vector<EtiqNoticia> noticias;
    JTable jT;

    public TablaBusqNoticias(Vector<EtiqNoticia> noticias) {
        this.noticias = noticias;
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        jT = new JTable(new AbstractTableModel() {
            public int getRowCount() {
                // The model keeps no copy, so the row count is the current size of the vector.
                return TablaBusqNoticias.this.noticias.size();
            }
            public int getColumnCount() {
                return COLUMNAS.length;
            }
            public String getColumnName(int columna) {
                return COLUMNAS[columna];
            }
            public Object getValueAt(int fila, int columna) {
                EtiqNoticia n = TablaBusqNoticias.this.noticias.get(fila);
                // Any column other than 0, 1 or 2 yields titulo, and with four columns that is
                // column 3, "Título".
                return columna == 0 ? n.hora : columna == 1 ? n.fecha : columna == 2 ? n.fuente : n.titulo;
            }
        });
        jT.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Index 3 is the title column, so it gets most of the width.
        jT.getColumnModel().getColumn(3).setPreferredWidth(500);
        jT.addMouseListener(new BusDesAdapter(this));
        setLayout(new BorderLayout());
        add(new JScrollPane(jT), BorderLayout.CENTER);
    }

    //selecciona la fila bajo el mouse tambien con el boton derecho
    void jT_mousePressed(MouseEvent e) {
        int fila = jT.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 for a point below the last row, so presses on empty space change
        // nothing.
        if (fila >= 0) {
            jT.setRowSelectionInterval(fila, fila);
        }
    }

    void jT_mouseReleased(MouseEvent e) {
    }

    void jT_mouseClicked(MouseEvent e) {
        int fila = jT.rowAtPoint(e.getPoint());
        // Clicks on empty space give -1 and open nothing.
        if (fila >= 0) {
            abrirNoticia(noticias.get(fila));
        }
    }

    //la ruta de la noticia es la registrada para DespliegaNoticias seguida del id
    void abrirNoticia(EtiqNoticia n) {
        BuscarXml bus = new BuscarXml();
        // The path is the route registered for DespliegaNoticias with the id and ".xml" appended,
        // for example route "xml/noticias/" and id 42 give "xml/noticias/42.xml".
        String ruta = bus.ExtraerRutaXml(bus.ObtenerNom(DespliegaNoticias.class)) + n.id + ".xml";
        JFrame ventana = new JFrame(n.fuente + " - " + n.fecha + " " + n.hora);
        ventana.getContentPane().add(new DespliegaNoticias(n.titulo, ruta, TAMANO_FUENTE));
        ventana.setSize(840, 420);
        // CentrarFrame computes the top-left corner that centres the window, so an 840x420 window
        // on a 1920x1080 screen is placed at (540, 330).
        ventana.setLocation(new CentrarFrame(ventana.getSize()));
        ventana.setVisible(true);
    }
}
