/*
 * Word-wraps text into at most twenty lines that each fit a pixel width as measured by a font
 * object, and builds a one-line preview on top of that wrapping.
 */
package fr.zalrabex.plugin.utils;

import unnamed.bes;
import unnamed.bfg;

public class GuiUtl {
    public static String[] split_me(bfg fr, String str, int size)
    {
        fr = bes.z().k;
        // Padding each newline with spaces makes it a token of its own after the split, so "a\nb"
        // becomes the tokens "a", "\n" and "b".
        str = str.replace("\n", " \n ");
        str = str.replace("\r", "");
        String[] _string = str.split(" ");//pour diviser les mots
        // At most 20 lines; input needing more is cut off after the last one. Unused lines stay empty,
        // never null.
        String[]  str2 = new String[20]; // nombre maximal de lignes
        int tot_length = 0;
        int ligne=0;

        //initialistion String
        for(int inc=0; inc <20; inc++)
            str2[inc] = new String("");

        for(int inc=0; inc<_string.length ; inc++){
            tot_length = fr.a(str2[ligne]+_string[inc]);
            // A word joins the current line, followed by a space, only if the line plus the word
            // measures no more than size. A newline token always takes the else branch, which
            // opens a new line and adds nothing to it. A single word wider than size still gets a
            // line of its own.
            if (tot_length <= size && !_string[inc].contains("\n"))
            {
                if(!_string[inc].equals(""))
                {
                    if(_string[inc].contains("\n"))
                        str2[ligne] = str2[ligne]+_string[inc].replace("\n", "");
                    else
                        str2[ligne] = str2[ligne]+_string[inc].replace("\n","")+" ";
                }
            }
            else
            {
                // On the twentieth line, the word that does not fit is dropped, along with every
                // word after it.
                if (ligne == str2.length - 1)
                    break;
                ligne++;
                str2[ligne]="";
                if(!_string[inc].equals(""))
                {
                    if(_string[inc].contains("\n"))
                        str2[ligne] = str2[ligne]+_string[inc].replace("\n", "");
                    else
                        str2[ligne] = str2[ligne]+_string[inc].replace("\n","")+" ";
                }
            }

        }

        return str2;
    }

    public static String getPartialString(bfg fr, String str, int width)
    {
        String[] split = split_me(fr, str, width);

        // A non-empty second line means the text did not fit on one line, so the marker is
        // appended after the first line's trailing space.
        if (!split[1].equals(""))
            split[0] = split[0] + "[...]";
        return split[0];
    }
}
