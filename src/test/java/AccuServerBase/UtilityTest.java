/*
 * Checks that the XML readers match whole tag names and skip attributes, fall back to empty text
 * or zero, and undo escapes in the right order.
 */
package AccuServerBase;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UtilityTest
{
    @Test
    void findsOnlyWholeNames()
    {
        // itemType comes first but must not match item, and the id attribute on the first item
        // must be skipped.
        String xml = "<itemType>kit</itemType><item id=\"1\">A</item><item>B</item>";
        assertEquals("A", Utility.getElement("item", xml));
        assertEquals("[A, B]", Utility.getElementList("item", xml).toString());
        assertEquals("", Utility.getElement("sku", xml));
        assertTrue(Utility.getElementList("sku", xml).isEmpty());
        // A start tag with no closing tag reads as empty.
        assertEquals("", Utility.getElement("item", "<item>no end"));
    }

    @Test
    void readsNumbersAndFlags()
    {
        // The padded qty shows that numbers are trimmed; price shows a parse failure turning into
        // 0.
        String xml = "<qty> 3 </qty><price>two</price><total>1.5</total><on>TRUE</on><off>yes</off><empty></empty>";
        assertEquals(3, Utility.getIntElement("qty", xml));
        assertEquals(3L, Utility.getLongElement("qty", xml));
        assertEquals(0, Utility.getIntElement("price", xml));
        assertEquals(0.0, Utility.getDoubleElement("price", xml));
        assertEquals(0L, Utility.getLongElement("missing", xml));
        assertEquals(1.5, Utility.getDoubleElement("total", xml));
        assertTrue(Utility.getBooleanElement("on", xml));
        assertFalse(Utility.getBooleanElement("off", xml, true));
        // The empty element is present, so the default is ignored and its empty text reads as
        // false.
        assertFalse(Utility.getBooleanElement("empty", xml, true));
        assertTrue(Utility.getBooleanElement("missing", xml, true));
    }

    @Test
    void insertSpecialPutsBackEscapes()
    {
        assertEquals("<a> & \"b\" 'c'", Utility.insertSpecial("&lt;a&gt; &amp; &quot;b&quot; &apos;c&apos;"));
        assertEquals("&lt;", Utility.insertSpecial("&amp;lt;"));
    }
}
