package PelviNex;

import BrileVex.Noticias.Noticias;

import DorleVan.PanelDerecho;

import Utiles.BarraProgreso.Barra;
import Utiles.Buscadores.BuscarXml;
import Utiles.Usuario;

import PelviNex.Config.CrearXmlPaginas;

import WorkSpaces.FrameMisPag;
import WorkSpaces.MisPaginasApplication;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.jdom.Element;

/**
 * Ventana principal: noticias al centro, indicadores y listas del usuario a la derecha, y el menu
 * "Mis Paginas".
 */
public class FrameVFApp extends JFrame {
    JMenuBar barraMenu = new JMenuBar();
    JMenu mPaginas = new JMenu("Mis Paginas");

    public FrameVFApp() {
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        setTitle("VFX - " + Usuario.username);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        //crea las paginas por defecto de un usuario nuevo
        new CrearXmlPaginas();
        //el menu se arma al abrirlo, para reflejar las paginas eliminadas
        mPaginas.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                cargarMenuPaginas();
            }
            public void menuDeselected(MenuEvent e) {
            }
            public void menuCanceled(MenuEvent e) {
            }
        });
        barraMenu.add(mPaginas);
        setJMenuBar(barraMenu);
        //el panel derecho conserva su tamaño minimo; el resto es para las noticias
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new Noticias(), new PanelDerecho(this));
        split.setResizeWeight(1);
        split.setDividerSize(ConfigGlobal.tamanno_divider_size_panel);
        getContentPane().add(split, BorderLayout.CENTER);
    }

    //"Todas" abre todas las paginas del indice del usuario; cada pagina se abre tambien sola
    void cargarMenuPaginas() {
        mPaginas.removeAll();
        mPaginas.add(itemPaginas("Todas", null));
        mPaginas.addSeparator();
        BuscarXml bus = new BuscarXml();
        Element indice = bus.getXml(bus.ObtenerNom(FrameMisPag.class));
        if (indice != null) {
            for (Iterator i = indice.getChildren().iterator(); i.hasNext();) {
                Element p = (Element) i.next();
                mPaginas.add(itemPaginas(p.getAttributeValue("nombre"), p.getText()));
            }
        }
    }

    JMenuItem itemPaginas(final String nombre, final String ruta) {
        JMenuItem item = new JMenuItem(nombre);
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                abrirPaginas(ruta, nombre);
            }
        });
        return item;
    }

    //abre la ventana de paginas mientras se muestra Barra, que se cierra sola
    void abrirPaginas(final String ruta, final String nombre) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (ruta == null) {
                    new MisPaginasApplication();
                } else {
                    new MisPaginasApplication(ruta, nombre);
                }
            }
        });
        new Barra().iniciar("Cargando Mis Paginas...");
    }
}
