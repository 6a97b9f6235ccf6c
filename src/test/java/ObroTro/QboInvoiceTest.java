/*
 * Checks the QBO invoice in both directions. toXml must write the header, sales lines, tax detail
 * and customer in a fixed order, leave out optional blocks until their fields are set, and escape
 * text. The parsing constructor must pull fields out of a QBO answer.
 */
package ObroTro;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import org.junit.jupiter.api.Test;

class QboInvoiceTest
{
    @Test
    void writesLinesThenTaxLines() throws Exception
    {
        QboInvoice invoice = new QboInvoice();
        invoice.docNumber = "5001";
        invoice.transactionDate = new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-02");
        // A null customer reference must still write an empty CustomerRef element.
        invoice.customerRef = null;
        invoice.taxCodeRef = "TAX";
        invoice.totalTax = 1.5;
        QboLine widget = new QboLine();
        widget.description = "Widget";
        widget.amount = 10.0;
        widget.itemRef = "7";
        widget.unitPrice = 5.0;
        widget.quantity = 2.0;
        widget.taxCodeRef = "TAX";
        // Labour sets only description and amount, so its other fields go out with their defaults.
        QboLine labour = new QboLine();
        labour.description = "Labour";
        labour.amount = 20.0;
        invoice.invoiceLines.add(widget);
        invoice.invoiceLines.add(labour);
        QboTaxLine gst = new QboTaxLine();
        gst.amount = 1.5;
        gst.taxRateRef = "3";
        gst.percentBased = true;
        gst.taxPercent = 5.0;
        gst.netAmountTaxable = 30.0;
        invoice.taxLines.add(gst);

        String xml = invoice.toXml();
        assertTrue(xml.contains("<DocNumber>5001</DocNumber><PrivateNote></PrivateNote><TxnDate>"));
        assertTrue(xml.contains("<TxnDate>2026-03-02</TxnDate><ShipDate>"));
        assertTrue(xml.contains("<Line><Description>Widget</Description><Amount>10.0</Amount>"
                + "<DetailType>SalesItemLineDetail</DetailType><SalesItemLineDetail><ItemRef>7</ItemRef>"
                + "<UnitPrice>5.0</UnitPrice><Qty>2.0</Qty><TaxCodeRef>TAX</TaxCodeRef>"
                + "</SalesItemLineDetail></Line><Line><Description>Labour</Description>"));
        // The tax detail must follow the last Line and come before CustomerRef.
        assertTrue(xml.contains("</Line><TxnTaxDetail><TxnTaxCodeRef>TAX</TxnTaxCodeRef><TotalTax>1.5</TotalTax>"
                + "<TaxLine><Amount>1.5</Amount><DetailType>TaxLineDetail</DetailType><TaxLineDetail>"
                + "<TaxRateRef>3</TaxRateRef><PercentBased>true</PercentBased><TaxPercent>5.0</TaxPercent>"
                + "<NetAmountTaxable>30.0</NetAmountTaxable></TaxLineDetail></TaxLine></TxnTaxDetail>"
                + "<CustomerRef></CustomerRef>"));
        // taxIncluded is false here, which writes TaxExcluded; setting it below switches this to
        // TaxInclusive.
        assertTrue(xml.contains("<GlobalTaxCalculation>TaxExcluded</GlobalTaxCalculation>"));
        // The address, payment, deposit and email blocks must all be absent while their fields are
        // unset.
        for (String block : new String[] {"ShipAddr", "PaymentMethodRef", "DepositToAccountRef", "BillEmail"})
            assertFalse(xml.contains("<" + block + ">"), block);

        invoice.address1 = "1 Main St";
        invoice.city = "Town";
        invoice.memo = "Parts & <labour>";
        // labour is the same object the invoice holds, so changing it now shows up in the next
        // toXml.
        labour.description = "Fit & test";
        invoice.paymentMethodRef = "2";
        invoice.depositToAccountRef = "35";
        invoice.billEmailAddr = "ann@example.com";
        invoice.taxIncluded = true;
        xml = invoice.toXml();
        assertTrue(xml.contains("<Description>Fit &amp; test</Description>"));
        // The & < and > in the memo must come out as &amp; &lt; and &gt;.
        assertTrue(xml.contains("<CustomerMemo>Parts &amp; &lt;labour&gt;</CustomerMemo><ShipAddr><Line1>1 Main St</Line1>"
                + "<Line2></Line2><City>Town</City><CountrySubDivisionCode></CountrySubDivisionCode>"));
        // The tail must run payment method, deposit account, tax calculation, email status and
        // bill email, then close the invoice.
        assertTrue(xml.contains("<PaymentMethodRef>2</PaymentMethodRef><DepositToAccountRef>35</DepositToAccountRef>"
                + "<GlobalTaxCalculation>TaxInclusive</GlobalTaxCalculation><EmailStatus>NeedToSend</EmailStatus>"
                + "<BillEmail><Address>ann@example.com</Address></BillEmail></Invoice>"));
    }

    @Test
    void readsQboAnswer()
    {
        // The answer wraps the invoice in a namespaced response and carries attributes on Invoice
        // and CustomerRef. It also has a Line with its own Id, so the parser must skip attributes
        // and take the invoice's first Id.
        String answer = "<IntuitResponse xmlns=\"http://schema.intuit.com/finance/v3\" time=\"2026-03-02T10:00:00-08:00\">"
                + "<Invoice domain=\"QBO\" sparse=\"false\"><Id>130</Id><SyncToken>0</SyncToken>"
                + "<DocNumber>A&amp;1</DocNumber><TxnDate>2026-03-02</TxnDate>"
                + "<Line><Id>1</Id><LineNum>1</LineNum><Amount>10.00</Amount></Line>"
                + "<CustomerRef name=\"Ann Lee\">58</CustomerRef></Invoice></IntuitResponse>";
        QboInvoice invoice = new QboInvoice(answer);

        assertEquals("130", invoice.id);
        // The escaped &amp; in DocNumber must be turned back into &.
        assertEquals("A&1", invoice.docNumber);
        assertEquals("58", invoice.customerRef);
        assertEquals("2026-03-02", new SimpleDateFormat("yyyy-MM-dd").format(invoice.transactionDate));

        // Without a TxnDate element the date stays null.
        assertNull(new QboInvoice(answer.replace("<TxnDate>2026-03-02</TxnDate>", "")).transactionDate);
    }
}
