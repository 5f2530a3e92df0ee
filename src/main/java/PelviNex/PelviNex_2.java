/*
 * Desktop entry point. main turns off prism hi-DPI and runs StartAppVF on the Swing event thread.
 * StartAppVF sets the Metal look and feel, routes standard output and error into the log4j logger
 * "PelviNex", logs the JVM arguments and then picks one of two paths. With a jnlp.sesion value, it
 * copies the jnlp.* properties into Usuario and builds PelviNex_2 on a background thread behind a
 * splash. Without one, it may relaunch itself as a new JVM and then opens FrameAutentificacion.
 * Building PelviNex_2 applies country settings, registers with the shared WebSync, connects and
 * opens the main frame. isConnected opens that frame only if the flag shows it is not already
 * open.
 */
package PelviNex;

import Push.ConexionListener;
import Push.WebSync;

import Utiles.Buscadores.BuscarClases;
import Utiles.CustomMensajeError;
import Utiles.GestionLog;
import Utiles.LoggingOutputStream;
import Utiles.Usuario;
import Utiles.detectOS;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;
import java.util.Properties;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Descripción: Clase que inicia la aplicación (DESKTOP)
 **/


public class PelviNex_2 implements ConexionListener 
{
    /**
     * Shared by the constructor and isConnected so that only the path that finds it false opens
     * the main frame.
     */
    private boolean IsOpenWindow = false;    
    /**
     * A single static connection shared by every PelviNex_2 instance; each constructor call
     * adds another listener to it.
     */
    public static WebSync websync = new WebSync();
    
    public PelviNex_2() 
    {
        try 
        {                        
            // Country settings are applied before connecting to the push server.
            ConfigGlobal.SetConfigPais();
            
            //inicia Listener de WebSync
            websync.addListener(this); 
            //Inicia Conexión a servidor Push
            websync.ConectarPush();
            // Set right after ConectarPush returns, so a later isConnected callback for this
            // instance will not call jbInit again.
            IsOpenWindow = true;
            jbInit();                                  
        } 
        catch(Exception e){System.out.println(e);}  
    }
 
    //Detecta cuando se conecta mediante el LISTENER
    @Override
    public void isConnected()
    {
        System.out.println("OK: WebSync Conectado correctamente (By Listener)");
        // Opens the frame only when the constructor has not already done so.
        if ( IsOpenWindow == false )
        {
            IsOpenWindow = true;
            jbInit();
        }        
    }
 
