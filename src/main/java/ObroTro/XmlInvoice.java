/*
 * Holds one invoice's header values, line items, tendering, taxes and optional customer, and
 * converts between them and an XML text fragment. The string constructor reads each value by tag
 * name through Utility, parses the four dates with the shared dateFormat, and builds XmlLineItem,
 * XmlTendering, XmlTax and XmlCustomer objects from their sub-elements. toXml writes the same
 * fields back out and hands each nested part to that class's own toXml. The two private helpers do
 * the only nesting-aware scanning: extractParentTaxElements finds top-level tax blocks and relies
 * on findMatchingEndTag to step over nested ones. Setters and getters store and return the fields
 * directly, without copying.
 */
package ObroTro;

import AccuServerBase.Utility;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Represents an invoice for export to XML.
 */
public class XmlInvoice
{    
    private long transactionNumber = 0;
    private Timestamp dateEntered = null;
    private Timestamp dateInvoiced = null;
    private boolean creditMemo = false;
    private long invoiceNumber = 0;
    private String zTill = "";
    private int zSequence = 0;
    /**
     * Raw list holding XmlLineItem objects, and the taxes list below holds XmlTax objects; toXml
     * casts every entry, so anything else passed to setLineItems or setTaxes fails with a
     * ClassCastException at export.
     */
    private ArrayList lineItems = new ArrayList();
    /**
     * Starts as a fresh XmlTendering so an invoice built by the no-argument constructor can still
     * be exported; toXml calls tendering.toXml() without a null check, so this must never be set
     * to null.
     */
    private XmlTendering tendering = new XmlTendering();
    private ArrayList taxes = new ArrayList();
    private Timestamp dateDue = null;
    private Timestamp discountDue = null;
    /**
     * Stays null when no customer was read or given, and toXml then leaves the customer block out
     * entirely.
     */
    private XmlCustomer customer = null;

    // common date format
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
    
