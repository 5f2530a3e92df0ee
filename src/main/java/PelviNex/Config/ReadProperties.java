/*
 * Builds a Properties object from a named file, trying the class loader first and then the
 * filesystem path.
 */
package PelviNex.Config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

//Lee archivo de properies
public class ReadProperties 
{
    /**
     * A file missing from both places raises FileNotFoundException, which is printed, and an empty
     * Properties is returned; the result is never null.
     */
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
            // The finally block also closes the stream when load threw before the explicit close.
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

}