    /**
     * Loads the class configured as classPush, creates FrameVFApp, sizes it to the screen minus a
     * fixed height, then maximizes it and shows it.
     */
    private void jbInit() 
    {                
        try 
        {
            //Carga la clase configurada como classPush
            new BuscarClases().clase("classPush", "", "", null, false, "");
                                    
            FrameVFApp frame=new FrameVFApp();
            frame.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
            frame.setDefaultLookAndFeelDecorated(false);            

            double scale = 1;
            try{
                int resolution_dpi = Toolkit.getDefaultToolkit().getScreenResolution(); //obtener con scale 1.25 = 120dpi
                // Example: 120 dpi / 96 = scale 1.25. The scale is only logged here.
                scale = (double)resolution_dpi / 96;  //calculando scale
                System.out.println("Res: "+resolution_dpi+" scale: "+scale);
            }
            catch (Exception ex)
            {
               System.out.println("PelviNex -> Error al obtener resolucion DPI: "+ex); 
            }
                           
            
           try 
            {                                                
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                int ancho_pantalla2 = screenSize.width;
                int alto_pantalla2 = screenSize.height;                  

                // Example: a 1920x1080 screen gives a 1920x888 frame; this is the size before the
                // maximize below is applied.
                frame.setSize(ancho_pantalla2, alto_pantalla2-192);                            
            }
            catch (Exception ex)
            {
               System.out.println("PelviNex -> Error al obtener setear tamano de ventana: "+ex); 
            }
            
            frame.setExtendedState(frame.MAXIMIZED_BOTH); 
            frame.setVisible(true);                          
        }         
        catch (Exception e) 
        { 
            System.out.println("PelviNex -> Error General PelviNex jbInit: "+e); 
        }
    }
  
    
     /**
      * Acts only when there are no arguments. The child JVM receives "launchProcess", so it skips
      * this method and does not relaunch again. When running from a JAR on Windows, it starts a
      * new JVM with fixed memory options on the same JAR and then exits.
      */
     private static void LaunchJAR (String[] args)
    {
        //Si no hay argumento especial ese LaunchProcess relanza la ultima versión del APPVF
        if (args.length == 0)
        {
            Boolean isJAR   = isJarExecutable();
            Boolean isWindows = detectOS.isWindows();

           try 
            {
                if (isJAR && isWindows) //SI ES DE VERSION JAR, LAUNCH
                {
                   //Obtiene el nombre del JAR offline
                   String name_jar  = new File(PelviNex_2.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getName();
                   // The location comes from a URL path, where spaces are encoded as "%20"; only
                   // that escape is decoded here.
                   name_jar = name_jar.replace("%20"," ");
                   System.out.println("JAR_OFFLINE:"+name_jar);

                   String[] array = {"java", "-Xss3m", "-Xms256m", "-XX:-UseGCOverheadLimit", "-XX:MaxMetaspaceSize=64m", "-XX:MaxHeapFreeRatio=75", "-jar", name_jar, "launchProcess"};

                   Runtime.getRuntime().exec(array);   

                }
                else
                {
                  System.out.println("Ejecución actual no es de un archivo JAR");
                }

            }
            catch (IOException ioe)
            {
              System.out.println("Error IOException LaunchJAR:"+ioe);   
            }      
            catch (Exception ex)
            {
              System.out.println("Error General LaunchJAR:"+ex);   
            }                               
            finally
            {
              // The exit is in finally, so this process ends whenever the JAR-on-Windows condition
              // held, even if exec threw.
              if (isJAR && isWindows)
               {   
                  System.out.println("OK: ReLaunch Finalizado");
                  System.exit(0);                    
                }

            }
            
        }       

    }
    
    /**
     * Inside a JAR the resource file looks like "file:/dir/app.jar!/PelviNex/PelviNex_2.class",
     * which does not start with "/". From a class directory it is a plain path such as
     * "/dir/PelviNex/PelviNex_2.class". On an exception the result stays false.
     */
    private static Boolean isJarExecutable() 
    {
        Boolean isJAR = false;
        try 
        {
            String path = PelviNex_2.class.getResource(PelviNex_2.class.getSimpleName() + ".class").getFile();           
            if(path.startsWith("/"))
            {
                  isJAR = false;
            }
            else
            {
                isJAR = true;
            }
       } 
        catch(Exception ex)
        {
          System.out.println("Error en getJarFile:"+ex);   
        }
        return isJAR;
    }
    
    
    public static void main(String[] args) 
    {            
        // Evitar escalado de alta densidad
        System.setProperty("prism.allowhidpi", "false");
        
        StartAppVF(args);
    }
    
    //Muestra todos los argumentos de JVM
    private static void MostrarArgumentos()
    {
        try 
        {
            // Prints each JVM input argument; after the redirect in StartAppVF these lines go to
            // the log4j logger.
            RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
            List<String> listOfArguments = runtimeMxBean.getInputArguments();

            for(String arg:listOfArguments)
            {
                System.out.println("JVM: " + arg);
            }
        }
        catch (Exception ex)
        {
            System.out.println("Error MostrarArgumentos"+ex);
        }  
    }
    
    private static void StartAppVF (final String[] args)
    {
         // All startup work below runs on the Swing event thread.
         SwingUtilities.invokeLater(new Runnable() 
        {
           public void run() 
          {    
               
            try 
			{
				// The look and feel is set before any frame is created, so every window uses
				// Metal.
				UIManager.setLookAndFeel(new MetalLookAndFeel());
			} 
			catch (UnsupportedLookAndFeelException e)
			{
			   System.out.println("Error StartAppVF SetLookAndFeel: "+e);
			}                                            
               
			try 
			{                                                               
			   Logger log = Logger.getLogger("PelviNex"); //Libreria log4j
                           // Configuration is loaded before output is redirected, so the appenders
                           // exist when the first redirected line is written.
                           Properties plog = readPropertiesFromFile("log4j.properties"); 
                           PropertyConfigurator.configure(plog);                   
			   // From here on, every System.out line is logged at INFO and every System.err line
			   // at ERROR.
			   System.setOut(new PrintStream(new LoggingOutputStream(log, Level.INFO), true));
			   System.setErr(new PrintStream(new LoggingOutputStream(log, Level.ERROR), true));
                           GestionLog.CambiarStatus(ConfigGlobal.log_status);
			} catch (IllegalArgumentException e) {
			   System.out.println(e);
			}      
                        
                        MostrarArgumentos();                                                                                               
                        
                        // Obtenemos así el valor de sesíon pasado por cliente
			String sesionjnlp = System.getProperty("jnlp.sesion");
                        // Validar sesion desde JNLP Launch
                        if ( sesionjnlp != null && !sesionjnlp.equals("") )
                        {   
                            // The launch values are copied into static Usuario fields before
                            // PelviNex_2 is created, because code such as the pages index path
                            // reads Usuario.username.
                            Usuario.username = System.getProperty("jnlp.usuario");
                            Usuario.pass = System.getProperty("jnlp.password");
                            Usuario.pais = System.getProperty("jnlp.pais");
                            Usuario.sesion = sesionjnlp;
                            Usuario.url_launch_jnlp = System.getProperty("jnlp.url_launch_jnlp");   
                            
                            try 
                            { 
                                Usuario.email = System.getProperty("jnlp.email");                             
                            } 
                            catch (Exception exs) 
                            {
                                System.out.println("Error al recibir parametro email desde JNLP"); 
                            } 
                            
                            try 
                            {
                                // Long.parseLong throws on a missing or non-numeric value; the
                                // catch leaves Usuario.id unchanged.
                                Usuario.id = Long.parseLong(System.getProperty("jnlp.id"));
                            } 
                            catch (Exception exs) 
                            {
                                System.out.println("Error al recibir parametro ID desde JNLP"); 
                            }                            
                            
                            System.out.println("JNLP_LAUNCH PAIS:"+System.getProperty("jnlp.pais"));
                        
                            // The splash is shown on the event thread while PelviNex_2 is built on
                            // its own thread, which keeps the event thread free to paint the
                            // splash.
                            SwingUtilities.invokeLater(new Runnable() 
                            {
                                public void run()                     
                                {                                      
                                    MySplash.getInstance().showSplash();
                                    Thread appThread = new Thread()
                                    {
                                        public void run()
                                        {
                                            try
                                            { 
                                                new PelviNex_2();                                                                                                    
                                                // The splash is hidden only after the constructor
                                                // returns; the constructor catches its own
                                                // exceptions.
                                                MySplash.getInstance().hideSplash();
                                            }
                                            catch (Exception e)
                                            {
                                                System.out.println("Error en hilo de splash: "+CustomMensajeError.getStackTraceCustom(e));
                                            }
                                            
                                        }                               
                                    };
                                    appThread.start();
                                }
                            });                          
                        }
                        else
                        {         
                            // Relaunch is the default; only an exact, case-sensitive "STANDALONE"
                            // launch mode skips it.
                            Boolean offline = true;                            
                            Usuario.launch_mode = System.getProperty("jnlp.launch_mode");
                            if (Usuario.launch_mode != null && Usuario.launch_mode.equals("STANDALONE"))
                            {  
                                offline = false;
                            }
                            
                            if (offline)
                            {
                               // LaunchJAR may call System.exit, in which case this process never
                               // reaches the login frame.
                               LaunchJAR(args);    
                            }
                            
                            new FrameAutentificacion();

                        } 
            }//end Run
            
            // Looks in the class loader first and then the filesystem; on failure it returns empty
            // Properties, so log4j is configured with no settings.
            private Properties readPropertiesFromFile(String fileName) 
            {
                ClassLoader cl = this.getClass().getClassLoader();
                Properties props = new Properties();

                InputStream fis = null;
                try 
                {
                    fis = cl.getResourceAsStream(fileName);
                    if (fis == null) 
                    { 
                        fis = new FileInputStream(fileName);
                    }

                    props.load(fis);
                    fis.close();
                } 
                catch (IOException e) 
                {
                   System.out.println(e);
                }
                finally 
                {
                    if (fis != null) 
                    {
                        try 
                        {
                            fis.close();
                        } 
                        catch (IOException ignored)
                        {
                            System.out.println("Error IOException al leer propiedades:"+ignored);
                        }
                    }
                }
                return props;
            }
          
            
        });   
    }       


}