    /**
     * Stores the given lists and objects by reference, so later changes the caller makes to
     * lineItems or taxes show up in this invoice and in its XML.
     */
    public XmlInvoice(long transactionNumber, Timestamp dateEntered, Timestamp dateInvoiced, boolean creditMemo, 
            long invoiceNumber, String zTill, int zSequence, ArrayList<XmlLineItem> lineItems, XmlTendering tendering, 
            ArrayList<XmlTax> taxes, Timestamp dateDue, Timestamp discountDue, XmlCustomer customer)
    {
        this.transactionNumber = transactionNumber;
        this.dateEntered = dateEntered;
        this.dateInvoiced = dateInvoiced;
        this.creditMemo = creditMemo;
        this.invoiceNumber = invoiceNumber;
        this.zTill = zTill;
        this.zSequence = zSequence;
        this.lineItems = lineItems;
        this.tendering = tendering;
        this.taxes = taxes;
        this.dateDue = dateDue;
        this.discountDue = discountDue;
        this.customer = customer;
    }
    
    
    /**
     * Each date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ssXXX, where XXX is an ISO 8601
     * offset such as +01:00 or Z. Text that fails to parse leaves only that date null, the
     * remaining fields are still read, and toXml later treats the null date as absent.
     */
    public XmlInvoice(String xmlString)
    {
        this.transactionNumber = Utility.getLongElement("transactionNumber", xmlString);
        
        // date entered
        Date date;
        try
        {
            date = dateFormat.parse(Utility.getElement("dateEntered", xmlString));
            this.dateEntered = new Timestamp(date.getTime());
        }
        catch (ParseException ex)
        {
            this.dateEntered = null;
        }
        
        // date invoiced
        try
        {
            date = dateFormat.parse(Utility.getElement("dateInvoiced", xmlString));
            this.dateInvoiced = new Timestamp(date.getTime());
        }
        catch (ParseException ex)
        {
            this.dateInvoiced = null;
        }
        
        // date due
        try
        {
            date = dateFormat.parse(Utility.getElement("dateDue", xmlString));
            this.dateDue = new Timestamp(date.getTime());
        }
        catch (ParseException ex)
        {
            this.dateDue = null;
        }
        
        // discount due
        try
        {
            date = dateFormat.parse(Utility.getElement("discountDue", xmlString));
            this.discountDue = new Timestamp(date.getTime());
        }
        catch (ParseException ex)
        {
            this.discountDue = null;
        }
        
        this.invoiceNumber = Utility.getLongElement("invoiceNumber", xmlString);
        this.zTill = Utility.getElement("zTill", xmlString);
        this.zSequence = Utility.getIntElement("zSequence", xmlString);
        
        // line items
        String lineItemsXml = Utility.getElement("lineItems", xmlString);
        // A null or empty result leaves numLineItems at 0, so the invoice gets an empty list
        // rather than null.
        Vector lineItemsStrings = Utility.getElementList("lineItem", lineItemsXml);
        ArrayList lineItemsList = new ArrayList();
        int numLineItems = 0;
        if (lineItemsStrings != null && !lineItemsStrings.isEmpty())
            numLineItems = lineItemsStrings.size();
        
        for (int i=0; i<numLineItems; i++)
        {
            String thisLineItemXml = (String)lineItemsStrings.get(i);
            XmlLineItem thisLineItem = new XmlLineItem(thisLineItemXml);
            lineItemsList.add(thisLineItem);
        }
        this.lineItems = lineItemsList;
        
        // tendering
        this.tendering = new XmlTendering(Utility.getElement("tendering", xmlString));
        
        // taxes        
        String taxesXml = Utility.getElement("taxes", xmlString);
        // Only outer tax blocks that wrap another tax survive. For content
        // <tax><tax>A</tax></tax><tax>B</tax>, the first block yields <tax>A</tax>, which goes to
        // XmlTax, while the flat block holding B is dropped.
        Vector taxStrings = extractParentTaxElements(taxesXml);        
        ArrayList taxesList = new ArrayList();
        int numTaxes = 0;
        if (taxStrings != null && !taxStrings.isEmpty())
            numTaxes = taxStrings.size();
        
        for (int i=0; i<numTaxes; i++)
        {
            String thisTaxXml = (String)taxStrings.get(i);
            XmlTax thisTax = new XmlTax(thisTaxXml);
            taxesList.add(thisTax);
        }
        this.taxes = taxesList;
        
        String customerXml = Utility.getElement("customer", xmlString);
        // Empty text maps to null so that toXml leaves the customer out instead of writing an
        // empty customer block.
        if (customerXml.isEmpty())
            this.customer = null;
        else
            this.customer = new XmlCustomer(customerXml);
        this.creditMemo = Utility.getBooleanElement("creditMemo", xmlString);
    }
    
    /**
     * Walks the top-level tax elements of the given content (matching nested tax tags)
     * and returns the contents of those that themselves contain a nested tax element.
     * @param xmlContent
     * @return 
     */
    private Vector extractParentTaxElements(String xmlContent)
    {
        Vector parentTaxElements = new Vector();
        int startIndex = 0;
        
        // Each pass finds the next literal <tax> at or after startIndex; because the match must
        // end with >, tags such as taxes or taxCode are never taken for it.
        while (startIndex != -1)
        {
            // find the next opening tag
            startIndex = xmlContent.indexOf("<tax>", startIndex);
            if (startIndex != -1)
            {
                // find the matching closing tag
                int endIndex = findMatchingEndTag(xmlContent, startIndex, "tax");
                // A -1 end means the block is unterminated; scanning stops there, and any tax
                // blocks after it are never examined.
                if (endIndex != -1)
                {
                    // extract the content between the tags
                    String taxElement = xmlContent.substring(startIndex + 5, endIndex);
                    // keep only tax elements that contain a nested <tax> element
                    if (taxElement.indexOf("<tax>") != -1)
                    {
                        parentTaxElements.add(taxElement);
                    }
                    // move past this element
                    startIndex = endIndex + 6; // 6 is length of "</tax>"
                }
                else
                {
                    // no closing tag found
                    startIndex = -1;
                }
            }
        }
        
        return parentTaxElements;
    }

