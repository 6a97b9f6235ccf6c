/*
 * Builds one invoice with a customer, two line items and one tax, writes the invoice list in the
 * extended layout, parses that text back and prints what it read. It then builds a QBO invoice by
 * hand, with two sales lines and one tax line, and prints its XML. The two halves share no
 * objects, but the QBO figures repeat the first invoice's amounts.
 */
import ObroTro.QboInvoice;
import ObroTro.QboLine;
import ObroTro.QboTaxLine;
import ObroTro.XmlCustomer;
import ObroTro.XmlInvoice;
import ObroTro.XmlInvoices;
import ObroTro.XmlLineItem;
import ObroTro.XmlTax;
import ObroTro.XmlTendering;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Writes one invoice to the integrator XML, reads it back, and writes a QBO invoice.
 */
public class InvoiceExample
{
    public static void main(String[] args)
    {
        XmlCustomer customer = new XmlCustomer("C1", "Net 30", true, false, "Acme", "Ann Lee", "",
                "Ann", "", "Lee", "1 Main St", "", "Town", "ST", "12345", "US", "Retail",
                "555-0100", "", "ann@example.com", 1, 500.0, "TX");
        // Raw lists are used throughout, so every element read back must be cast, as the loops
        // below do.
        ArrayList items = new ArrayList();
        items.add(new XmlLineItem("W1", "Widget", 2.0, 5.0, 5.0, true, "", 10.0, 5.0, "ann", "TX",
                "4000", "", false, 0.0, 0.0, "inventory", "", "SKU1", "", true, "", ""));
        items.add(new XmlLineItem("L1", "Labour", 1.0, 20.0, 20.0, true, "", 20.0, 20.0, "ann", "TX",
                "4100", "", false, 0.0, 0.0, "service", "", "", "", false, "", ""));
        ArrayList taxes = new ArrayList();
        taxes.add(new XmlTax("GST", 1.5));
        // Dividing by 1000 and multiplying back drops the milliseconds, e.g. 1712345678901 becomes
        // 1712345678000.
        Timestamp now = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
        ArrayList invoices = new ArrayList();
        // The cash of 31.5 equals 10.0 plus 20.0 of goods plus the 1.5 tax. The invoice is entered
        // and invoiced at the same moment and is not a credit memo.
        invoices.add(new XmlInvoice(101, now, now, false, 5001, "T1", 1, items,
                new XmlTendering(31.5, 0.0, 0.0, 0.0), taxes, null, null, customer));

        // false selects the extended layout, which adds fields such as itemAccountingRef; toXml()
        // and toXml(true) leave these out.
        String text = new XmlInvoices("1000", "D1", invoices).toXml(false);
        System.out.println(text);

        XmlInvoices read = new XmlInvoices(text);
        System.out.println("Invoices read: " + read.getInvoices().size());
        for (Object o : read.getInvoices())
        {
            XmlInvoice invoice = (XmlInvoice)o;
            System.out.println("Invoice " + invoice.getInvoiceNumber() + " for "
                    + invoice.getCustomer().getCustomerName());
            for (Object item : invoice.getLineItems())
                System.out.println("  line item " + ((XmlLineItem)item).getDescription() + ": "
                        + ((XmlLineItem)item).getLineTotal());
            for (Object tax : invoice.getTaxes())
                System.out.println("  tax " + ((XmlTax)tax).getTaxCode() + ": " + ((XmlTax)tax).getTaxAmount());
        }

        QboInvoice qbo = new QboInvoice();
        qbo.docNumber = "5001";
        qbo.customerRef = "58";
        qbo.taxCodeRef = "TAX";
        qbo.totalTax = 1.5;
        String[] names = {"Widget", "Labour"};
        double[] amounts = {10.0, 20.0};
        for (int i = 0; i < names.length; i++)
        {
            QboLine line = new QboLine();
            line.description = names[i];
            line.amount = amounts[i];
            // Item references come out as "1" and "2", from the loop index plus one.
            line.itemRef = String.valueOf(i + 1);
            line.quantity = 1.0;
            line.unitPrice = amounts[i];
            line.taxCodeRef = "TAX";
            qbo.invoiceLines.add(line);
        }
        QboTaxLine tax = new QboTaxLine();
        tax.amount = 1.5;
        tax.taxRateRef = "3";
        tax.percentBased = true;
        // 5% of the 30.0 taxable total of the two lines is the 1.5 set as the total tax.
        tax.taxPercent = 5.0;
        tax.netAmountTaxable = 30.0;
        qbo.taxLines.add(tax);
        System.out.println(qbo.toXml());
    }
}
