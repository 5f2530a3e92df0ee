/*
 * Builds a panel that shows one news item: it loads XML by path, reads titulo and texto from its
 * noticia child, and renders them as HTML in a read-only text pane inside a scroll pane. A print
 * panel holding a plain version of the same text sits above it. Mouse and caret listeners share
 * the last mouse event and pop up a one-item menu that copies the selection to the system
 * clipboard. Construction order matters: ruta and tamanoFont must be set before jbInit runs,
 * because jbInit first calls buscaContenido and then builds the HTML from the font size.
 */
package BrileVex.Noticias;

import Utiles.Buscadores.BuscarXml;
import Utiles.CustomMensajeError;
import Utiles.Formato;
import Utiles.Imprimir.PanelPrint;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import org.apache.commons.lang.StringEscapeUtils;
import org.jdom.Element;

public class DespliegaNoticias extends JPanel {
   /**
    * GridLayout wrapper holding the scroll pane, so the pane fills the center of this panel.
    */
   JPanel jp = new JPanel(new GridLayout());
   JScrollPane sDetalleNoticias = new JScrollPane();
   JTextPane pDetalleNoticias;
   JMenuItem item;
   /**
    * Last press or release event on the text pane; the menu is placed at its component and
    * coordinates, and the caret listener does nothing while it is still null.
    */
   MouseEvent mouse_event;
   JPopupMenu pop = new JPopupMenu();
   JMenuItem copy = new JMenuItem("Copiar Texto");
   /**
    * Shared scratch value, overwritten by both the caret handler and the copy action each time
    * they run.
    */
   String selected;
   /**
    * Set from the constructor argument, then overwritten by buscaContenido with the XML title
    * before anything is displayed.
    */
   String titulo = null;
   String texto = null;
   String ruta;
   
   /**
    * 9-point font handed to PanelPrint for the printable text, separate from the point size used
    * in the pane's HTML.
    */
   final java.awt.Font fontImpr = new java.awt.Font("Courier New",java.awt.Font.PLAIN,9);
   
  /**
   * Fetches the element for ruta and reads the titulo and texto children of its noticia child; a
   * missing child leaves that field null, which then appears as the word null in the built
   * strings.
   */
  public void buscaContenido() {
   BuscarXml buscar= new BuscarXml();
   Element ele = buscar.getXmlxRuta(ruta);
   // If there is no noticia child, getChild returns null and the next line throws; the
   // constructors catch and print that, leaving the panel unbuilt.
   Element not =ele.getChild("noticia");
   titulo = not.getChildText("titulo");
   texto   = not.getChildText("texto");
   buscar = null;
  }
   
  /**
   * Leaves ruta null and tamanoFont 0 before jbInit; any exception during building is printed to
   * standard output and not rethrown.
   */
  public DespliegaNoticias() {
    try {
      jbInit();
    }
    catch (Exception e) {
      System.out.println(e);
    }
  }
  /**
   * The title tit is replaced by the XML title in buscaContenido; fuente becomes the point size
   * written into both HTML font styles.
   */
  public DespliegaNoticias(String tit, String rut,int fuente) {
    titulo = tit;
    ruta = rut;
    tamanoFont=fuente;
    try {
      jbInit();
    }
    catch (Exception e) {
      System.out.println(e);
    }
  }
  
