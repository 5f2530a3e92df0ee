/*
 * Relays press, release and click events to jT_mousePressed, jT_mouseReleased and jT_mouseClicked
 * of the TablaBusqNoticias given at construction; other mouse events keep MouseAdapter's empty
 * handling.
 */
package BrileVex.Noticias;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BusDesAdapter extends MouseAdapter{
  private final TablaBusqNoticias adaptee;
  BusDesAdapter(TablaBusqNoticias adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jT_mousePressed(e);
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jT_mouseReleased(e);
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jT_mouseClicked(e);
  }
}
