package Utiles;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class RequestWEB {

    //GET por http o https; devuelve el cuerpo con el charset dado, o "" si falla
    public static String MethodGET(String url, String charset) {
        return MethodPOST(url, null, charset);
    }

    //POST del cuerpo dado (GET si es null) por http o https; devuelve la respuesta como MethodGET
    public static String MethodPOST(String url, String cuerpo, String charset) {
        try {
            URLConnection con = new URL(url).openConnection();
            con.setConnectTimeout(10000);
            con.setReadTimeout(20000);
            if (cuerpo != null) {
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                os.write(cuerpo.getBytes(charset));
                os.close();
            }
            InputStream is = con.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            is.close();
            return bytes.toString(charset);
        } catch (Exception ex) {
            System.out.println("Error RequestWEB: " + url + " EXCPTN: " + ex);
            return "";
        }
    }
}