  /**
   * Content is loaded first because the HTML, the print text and the copy behaviour all depend on
   * titulo and texto.
   */
  private void jbInit() {
    buscaContenido();
   // Returning false stops the pane from tracking the viewport width, so lines are not wrapped to
   // fit the visible area.
   pDetalleNoticias =new JTextPane() {
         public boolean getScrollableTracksViewportWidth() {
            return false;
         }
    };
    pDetalleNoticias.addMouseListener(new PopClickListener());
    pDetalleNoticias.addCaretListener(new CaretListener() {
   public void caretUpdate(CaretEvent e) {
       // Caret moves that happen before any mouse press or release on the pane never show the
       // menu.
       if(mouse_event != null){
          // muestra el menu tras 50 ms si hay texto seleccionado
          Timer timer = new Timer();
          // Each caret change creates a new Timer. Its task stops it and checks the selection on
          // the Swing thread.
          TimerTask delayedThreadStartTask = new TimerTask() {
              public void run() {
                   timer.cancel();
                   SwingUtilities.invokeLater(new Runnable() {
                      public void run() {
                          try{
                              // getSelectedText returns null when nothing is selected; trimming
                              // and the empty check also skip selections made only of whitespace.
                              if(pDetalleNoticias.getSelectedText() != null){
                                  selected = pDetalleNoticias.getSelectedText().trim();
                                  if(!selected.equals("")){
                                    doPop(mouse_event);
                                  }
                              }
                          }catch(Exception ex){
                              System.out.println("Error listener caretUpdate: "+CustomMensajeError.getStackTraceCustom(ex));
                          }      
                      }
                  });                        
              }
          };
          timer.schedule(delayedThreadStartTask, 50);
      }
   }
      private void doPop(MouseEvent e){
          pop.show(e.getComponent(), e.getX(), e.getY());
      } 
});
    // Copies the pane's current selection, not the trimmed value stored by the caret handler, and
    // returns early when nothing is selected.
    copy.addActionListener(new ActionListener() {
    public void actionPerformed (ActionEvent e){
        selected = pDetalleNoticias.getSelectedText();
        if(selected ==null){
            return;
        }
        // Each carriage return, then each pair of spaces, becomes a newline: 'a  b\r' turns into
        // 'a\nb\n', and four spaces give two newlines.
        selected = selected.replaceAll("\r", "\n").
             replaceAll("  ", "\n");
        StringSelection stringSelection = new StringSelection(selected);
        Clipboard clpbrd = Toolkit.getDefaultToolkit().getSystemClipboard();
        // A null owner means no callback when another program later replaces the clipboard
        // contents.
        clpbrd.setContents(stringSelection, null);
     }
  });
    pop.add(copy);


    SimpleAttributeSet set = new SimpleAttributeSet();
    StyleConstants.setFontSize(set, 10);
    StyleConstants.setFontFamily(set,"Arial");
    StyleConstants.setBold(set, true);
    // The content type is set before setText, so the string is parsed as HTML rather than shown as
    // raw markup.
    pDetalleNoticias.setContentType("text/html");
    pDetalleNoticias.setEditable(false);
    pDetalleNoticias.setFont(new java.awt.Font("Courier New",java.awt.Font.PLAIN,9));
    pDetalleNoticias.setCharacterAttributes(set, true);


    set = new SimpleAttributeSet();
    StyleConstants.setFontSize(set, 10);
    StyleConstants.setFontFamily(set,"Courier New");
    // With tamanoFont 12 and title Cierre, this yields <b><font style='font-size:12pt'
    // face='monospace' color=000033>Cierre</font></b>.
    TituloConHTML="<b><font style='font-size:"+tamanoFont+"pt' face='monospace' color=000033>"+titulo+"</font></b>";
    // The pre wrapper keeps the body's own spaces and line breaks, which the copy action later
    // turns back into newlines.
    TextoConHTML="<pre><font style='font-size:"+tamanoFont+"pt'>"+texto+"</font></pre>";
    SeparacionConHTML="<br>";
    pDetalleNoticias.setText(TituloConHTML+SeparacionConHTML+TextoConHTML);
    pDetalleNoticias.setEnabled(true);
    // Preferred, minimum and maximum are all fixed at 817 by 100 pixels, so the scroll pane sizes
    // its view to that box rather than to the length of the text.
    pDetalleNoticias.setPreferredSize(new java.awt.Dimension(817, 100));
    pDetalleNoticias.setMinimumSize(new java.awt.Dimension(817, 100));
    pDetalleNoticias.setMaximumSize(new java.awt.Dimension(817, 100));
    sDetalleNoticias.getViewport().add(pDetalleNoticias);
    sDetalleNoticias.setAutoscrolls(true);
    sDetalleNoticias.getViewport().setBackground(Color.white);

    imageThumb = FauxImage.create(32, 32, Color.gray.darker());
    imageTrack = FauxImage.create(32, 32, Color.lightGray);
    jp.add(sDetalleNoticias);
    // The print text takes the title through CortarTextoConMaximo with limit 80 and HTML-unescapes
    // the body, so &amp; becomes &.
    String titulo_format = Formato.CortarTextoConMaximo(titulo, 80);
    String unEncodeCuerpo = StringEscapeUtils.unescapeHtml(texto);
    String noticia_imprimir = titulo_format +"<br>"+ unEncodeCuerpo;
   // The layout is set before the two children are added, so each lands in its BorderLayout
   // region.
   setLayout(new BorderLayout());

    // The print panel takes the NORTH region and the scrolling view the CENTER, so the view gets
    // all remaining height.
    add(new PanelPrint(noticia_imprimir,fontImpr),BorderLayout.NORTH);

    add(jp,BorderLayout.CENTER);
 }

 /**
  * Records every press and release in mouse_event and shows the menu when the platform marks that
  * event as the popup trigger; both are checked because platforms raise the trigger on different
  * ones.
  */
 public class PopClickListener extends MouseAdapter{
   public void mousePressed(MouseEvent e){
       mouse_event = e;
       if (e.isPopupTrigger())
          doPop(e);
          }
   public void mouseReleased(MouseEvent e){
       mouse_event = e;
       if (e.isPopupTrigger())
          doPop(e);
          }
   public void mouseClicked(MouseEvent e){
       // A right click shows the menu again 50 ms later, on the Swing thread, at the last
       // recorded position.
       if(e.getButton() == MouseEvent.BUTTON3){
          Timer timer = new Timer();
          TimerTask delayedThreadStartTask = new TimerTask() {
              public void run() {
                   timer.cancel();
                   SwingUtilities.invokeLater(new Runnable() {
                      public void run() {
                     // By the time a click arrives, mouse_event holds the preceding release, so
                     // the menu opens where the button was let go, even if the release already
                     // opened it.
                     doPop(mouse_event);       
                      }
                  });                        
              }
          };
          timer.schedule(delayedThreadStartTask, 50);
      }
   }
   /**
    * Shows the shared menu at the event's coordinates, relative to the component the event came
    * from.
    */
   private void doPop(MouseEvent e){
       pop.show(e.getComponent(), e.getX(), e.getY());
   }
}


   /**
    * Point size inserted into both HTML font styles; set only by the three-argument constructor,
    * otherwise 0.
    */
   public int tamanoFont;
   private Image imageThumb;
   private Image imageTrack;
   /**
    * Public copies of the HTML pieces that jbInit joins into the pane's text: the title, a <br>
    * separator, then the body.
    */
   public String TituloConHTML;
   public String SeparacionConHTML;
   public String TextoConHTML;

   /**
    * Makes a w by h ARGB image filled with one solid colour, and disposes of the graphics context
    * once the fill is done.
    */
   static private class FauxImage {
      public static Image create(int w, int h, Color c) {
         BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
         Graphics2D g2d = bi.createGraphics();
         g2d.setPaint(c);
         g2d.fillRect(0, 0, w, h);
         g2d.dispose();
         return bi;
      }
   }
}
