/*
 * Draws a background image under the menus of a menu bar. The image is loaded once from a fixed
 * path through CargaArch. Being non-opaque, the bar's own paint does not fill over the image drawn
 * first.
 */
package WorkSpaces;

import PelviNex.Config.CargaArch;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;

/**
 * Implementa <code>JMenuBar</code> que contiene <code>ImageIcon</code> como fondo.
 *
 */
class ImageMenuBar extends JMenuBar
{
  private Image bkImage;
  String sImagen = "img/bar_app.jpg";

  public ImageMenuBar()
  {
    getBkImage();
    setOpaque(false);
   }

  public void paintComponent(Graphics g) {
    // Stretches the image to 4048 by 20 pixels, filling any transparent parts with black.
    g.drawImage(bkImage, 0, 0,4048,20,Color.black,this);
    super.setBackground(Color.black);
    super.paintComponent(g);
    super.setAutoscrolls(false);
  }

  private void getBkImage(){
    CargaArch cArch = new CargaArch();
    ImageIcon iIcono = cArch.configImg(sImagen);
    bkImage = iIcono.getImage();
  }  

}
