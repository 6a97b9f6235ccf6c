/*
 * Groups several invoices under one cashAccount and glDepartment and converts the group to and
 * from an invoices XML document. The string constructor reads the two header values and hands each
 * invoice element's content to the XmlInvoice string constructor. toXml writes the headers and
 * then each invoice's own toXml output, passing legacySupport down to it.
 */
package ObroTro;

import AccuServerBase.Utility;

import java.util.ArrayList;

/**
 * Represents a collection of invoices for export to XML.
 */
public class XmlInvoices
{
    private String cashAccount = "";
    private String glDepartment = "";
    /**
     * Holds XmlInvoice objects; toXml casts each entry, so setInvoices must be given a list of
     * that type.
     */
    private ArrayList invoices = new ArrayList();
    
    public XmlInvoices(String cashAccount, String glDepartment, ArrayList invoices)
    {
        this.cashAccount = cashAccount;
        this.glDepartment = glDepartment;
        this.invoices = invoices;
    }
    
    public XmlInvoices(String xmlString)
    {
        this.cashAccount = Utility.getElement("cashAccount", xmlString);
        this.glDepartment = Utility.getElement("glDepartment", xmlString);
        
        // Copies the Vector from getElementList into an ArrayList and then parses each entry in
        // the order that list returns.
        ArrayList invoiceStrings = new ArrayList(Utility.getElementList("invoice", xmlString));
        ArrayList invoiceList = new ArrayList();
        int numInvoices = 0;
        if (invoiceStrings != null && !invoiceStrings.isEmpty())
            numInvoices = invoiceStrings.size();
        
        for (int i=0; i<numInvoices; i++)
        {
            String thisInvoiceXml = (String)invoiceStrings.get(i);
            XmlInvoice thisInvoice = new XmlInvoice(thisInvoiceXml);
            invoiceList.add(thisInvoice);
        }
        this.invoices = invoiceList;
    }
    
    public XmlInvoices() 
    {
        
    }
    
    public String toXml()
    {
        return toXml(true);
    }
    
    /**
     * Header tags are written unindented at the top level, while each XmlInvoice indents its own
     * block. The no-argument toXml passes true.
     */
    public String toXml(boolean legacySupport)
    {
        StringBuilder xml = new StringBuilder();
        xml.append("<invoices>" + "\r\n");
        xml.append("<cashAccount>" + this.cashAccount + "</cashAccount>" + "\r\n");
        xml.append("<glDepartment>" + this.glDepartment + "</glDepartment>" + "\r\n");
        
        int numInvoices = 0;
        if (invoices != null && !invoices.isEmpty())
            numInvoices = invoices.size();
        
        for (int i=0; i<numInvoices; i++)
        {
            XmlInvoice thisInvoice = (XmlInvoice)invoices.get(i);
            xml.append(thisInvoice.toXml(legacySupport));
        }
        xml.append("</invoices>" + "\r\n");
        return xml.toString();
    }
    
    public void setCashAccount(String cashAccount)
    {
        this.cashAccount = cashAccount;
    }
    
    public void setGlDepartment(String glDepartment)
    {
        this.glDepartment = glDepartment;
    }
    
    public void setInvoices(ArrayList invoices)
    {
        this.invoices = invoices;
    }
    
    public String getCashAccount()
    {
        return this.cashAccount;
    }
    
    public String getGlDepartment()
    {
        return this.glDepartment;
    }
    
    public ArrayList getInvoices()
    {
        return this.invoices;
    }
}