    /**
     * Finds the matching ending tag for a specific tag type, accounting for nested tags.
     * @param xml
     * @param openTagStartIndex
     * @param tagName
     * @return start index of the matching closing tag, or -1 if none
     */
    private int findMatchingEndTag(String xml, int openTagStartIndex, String tagName)
    {
        // Depth starts at 1 for the opening tag already found. Each nearer close tag lowers it and
        // each nearer open tag raises it, and index always sits just past the last tag seen. Trace
        // for <tax><tax>A</tax></tax> opened at 0: index 5; open at 5 gives depth 2 and index 10;
        // close at 11 gives depth 1 and index 17; close at 17 gives depth 0 and index 23; the
        // method returns 17.
        int depth = 1;
        int index = openTagStartIndex + tagName.length() + 2; // +2 for < and >
        
        while (depth > 0 && index < xml.length())
        {
            int nextOpenTag = xml.indexOf("<" + tagName + ">", index);
            int nextCloseTag = xml.indexOf("</" + tagName + ">", index);
            
            // When both tags are found the earlier one wins, and a close tag with no later open
            // tag also counts as a close.
            if (nextCloseTag != -1 && (nextOpenTag == -1 || nextCloseTag < nextOpenTag))
            {
                depth--;
                index = nextCloseTag + tagName.length() + 3; // 3 for </ and >
            }
            else if (nextOpenTag != -1)
            {
                depth++;
                index = nextOpenTag + tagName.length() + 2;
            }
            else
            {
                // no more tags found
                return -1;
            }
        }
        
        // Backing up tagName.length() + 3 characters from just past the close tag gives its start,
        // which is index minus 6 for tax. Depth above 0 here means the text ran out before the
        // block closed.
        if (depth == 0)
            return index - tagName.length() - 3; // return start of closing tag
        else
            return -1; // no matching end tag found
    }
    
    /**
     * Leaves every field at its initializer: zero numbers, null dates and customer, empty lists,
     * an empty zTill and a fresh XmlTendering.
     */
    public XmlInvoice()
    {
        
    }
    
    /**
     * Uses legacy output, which XmlLineItem uses to leave out itemAccountingRef.
     */
    public String toXml()
    {
        return toXml(true);
    }
    
    /**
     * Writes the invoice block at two-space indent with CRLF line ends, ready for XmlInvoices to
     * wrap. Null dates and a null customer are left out, while null lineItems or taxes still
     * produce empty lineItems and taxes wrappers. legacySupport reaches the customer and the line
     * items but not the tendering or the taxes.
     */
    public String toXml(boolean legacySupport)
    {
        StringBuilder xml = new StringBuilder();
        xml.append("  <invoice>\r\n");
        xml.append("    <transactionNumber>" + this.transactionNumber + "</transactionNumber>" + "\r\n");
        // Dates are formatted with the same pattern the string constructor parses, so a written
        // invoice can be read back into the same instants.
        if (this.dateEntered != null)
            xml.append("    <dateEntered>" + dateFormat.format(this.dateEntered) + "</dateEntered>" + "\r\n");
        if (this.dateInvoiced != null)
            xml.append("    <dateInvoiced>" + dateFormat.format(this.dateInvoiced) + "</dateInvoiced>" + "\r\n");
        if (this.dateDue != null)
            xml.append("    <dateDue>" + dateFormat.format(this.dateDue) + "</dateDue>" + "\r\n");
        if (this.discountDue != null)
            xml.append("    <discountDue>" + dateFormat.format(this.discountDue) + "</discountDue>" + "\r\n");
        xml.append("    <creditMemo>" + this.creditMemo + "</creditMemo>" + "\r\n");
        xml.append("    <invoiceNumber>" + this.invoiceNumber + "</invoiceNumber>" + "\r\n");
        xml.append("    <zTill>" + this.zTill + "</zTill>" + "\r\n");
        xml.append("    <zSequence>" + this.zSequence + "</zSequence>" + "\r\n");
        
        if (this.customer != null)
            xml.append(this.customer.toXml(legacySupport));
        
        xml.append("    <lineItems>" + "\r\n");        
        int numLineItems = 0;
        if (lineItems != null && !lineItems.isEmpty())
            numLineItems = lineItems.size();
        
        for (int i=0; i<numLineItems; i++)
        {
            XmlLineItem thisLineItem = (XmlLineItem)lineItems.get(i);
            xml.append(thisLineItem.toXml(legacySupport));
        }
        xml.append("    </lineItems>" + "\r\n");
        
        xml.append(this.tendering.toXml());
        
        xml.append("    <taxes>" + "\r\n");
        int numTaxes = 0;
        if (taxes != null && !taxes.isEmpty())
            numTaxes = taxes.size();
        
        for (int i=0; i<numTaxes; i++)
        {
            XmlTax thisTax = (XmlTax)taxes.get(i);
            xml.append(thisTax.toXml());
        }
        xml.append("    </taxes>" + "\r\n");
        xml.append("  </invoice>\r\n");
        return xml.toString();
    }

