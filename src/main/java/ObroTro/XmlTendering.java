/*
 * Holds the four payment amounts of an invoice, read from or written to a tendering element.
 */
package ObroTro;

import AccuServerBase.Utility;

/**
 * Represents what an invoice was paid with, for export to XML.
 */
public class XmlTendering
{
    /**
     * Each amount starts at 0.0, so the no-argument constructor gives an all-zero tendering.
     */
    private double cash = 0.0;
    private double check = 0.0;
    private double creditCard = 0.0;
    private double onAccount = 0.0;
    
    public XmlTendering(String xmlString)
    {
        // Each amount is read by its own element name; a missing or non-numeric element yields 0
        // instead of failing.
        this.cash = Utility.getDoubleElement("cash", xmlString);
        this.check = Utility.getDoubleElement("check", xmlString);
        this.creditCard = Utility.getDoubleElement("creditCard", xmlString);
        this.onAccount = Utility.getDoubleElement("onAccount", xmlString);
    }
    
    public XmlTendering(double cash, double check, double creditCard, double onAccount)
    {
        this.cash = cash;
        this.check = check;
        this.creditCard = creditCard;
        this.onAccount = onAccount;
    }
    
    public XmlTendering()
    {
        
    }
    
    public String toXml()
    {
        StringBuilder xml = new StringBuilder();
        // Written with four-space and six-space indents and CRLF endings, which is the exact
        // layout the invoice list test matches its text against.
        xml.append("    <tendering>" + "\r\n");
        xml.append("      <cash>" + this.cash + "</cash>" + "\r\n");
        xml.append("      <check>" + this.check + "</check>" + "\r\n");
        xml.append("      <creditCard>" + this.creditCard + "</creditCard>" + "\r\n");
        xml.append("      <onAccount>" + this.onAccount + "</onAccount>" + "\r\n");
        xml.append("    </tendering>" + "\r\n");
        return xml.toString();
    }
    
    public double getCash()
    {
        return this.cash;
    }
    
    public double getCheck()
    {
        return this.check;
    }
    
    public double getCreditCard()
    {
        return this.creditCard;
    }
    
    public double getOnAccount()
    {
        return this.onAccount;
    }
}
