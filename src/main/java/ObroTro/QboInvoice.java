/*
 * Holds one invoice as public fields and renders it as an Invoice element in the v3 finance schema
 * namespace. The string constructor fills only id, docNumber, customerRef and transactionDate from
 * an XML reply, and callers set the other fields directly. toXml writes fields in a fixed order,
 * appending each QboLine in invoiceLines and each QboTaxLine in taxLines through their own toXml,
 * and saves some defaults back into the object. The id field is read but never written out.
 */
package ObroTro;

import AccuServerBase.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * This stores an invoice to be exported to QBO
 *
 */
public class QboInvoice {

  public String id;
  public String docNumber;
  public String privateNote;
  public Date transactionDate;
  public Date shipDate;
  public Date dueDate;
  public String classRef;
  public String customerRef;
  public String memo;
  public String paymentMethodRef;
  public String depositToAccountRef;
  public boolean taxIncluded;
  public String addressId;
  public String address1;
  public String address2;
  public String city;
  public String state;
  public String zip;
  public String country;
  /**
   * Must hold only QboLine objects, since toXml casts each one; they are written in insertion
   * order.
   */
  public Vector invoiceLines = new Vector();
  public String taxCodeRef;
  public double totalTax;
  /**
   * Must hold only QboTaxLine objects, which are written inside TxnTaxDetail after the tax code
   * and total.
   */
  public Vector taxLines = new Vector();
  public String billEmailAddr;
  
  public QboInvoice() {
  }
  
  public QboInvoice(String xmlString) {
    id = Utility.getElement("Id", xmlString);
    // Only DocNumber passes through insertSpecial; Id and CustomerRef are kept as getElement
    // returns them.
    docNumber = Utility.insertSpecial(Utility.getElement("DocNumber", xmlString));
    
    customerRef = Utility.getElement("CustomerRef", xmlString);
    
    String dateXml = Utility.getElement("TxnDate", xmlString);
    // Parsing is lenient by default, so a month of 13 rolls into January of the next year instead
    // of failing.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // Any exception, including one from an absent or malformed TxnDate, leaves transactionDate
    // null, which toXml later replaces with the export time.
    try {
      transactionDate = dateFormat.parse(dateXml);
    } catch (Exception e) {
      transactionDate = null;
    }
    
  }
  
  /**
   * The value as XML text: null is written empty, and &, < and > are escaped.
   */
  static String xmlText(String value) {
    if (value == null)
      return "";
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
  
  /**
   * String fields go through xmlText, so a null such as privateNote or memo is written empty.
   */
  public String toXml() {
    StringBuilder xml = new StringBuilder();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    xml.append("<Invoice xmlns=\"http://schema.intuit.com/finance/v3\" " +
          "domain=\"QBO\" sparse=\"false\">");
    xml.append("<DocNumber>" + xmlText(docNumber) + "</DocNumber>");
    xml.append("<PrivateNote>" + xmlText(privateNote) + "</PrivateNote>");
    // The default is stored in the field, as is the empty customerRef below, so later toXml calls
    // repeat the first call's date.
    if (transactionDate == null) {
      transactionDate = new Date();
    }
    xml.append("<TxnDate>" + dateFormat.format(transactionDate) + "</TxnDate>");
    if (shipDate == null) {
      shipDate = new Date();
    }
    xml.append("<ShipDate>" + dateFormat.format(shipDate) + "</ShipDate>");
    if (dueDate == null) {
      dueDate = new Date();
    }
    xml.append("<DueDate>" + dateFormat.format(dueDate) + "</DueDate>");
    // ClassRef is omitted when null or empty, whereas PrivateNote and CustomerMemo are always
    // written.
    if (classRef != null && !classRef.isEmpty())
      xml.append("<ClassRef>" + xmlText(classRef) + "</ClassRef>");
    
    int numLines = invoiceLines.size();
    for(int i = 0; i < numLines; i++){
      QboLine thisLine = (QboLine) invoiceLines.get(i);
      xml.append(thisLine.toXml());
    }

    xml.append("<TxnTaxDetail>");
    xml.append("<TxnTaxCodeRef>" + xmlText(taxCodeRef) + "</TxnTaxCodeRef>");
    // Uses Java double text, so 5 prints as 5.0 and 0.0001 prints as 1.0E-4.
    xml.append("<TotalTax>" + totalTax + "</TotalTax>");
    
    int numTaxLines = taxLines.size();
    for(int i = 0; i < numTaxLines; i++){
      QboTaxLine thisTaxLine = (QboTaxLine) taxLines.get(i);
      xml.append(thisTaxLine.toXml());
    }
   xml.append("</TxnTaxDetail>");
   
   if (customerRef == null)
      customerRef = "";
   xml.append("<CustomerRef>" + xmlText(customerRef) +"</CustomerRef>");
   
   xml.append("<CustomerMemo>" + xmlText(memo) +"</CustomerMemo>");
   
    // The ShipAddr block is written only when address1 has text; address2, city, state and zip are
    // written even if null, as empty elements. addressId and country are never exported.
    if (address1 != null && !address1.isEmpty()) {
      xml.append("<ShipAddr>");
      xml.append("<Line1>" + xmlText(address1) +"</Line1>");
      xml.append("<Line2>" + xmlText(address2) +"</Line2>");
      xml.append("<City>" + xmlText(city) +"</City>");
      xml.append("<CountrySubDivisionCode>" + xmlText(state) +"</CountrySubDivisionCode>");
      xml.append("<PostalCode>" + xmlText(zip) +"</PostalCode>");
      xml.append("</ShipAddr>");
    }
    
    if (paymentMethodRef != null && !paymentMethodRef.isEmpty())
      xml.append("<PaymentMethodRef>" + xmlText(paymentMethodRef) +"</PaymentMethodRef>");

    if (depositToAccountRef != null && !depositToAccountRef.isEmpty())
      xml.append("<DepositToAccountRef>" + xmlText(depositToAccountRef) +"</DepositToAccountRef>");

    if (taxIncluded)
      xml.append("<GlobalTaxCalculation>TaxInclusive</GlobalTaxCalculation>");
    else
      xml.append("<GlobalTaxCalculation>TaxExcluded</GlobalTaxCalculation>");

    // EmailStatus NeedToSend is written only alongside a non-empty bill email.
    if (billEmailAddr != null && !billEmailAddr.isEmpty()) {
      xml.append("<EmailStatus>NeedToSend</EmailStatus>");
      xml.append("<BillEmail>" +
            "<Address>" + xmlText(billEmailAddr) + "</Address>" +
            "</BillEmail>");
    }
    
    xml.append("</Invoice>");
    
    return xml.toString();
  }
}