    public void setTransactionNumber(long transactionNumber)
    {
        this.transactionNumber = transactionNumber;
    }

    public void setDateEntered(Timestamp dateEntered)
    {
        this.dateEntered = dateEntered;
    }

    public void setDateInvoiced(Timestamp dateInvoiced)
    {
        this.dateInvoiced = dateInvoiced;
    }

    public void setCreditMemo(boolean creditMemo)
    {
        this.creditMemo = creditMemo;
    }

    public void setInvoiceNumber(long invoiceNumber)
    {
        this.invoiceNumber = invoiceNumber;
    }

    public void setZTill(String zTill)
    {
        this.zTill = zTill;
    }

    public void setZSequence(int zSequence)
    {
        this.zSequence = zSequence;
    }

    public void setLineItems(ArrayList lineItems)
    {
        this.lineItems = lineItems;
    }

    public void setTendering(XmlTendering tendering)
    {
        this.tendering = tendering;
    }

    public void setTaxes(ArrayList taxes)
    {
        this.taxes = taxes;
    }

    public void setDateDue(Timestamp dateDue)
    {
        this.dateDue = dateDue;
    }

    public void setDiscountDue(Timestamp discountDue)
    {
        this.discountDue = discountDue;
    }

    public void setCustomer(XmlCustomer customer)
    {
        this.customer = customer;
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes alter what toXml writes;
     * getTaxes behaves the same way.
     */
    public ArrayList getLineItems()
    {
        return this.lineItems;
    }
    
    public long getTransactionNumber()
    {
        return this.transactionNumber;
    }
    
    public Timestamp getDateEntered()
    {
        return this.dateEntered;
    }
    
    public Timestamp getDateInvoicedTimestamp()
    {
        return this.dateInvoiced;
    }
    
    /**
     * Converts dateInvoiced to a calendar in the default time zone and locale. dateInvoiced must
     * be non-null here, because getTime() is called on it directly; getDateInvoicedTimestamp
     * returns the raw value, null included.
     */
    public GregorianCalendar getDateInvoiced() 
    {
        GregorianCalendar date = new GregorianCalendar();
        date.setTimeInMillis(dateInvoiced.getTime());
        return date;
    }
    
    public boolean isCreditMemo()
    {
        return this.creditMemo;
    }
    
    public long getInvoiceNumber()
    {
        return this.invoiceNumber;
    }
    
    public String getZTill()
    {
        return this.zTill;
    }
    
    public int getZSequence()
    {
        return this.zSequence;
    }
    
    public XmlTendering getTendering()
    {
        return this.tendering;
    }
    
    public ArrayList getTaxes()
    {
        return this.taxes;
    }
    
    public Timestamp getDateDue()
    {
        return this.dateDue;
    }
    
    public Timestamp getDiscountDue()
    {
        return this.discountDue;
    }
    
    public XmlCustomer getCustomer()
    {
        return this.customer;
    }
}
