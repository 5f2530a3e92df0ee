/*
 * Shows a fixed-size dialog listing page names as check boxes, and on confirmation deletes the
 * checked pages. The names come from the array given to the constructor, or from obtenerDatos,
 * which reads the "nombre" attribute of each child of the XML that BuscarXml finds for this class.
 * A click toggles a CheckableItem, and CheckListRenderer draws that state. Eliminar gathers the
 * checked names into listaE, and EliminarPag passes them to eliminarPag unless elimTemp is set.
 * eliminarPag deletes each matching file, removes its element and rewrites the XML.
 */
package WorkSpaces;

import Utiles.Buscadores.BuscarXml;
import Utiles.CentrarFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class FrameEliminarMisPag extends JDialog
{
    /**
     * Names shown in the list, one per entry in order. It must be filled before jbInit runs,
     * because createData reads its length.
     */
    Object[] strs;
    /**
     * Names that were checked at the last press of Eliminar; each press clears it and builds it
     * again.
     */
    Vector listaE = new Vector();
    /**
     * Parallel vectors filled by obtenerDatos: the same index holds an element's "nombre"
     * attribute and its text.
     */
    Vector nombres, valores;
    /**
     * When true, confirming only closes the dialog and no file or XML is touched.
     */
    boolean elimTemp = false;


    /**
     * Uses the caller's names instead of reading the XML. If jbInit throws, the exception is only
     * printed.
     */
    public FrameEliminarMisPag(Object[] datos, boolean eTemp)
    {
         this.strs = datos;
         this.elimTemp = eTemp;
         try{
           jbInit();
         }catch(Exception e){System.out.println(e);}
    }

    /**
     *
     *
     * Construye el diálogo cargado de los datos que contiene el XML asociado a la clase.
     */
    public FrameEliminarMisPag()
    {
        // Must run before jbInit so that strs holds the names taken from the XML.
        obtenerDatos();
        try{
          jbInit();
        }catch(Exception e){System.out.println(e);}
    }

    private void jbInit()
    {
        final JList list = new JList(createData(strs));
        list.setCellRenderer(new CheckListRenderer());
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int index = list.locationToIndex(e.getPoint());
                // -1 means there is no cell for the point, for example when the list is empty.
                if(index == -1) return;
                CheckableItem item =
                    (CheckableItem)list.getModel().getElementAt(index);
                // The check state lives in the model item, not in the list selection, so it
                // survives repaints and is what the Eliminar loop reads.
                item.setSelected(!item.isSelected());
                // Only the clicked cell is repainted.
                Rectangle rect = list.getCellBounds(index, index);
                list.repaint(rect);
            }
        });

        JScrollPane sp = new JScrollPane(list);

        final JButton eliminarButton = new JButton("Eliminar");
        eliminarButton.setFont(new Font("Dialog",Font.BOLD,11));
        eliminarButton.addActionListener(new ActionListener()
        {
         public void actionPerformed(ActionEvent e)
         {

             Component source = ((Component)e.getSource());
             String message = "¿ Confirma eliminar las siguientes páginas ?\n\n";
             ListModel model = list.getModel();
             int n = model.getSize();
             CheckableItem item = null;
             // Cleared first so that names from an earlier, cancelled press do not carry over.
             listaE.clear();
             for (int i=0; i<n; i++){
               item = (CheckableItem)model.getElementAt(i);
               if(item.isSelected()){
                 message += item.toString() + "\n";
                 listaE.add(item.toString());
               }
             }

             // With two checked items, the message is the header followed by two name lines. With
             // none checked it is just the header, and Yes still runs the deletion with an empty
             // listaE.
             int res=JOptionPane.showConfirmDialog(source, message,"Mensaje",JOptionPane.YES_NO_OPTION);

             // Tras eliminar también se cierra el diálogo
             switch (res){
               // There is no break, so Yes falls through to dispose after deleting. Closing the
               // prompt returns neither option and leaves the dialog open.
               case JOptionPane.YES_OPTION: EliminarPag();
               case JOptionPane.NO_OPTION: dispose(); break;
             }
         }
        });

        final JButton cleanButton = new JButton("Limpiar");
        cleanButton.setFont(new Font("Dialog", Font.BOLD,11));
        cleanButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            ListModel model = list.getModel();
            int n = model.getSize();
            CheckableItem item = null;
            // Unchecks every checked item and repaints the dialog so the boxes redraw cleared.
            for (int i=0; i<n; i++){
              item = (CheckableItem)model.getElementAt(i);
              if(item.isSelected())
              {
                item.setSelected(false);
                repaint();
              }
            }
          }
        });

        JPanel panelC = new JPanel();
        JPanel panel = new JPanel();
        // With a nonzero row count, GridLayout works out the columns from the two buttons added,
        // so they share one row.
        panel.setLayout(new GridLayout(1, 4));
        panel.add(eliminarButton); panel.add(cleanButton);

        panelC.setLayout(new BorderLayout());
        panelC.add(sp, BorderLayout.CENTER); panelC.add(panel,BorderLayout.SOUTH);

        this.setLayout(new FlowLayout());
        getContentPane().add(panelC);
        setSize(190,260);
        this.setResizable(false);
        setLocation(new CentrarFrame(getSize()));
    }

    /**
     *
     *
     * Ejecuta el método <code>eliminarPag</code> si no es eliminación temporal.
     */
    public void EliminarPag()
    {
        // listaE holds what the last Eliminar press collected, so this is meaningful only after
        // that handler has run.
        if(elimTemp==false) eliminarPag(listaE);
    }

    /**
     * <code>eliminarPag</code> elimina la o las páginas seleccionadas y guarda el XML.
     */
    public void eliminarPag(Vector lisE)
    {
        // The XML is found from this class. raiz is its root, and cls is the file path the changed
        // document is written back to.
        BuscarXml bus = new BuscarXml();
        String name = bus.ObtenerNom(getClass());
        Element raiz = bus.getXml(name);
        String cls = bus.ExtraerRutaXml(name);

        // For each checked name, every child whose "nombre" matches, including duplicates, has the
        // file named by its text deleted and is taken out of the root.
        for(Iterator it= lisE.iterator();it.hasNext();)
        {
          String valor = it.next().toString();
          List lisSelecc = raiz.getChildren();
          Iterator iterSections= lisSelecc.iterator();
          Element elemSection=null;

          while(iterSections.hasNext()){
             elemSection=(Element)iterSections.next();
            if(elemSection.getAttributeValue("nombre").equals(valor)){
              File f = new File(elemSection.getText());
              f.delete();
              iterSections.remove();
              raiz.removeContent(elemSection);
            }
          }
        }
        // The whole document is written pretty-printed to cls and then echoed to standard output.
        // Any exception is only printed.
        Document doc = raiz.getDocument();
        try(FileOutputStream file = new FileOutputStream(cls)){
          XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
          out.output(doc, file);
          file.flush(); file.close();
          out.output(doc, System.out);
        }catch(Exception e){ System.out.println(e);}
    }

    private CheckableItem[] createData(Object[] strs)
    {
        // One unchecked item per entry, built from toString and kept in the same order.
        int n = strs.length;
        CheckableItem[] items = new CheckableItem[n];
        for(int i=0;i<n;i++) {
            items[i] = new CheckableItem(strs[i].toString());
        }
        return items;
    }

    /**
     * A list entry pairing a fixed label with its own check flag, independent of JList selection.
     */
    class CheckableItem {
        private final String str;
        private boolean isSelected;

        public CheckableItem(String str)
        {
          this.str = str;
          isSelected = false;
        }

        public void setSelected(boolean b)
        {
            isSelected = b;
        }

        public boolean isSelected()
        {
            return isSelected;
        }

        public String toString()
        {
            return str;
        }
    }

    /**
     * One check box is reused for every cell. Each call resets its state from the item, so the
     * JList's own selection flag does not change how a cell looks.
     */
    class CheckListRenderer extends JCheckBox implements ListCellRenderer
    {
        public CheckListRenderer()
        {
            setBackground(UIManager.getColor("List.textBackground"));
            setForeground(UIManager.getColor("List.textForeground"));
        }

        public Component getListCellRendererComponent(
                                          JList list, Object value, int index,
                                          boolean isSelected, boolean hasFocus)
        {
            setEnabled(list.isEnabled());
            setSelected(((CheckableItem)value).isSelected());
            setFont(new Font("Dialog",Font.BOLD,11));
            setForeground(new Color(102, 102, 255));
            setText(value.toString());
            return this;
        }
    }

    /**
     *
     *
     * <code>obtenerDatos</code> carga en <code>strs</code> los nombres con los que se construye el JList.
     */
    public final void obtenerDatos()
    {
          // Every child of the root adds its "nombre" and text, in document order. strs then
          // receives the names as strings.
          BuscarXml bus = new BuscarXml();
          String name = bus.ObtenerNom(getClass());
          Element raiz = bus.getXml(name);
          List work = raiz.getChildren();
          Iterator i = work.iterator();
          Element listaRango = null;
          nombres = new Vector();
          valores = new Vector();
          while(i.hasNext())
          {
            listaRango = (Element)i.next();
            nombres.addElement(listaRango.getAttributeValue("nombre"));
            valores.addElement(listaRango.getText());
          }
          strs = new String[nombres.size()];
          for(int z=0;z<nombres.size();z++)
          {
            strs[z] = nombres.elementAt(z).toString();
          }
    }
}
