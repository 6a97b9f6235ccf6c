package ObroTro;

import AccuServerBase.Utility;

/**
 * Represents one tax of an invoice for export to XML: its code and its amount.
 */
public class XmlTax
{
    private String taxCode = "";
    private double taxAmount = 0.0;
    
    /**
     * Takes the text inside the outer tax element, where the code is a nested tax element.
     */
    public XmlTax(String xmlString)
    {
        // Outer and inner elements are both named tax, so this expects the text inside the outer
        // one, where the first tax element is the code.
        this.taxCode = Utility.getElement("tax", xmlString);
        this.taxAmount = Utility.getDoubleElement("taxAmount", xmlString);
    }
    
    public XmlTax(String taxCode, double taxAmount)
    {
        this.taxCode = taxCode;
        this.taxAmount = taxAmount;
    }
    
    public String toXml()
    {
        StringBuilder xml = new StringBuilder();
        // Both levels are named tax; the layout and CRLF endings match the rest of the invoices
        // XML.
        xml.append("      <tax>" + "\r\n");
        xml.append("        <tax>" + this.taxCode + "</tax>" + "\r\n");
        // The amount prints as a Java double, e.g. 1.5, which getDoubleElement reads back.
        xml.append("        <taxAmount>" + this.taxAmount + "</taxAmount>" + "\r\n");
        xml.append("      </tax>" + "\r\n");
        return xml.toString();
    }
    
    public String getTaxCode()
    {
        return this.taxCode;
    }
    
    public double getTaxAmount()
    {
        return this.taxAmount;
    }
}
