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
    xml.append("<Description>" + description + "</Description>");
    xml.append("<Amount>" + amount + "</Amount>");
    xml.append("<DetailType>SalesItemLineDetail</DetailType>");
    xml.append("<SalesItemLineDetail>");
    xml.append("<ItemRef>" + itemRef + "</ItemRef>");
    xml.append("<UnitPrice>" + unitPrice + "</UnitPrice>");
    xml.append("<Qty>" + quantity + "</Qty>");
    xml.append("<TaxCodeRef>" + taxCodeRef + "</TaxCodeRef>");
    xml.append("</SalesItemLineDetail>");
    xml.append("</Line>");
    return xml.toString();
  }
}
