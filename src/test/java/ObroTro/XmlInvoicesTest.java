/*
 * Checks the invoice list XML. A fixture holds one fully filled invoice and one nearly empty
 * credit memo; it is written in the legacy and extended layouts, read back and compared field by
 * field. A compact hand-written text then shows how missing or odd values are read.
 */
package ObroTro;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Timestamp;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class XmlInvoicesTest
{
    /**
     * The first invoice fills every part, including fields that only the extended layout writes.
     * The second has no entry date, lines, taxes or customer and has a default tendering, so both
     * ends of each reader are covered.
     */
    private static XmlInvoices twoInvoices()
    {
        XmlCustomer customer = new XmlCustomer("C1", "Net 30", true, false, "Acme", "Ann Lee", "Bob",
                "Ann", "M", "Lee", "1 Main St", "Suite 2", "Town", "ST", "12345", "US", "Retail",
                "555-1", "555-2", "ann@example.com", 2, 500.0, "TX");
        // Some of these setter-only fields are left out by the legacy layout, as the
        // customerDiscountDays check below shows.
        customer.setCustomerDiscountDays(10);
        customer.setCustomerDiscountPercent(2.5);
        customer.setCustomerDueDays(30);
        customer.setCustomerTermsDescription("Net thirty");
        customer.setTaxable(true);
        customer.setCustomerBalance(12.75);
        customer.setCustomerDiscountItem("DISC");
        customer.setAccountingRef("AR-9");
        customer.setActive(true);

        XmlLineItem widget = new XmlLineItem("W1", "Widget", 2.0, 5.0, 6.0, true, "clerk", 10.0,
                6.0, "ann", "TX", "4000", "SN1", false, 0.5, 0.25, "inventory", "V1", "SKU1",
                "", true, "sales", "KIT1");
        // itemAccountingRef is set only on the widget and appears only in the extended layout.
        widget.setItemAccountingRef("ITEM-7");
        XmlLineItem labour = new XmlLineItem("L1", "Labour", 1.0, 20.0, 20.0, false, "", 20.0,
                20.0, "bob", "", "4100", "", true, 0.0, 0.0, "service", "", "", "G1", false, "", "");
        ArrayList items = new ArrayList();
        items.add(widget);
        items.add(labour);
        ArrayList taxes = new ArrayList();
        taxes.add(new XmlTax("GST", 1.5));
        taxes.add(new XmlTax("PST", 0.7));

        ArrayList invoices = new ArrayList();
        invoices.add(new XmlInvoice(101, Timestamp.valueOf("2026-03-01 09:30:00"),
                Timestamp.valueOf("2026-03-02 10:00:00"), false, 5001, "T1", 7, items,
                new XmlTendering(10.0, 5.0, 12.2, 3.0), taxes, Timestamp.valueOf("2026-04-01 00:00:00"),
                Timestamp.valueOf("2026-03-11 00:00:00"), customer));
        // true marks this invoice as a credit memo; its null entry date and customer must come
        // back as null.
        invoices.add(new XmlInvoice(102, null, Timestamp.valueOf("2026-03-05 12:00:00"), true, 5002,
                "T2", 8, new ArrayList(), new XmlTendering(), new ArrayList(), null, null, null));
        return new XmlInvoices("1000", "D1", invoices);
    }

    @Test
    void writesLegacyAndExtendedLayouts()
    {
        XmlInvoices invoices = twoInvoices();
        String legacy = invoices.toXml();
        String extended = invoices.toXml(false);

        assertTrue(legacy.startsWith("<invoices>\r\n<cashAccount>1000</cashAccount>\r\n<glDepartment>D1</glDepartment>\r\n"));
        assertTrue(legacy.contains("    </lineItems>\r\n    <tendering>\r\n      <cash>10.0</cash>\r\n"));
        assertTrue(legacy.contains("    </tendering>\r\n    <taxes>\r\n      <tax>\r\n        <tax>GST</tax>\r\n"
                + "        <taxAmount>1.5</taxAmount>\r\n      </tax>\r\n"));
        assertFalse(legacy.contains("itemAccountingRef"));
        assertFalse(legacy.contains("customerDiscountDays"));
        // A new list built from the same invoices must write identical text.
        assertEquals(legacy, new XmlInvoices("1000", "D1", invoices.getInvoices()).toXml(true));

        assertTrue(extended.contains("        <itemAccountingRef>ITEM-7</itemAccountingRef>\r\n"));
        assertTrue(extended.contains("        <customerDiscountDays>10</customerDiscountDays>\r\n"));
        assertTrue(extended.contains("        <accountingRef>AR-9</accountingRef>\r\n"));
        // masterItem only when set; only the first invoice has a customer.
        assertEquals(1, extended.split("<masterItem>", -1).length - 1);
        assertEquals(1, extended.split("<customer>", -1).length - 1);
        // Every line break must be CRLF: once the CRLF pairs are removed, no bare newline may
        // remain.
        assertFalse(extended.replace("\r\n", "").contains("\n"));
    }

    @Test
    void readsBackEveryPart()
    {
        String text = twoInvoices().toXml(false);
        XmlInvoices read = new XmlInvoices(text);

        // Writing what was read must reproduce the text exactly, so every field must survive
        // parsing.
        assertEquals(text, read.toXml(false));
        assertEquals("1000", read.getCashAccount());
        assertEquals(2, read.getInvoices().size());
        XmlInvoice first = (XmlInvoice)read.getInvoices().get(0);
        assertEquals(101, first.getTransactionNumber());
        assertEquals(Timestamp.valueOf("2026-03-02 10:00:00"), first.getDateInvoicedTimestamp());
        assertFalse(first.isCreditMemo());
        assertEquals("Ann Lee", first.getCustomer().getCustomerName());
        assertEquals(12.75, first.getCustomer().getCustomerBalance());
        assertTrue(first.getCustomer().isActive());
        XmlLineItem widget = (XmlLineItem)first.getLineItems().get(0);
        assertEquals("ITEM-7", widget.getItemAccountingRef());
        assertEquals(2.0, widget.getQuantity());
        assertEquals(12.2, first.getTendering().getCreditCard());
        XmlTax pst = (XmlTax)first.getTaxes().get(1);
        assertEquals("PST", pst.getTaxCode());
        assertEquals(0.7, pst.getTaxAmount());
        XmlInvoice second = (XmlInvoice)read.getInvoices().get(1);
        assertTrue(second.isCreditMemo());
        assertNull(second.getCustomer());
        assertNull(second.getDateEntered());
    }

    @Test
    void readsHandWrittenText()
    {
        // The text has no whitespace between tags, a date that is not a date, an ISO instant
        // ending in Z, an empty customer and empty line items.
        String text = "<invoices><invoice><transactionNumber>9</transactionNumber>"
                + "<dateEntered>yesterday</dateEntered><dateInvoiced>2026-03-02T10:00:00Z</dateInvoiced>"
                + "<customer></customer><lineItems></lineItems>"
                + "<taxes><tax><tax>GST</tax><taxAmount>1.5</taxAmount></tax></taxes></invoice></invoices>";
        XmlInvoice invoice = (XmlInvoice)new XmlInvoices(text).getInvoices().get(0);

        // The outer and inner tax elements share a name, yet exactly one tax with both its code
        // and amount must come out.
        assertEquals(1, invoice.getTaxes().size());
        assertEquals("GST", ((XmlTax)invoice.getTaxes().get(0)).getTaxCode());
        assertEquals(1.5, ((XmlTax)invoice.getTaxes().get(0)).getTaxAmount());
        // An unparsable date gives null rather than an error.
        assertNull(invoice.getDateEntered());
        assertEquals(Timestamp.from(java.time.Instant.parse("2026-03-02T10:00:00Z")),
                invoice.getDateInvoicedTimestamp());
        // An empty customer element reads as no customer.
        assertNull(invoice.getCustomer());
        assertTrue(invoice.getLineItems().isEmpty());
    }
}
