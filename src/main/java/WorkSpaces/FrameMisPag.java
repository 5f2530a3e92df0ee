/*
 * Builds a window with one tab per page, where each page is a JDesktopPane holding internal frames
 * made from the "panel" elements of the page XML. The no-argument constructor reads the user's
 * page index, registered for this class, and adds every page, while the other constructor adds
 * just one. agregarPagina creates each panel through BuscarClases, passing this window as the
 * parent, and places only the results that are Components. The constructors neither size nor show
 * the window.
 */
package WorkSpaces;

import Utiles.Buscadores.BuscarClases;
import Utiles.Buscadores.BuscarXml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.jdom.Element;

/**
 * Ventana "Mis Paginas": una pestaña por pagina, con los paneles (PlantillaXml "panel") de la
 * pagina en su posicion y tamaño.
 */
public class FrameMisPag extends JFrame {
    JTabbedPane tabs = new JTabbedPane();
    BuscarXml bus = new BuscarXml();

    //todas las paginas del indice del usuario
    public FrameMisPag() {
        try {
            jbInit();
            // Each index child gives the page path as its text and the tab name in "nombre". If
            // the index cannot be read, the exception is caught below and the window has no tabs.
            Element indice = bus.getXml(bus.ObtenerNom(getClass()));
            for (Iterator i = indice.getChildren().iterator(); i.hasNext();) {
                Element p = (Element) i.next();
                agregarPagina(p.getText(), p.getAttributeValue("nombre"));
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    //una sola pagina
    public FrameMisPag(String xml, String nom) {
        try {
            jbInit();
            agregarPagina(xml, nom);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        setTitle("Mis Paginas");
        ImageMenuBar barraMenu = new ImageMenuBar();
        JMenu mPaginas = new JMenu("Paginas");
        JMenuItem eliminar = new JMenuItem("Eliminar paginas");
        eliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The delete-pages window is opened as a separate frame.
                new FrameEliminarMisPag().setVisible(true);
            }
        });
        mPaginas.add(eliminar);
        barraMenu.add(mPaginas);
        setJMenuBar(barraMenu);
        getContentPane().add(tabs, BorderLayout.CENTER);
    }

    void agregarPagina(String xml, String nom) {
        JDesktopPane pagina = new JDesktopPane();
        // The 800x600 preferred size lets the tab size the window when it is packed.
        pagina.setPreferredSize(new Dimension(800, 600));
        Element raiz = bus.getXmlxRuta(xml);
        for (Iterator i = raiz.getChildren("panel").iterator(); i.hasNext();) {
            Element p = (Element) i.next();
            // The "clase" attribute is a registry code rather than a class name. BuscarClases
            // looks it up and tries a (JFrame) constructor with this window before the no-argument
            // one, returning null for unknown codes.
            Object panel = new BuscarClases().clase(p.getAttributeValue("clase"), p.getAttributeValue("ruta"), p.getAttributeValue("titulo"), this, false, "");
            if (panel instanceof Component) {
                // The internal frame is resizable, maximizable and iconifiable but cannot be
                // closed.
                JInternalFrame marco = new JInternalFrame(p.getAttributeValue("titulo"), true, false, true, true);
                marco.getContentPane().add((Component) panel);
                // For example, pos1=10, pos2=20, size1=300 and size2=200 place a 300x200 frame at
                // (10, 20). A non-numeric value throws, which abandons the rest of this page and
                // leaves its tab unadded.
                marco.setBounds(Integer.parseInt(p.getAttributeValue("pos1")), Integer.parseInt(p.getAttributeValue("pos2")),
                        Integer.parseInt(p.getAttributeValue("size1")), Integer.parseInt(p.getAttributeValue("size2")));
                marco.setVisible(true);
                pagina.add(marco);
            }
        }
        // The tab is added only after all of its panels have been placed.
        tabs.addTab(nom, pagina);
    }
}
