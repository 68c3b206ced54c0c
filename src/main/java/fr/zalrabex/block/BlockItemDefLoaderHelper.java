/*
 * Decides once, when the class is first initialised, whether block and item definitions come from
 * an external directory or from the jar, and exposes that choice through two static accessors.
 */
package fr.zalrabex.block;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import unnamed.bes;

public class BlockItemDefLoaderHelper
{
    public static File definitionsFilesDirectory;

    // An optional definitions_path.txt in the game directory redirects loading to an external folder
    static
    {
        // The file is looked for in bes.z().w; when it is absent nothing is read, the field stays
        // null and isUsingJarFile returns true.
        final File file = new File(bes.z().w, "definitions_path.txt");
        if(file.exists()) {
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                // Only the first line is used, trimmed; an empty file gives a null line, and the
                // empty string is used instead.
                String line = bufferedReader.readLine();
                definitionsFilesDirectory = new File(line == null ? "" : line.trim());
                // Any existing directory is kept. Otherwise the field is reset to null and the jar
                // definitions are used.
                if(definitionsFilesDirectory.exists() && definitionsFilesDirectory.isDirectory())
                    System.out.println("Loading block/item definitions from path '"+definitionsFilesDirectory+"`");
                else {
                    System.err.println("Invalid path '"+definitionsFilesDirectory+"` not found");
                    definitionsFilesDirectory = null;
                }

                bufferedReader.close();
            } catch (FileNotFoundException e) {
                // On a read failure the stack trace is printed and the field keeps whatever it
                // held at that point.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isUsingJarFile()
    {
        // Both accessors read the public field, so an assignment to it from outside this class
        // changes what they return.
        return definitionsFilesDirectory == null;
    }

    public static File getDefinitionsPath()
    {
        // Null whenever isUsingJarFile returns true.
        return definitionsFilesDirectory;
    }
}
