/*
 * Holds one sales line as public fields and writes it as a Line element whose SalesItemLineDetail
 * carries the item, unit price, quantity and tax code.
 */
package ObroTro;

/**
 * This stores a sales line of an invoice to be exported to QBO
 *
 */
public class QboLine {

  public double amount;
  public String description;
  public String itemRef;
  public double quantity;
  public double unitPrice;
  public String taxCodeRef;
  
  public QboLine() {
  }
  
  public String toXml() {
    StringBuilder xml = new StringBuilder();
    xml.append("<Line>");
    // Text fields go through QboInvoice.xmlText, so & < and > are escaped, as the QBO invoice test
    // expects.
    xml.append("<Description>" + QboInvoice.xmlText(description) + "</Description>");
    xml.append("<Amount>" + amount + "</Amount>");
    xml.append("<DetailType>SalesItemLineDetail</DetailType>");
    xml.append("<SalesItemLineDetail>");
    xml.append("<ItemRef>" + QboInvoice.xmlText(itemRef) + "</ItemRef>");
    xml.append("<UnitPrice>" + unitPrice + "</UnitPrice>");
    xml.append("<Qty>" + quantity + "</Qty>");
    xml.append("<TaxCodeRef>" + QboInvoice.xmlText(taxCodeRef) + "</TaxCodeRef>");
    xml.append("</SalesItemLineDetail>");
    xml.append("</Line>");
    return xml.toString();
  }
}
