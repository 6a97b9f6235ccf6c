package AccuServerBase;

import java.util.Vector;

/**
 * Static readers for the element text of the XML that the invoice classes write and read.
 */
public class Utility
{
    /**
     * Returns the index just after the first opening tag of the given name at or after from, or -1
     * if there is none. The name must be followed by '>' or white space, so that a tag whose name
     * only starts with it does not match; attributes are skipped.
     */
    private static int contentStart(String name, String xml, int from)
    {
        String openTag = "<" + name;
        int index = xml.indexOf(openTag, from);
        while (index != -1)
        {
            int after = index + openTag.length();
            // Requires '>' or white space right after the name, so "<itemType>" is passed over
            // when looking for "item".
            if (after < xml.length() && (xml.charAt(after) == '>' || Character.isWhitespace(xml.charAt(after))))
            {
                // Skips any attributes up to the end of the opening tag; a tag that never closes
                // yields -1.
                int tagEnd = xml.indexOf('>', after);
                return tagEnd == -1 ? -1 : tagEnd + 1;
            }
            // Searches again past this false match.
            index = xml.indexOf(openTag, after);
        }
        return -1;
    }

    /**
     * The text between the first opening tag of that name and its closing tag, or "" when the
     * element is missing.
     */
    public static String getElement(String name, String xml)
    {
        int start = contentStart(name, xml, 0);
        // The first closing tag after the content ends it; a nested element of the same name is
        // not counted, so it ends the match early.
        int end = start == -1 ? -1 : xml.indexOf("</" + name + ">", start);
        // A missing or unclosed element gives "".
        return end == -1 ? "" : xml.substring(start, end);
    }

    /**
     * The inner texts of every element of that name, in document order; empty when there is none.
     */
    public static Vector getElementList(String name, String xml)
    {
        Vector elements = new Vector();
        int start = contentStart(name, xml, 0);
        while (start != -1)
        {
            int end = xml.indexOf("</" + name + ">", start);
            // An unclosed element stops the list; elements already found are kept.
            if (end == -1)
                break;
            elements.add(xml.substring(start, end));
            // Resumes at the closing tag so each element is taken once, in order.
            start = contentStart(name, xml, end);
        }
        return elements;
    }

    public static int getIntElement(String name, String xml)
    {
        try
        {
            // Surrounding white space is allowed (" 3 " gives 3); missing, empty or non-numeric
            // text gives 0, the same as a real zero.
            return Integer.parseInt(getElement(name, xml).trim());
        }
        catch (NumberFormatException ex)
        {
            return 0;
        }
    }

    public static long getLongElement(String name, String xml)
    {
        try
        {
            return Long.parseLong(getElement(name, xml).trim());
        }
        catch (NumberFormatException ex)
        {
            return 0;
        }
    }

    public static double getDoubleElement(String name, String xml)
    {
        try
        {
            return Double.parseDouble(getElement(name, xml).trim());
        }
        catch (NumberFormatException ex)
        {
            return 0;
        }
    }

    /**
     * True only for the text "true", in any case.
     */
    public static boolean getBooleanElement(String name, String xml)
    {
        return getElement(name, xml).trim().equalsIgnoreCase("true");
    }

    /**
     * defaultValue when the element is missing, else the same rule as above.
     */
    public static boolean getBooleanElement(String name, String xml, boolean defaultValue)
    {
        // An element that is present but empty still reads as false, not as the default.
        if (contentStart(name, xml, 0) == -1)
            return defaultValue;
        return getBooleanElement(name, xml);
    }

    /**
     * Puts back the special characters that XML text carries escaped; &amp; is done last, so
     * "&amp;lt;" gives "&lt;".
     */
    public static String insertSpecial(String text)
    {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
