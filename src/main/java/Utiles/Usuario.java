package Utiles;

/**
 * Datos del usuario conectado, fijados al iniciar (JNLP o FrameAutentificacion).
 */
public class Usuario {
    public static String username;
    public static String pass;
    public static String pais;
    public static String sesion;
    public static String url_launch_jnlp;
    public static String email;
    public static String launch_mode;
    public static long id;
}
