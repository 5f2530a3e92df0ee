/*
 * Starts the workspace window. Each constructor sets the Metal look and feel, builds a
 * FrameMisPag, with or without an XML and name, and then calls jbInit. jbInit packs the frame,
 * sizes it to the screen, maximises it and shows it on top. A timer then keeps clearing the on-top
 * flag. Exceptions are only printed.
 */
package WorkSpaces;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class MisPaginasApplication
{
  boolean packFrame = true;
  FrameMisPag frame;
  
   public MisPaginasApplication()
   {
    try {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
          frame = new FrameMisPag(); 
          jbInit();
    }catch(Exception exception) {
      System.out.println(exception);
    }
   }
    /*
    * Construye <code>JFrame</code> para cargar <code>JComponent</code>.
    */
   public MisPaginasApplication(String xml,String nom)
   {
    try {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
          frame = new FrameMisPag(xml,nom); 
          jbInit();
    }catch(Exception exception) {
      System.out.println(exception);
    }
   }
   private void jbInit() throws Exception {
     //Validate frames that have preset sizes
     //Pack frames that have useful preferred size info, e.g. from their layout
     if (packFrame) {
       frame.pack();
     }
     else {
       frame.validate();
     }

     //Maximize the main frame
     FrameMisPag.setDefaultLookAndFeelDecorated(false);
     Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
     // Screen size minus 20 pixels of height, before the frame is maximised.
     frame.setSize(screenSize.width,screenSize.height-20);
     frame.setExtendedState(frame.MAXIMIZED_BOTH);
     frame.setVisible(true);
     frame.setAlwaysOnTop(true);
     
     
     // The timer runs first with no delay and then every 5000 ms. Each run clears always-on-top
     // again, so the frame comes up on top only for a moment.
     TimerTask timerTask = new TimerTask() {
       public void run() {
         frame.setAlwaysOnTop(false);
       }
     };
     Timer timer = new Timer();
     timer.scheduleAtFixedRate(timerTask, 0, 5000);
   }
}
