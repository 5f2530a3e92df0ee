/*
 * Provides one splash window, created lazily, showing an image and "Cargando..." centred on
 * screen. showSplash and hideSplash only toggle its visibility.
 */
package PelviNex;

import Utiles.CentrarFrame;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Pantalla de inicio, unica para toda la aplicacion.
 */
public class MySplash extends JWindow {
    private static MySplash instancia;

    private MySplash() {
        try {
            jbInit();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void jbInit() throws Exception {
        // The image is loaded from the classpath root under /img.
        getContentPane().add(new JLabel("Cargando...", new ImageIcon(getClass().getResource("/img/java_splash_screen.gif")), JLabel.CENTER));
        setSize(320, 160);
        setLocation(new CentrarFrame(getSize()));
    }

    /**
     * The method is synchronized so that concurrent first calls create only one window.
     */
    public static synchronized MySplash getInstance() {
        if (instancia == null) {
            instancia = new MySplash();
        }
        return instancia;
    }

    public void showSplash() {
        setVisible(true);
    }

    public void hideSplash() {
        setVisible(false);
    }
}
