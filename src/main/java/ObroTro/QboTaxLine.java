/*
 * Holds one tax line as public fields and writes it as a TaxLine element with a TaxLineDetail.
 */
package ObroTro;

/**
 * This stores a tax line of an invoice to be exported to QBO
 *
 */
public class QboTaxLine {

  public double amount;
  public String taxRateRef;
  public boolean percentBased;
  public double taxPercent;
  public double netAmountTaxable;
  
  public QboTaxLine() {
  }
  
  public String toXml() {
    StringBuilder xml = new StringBuilder();
    xml.append("<TaxLine>");
    xml.append("<Amount>" + amount + "</Amount>");
    xml.append("<DetailType>TaxLineDetail</DetailType>");
    xml.append("<TaxLineDetail>");
    xml.append("<TaxRateRef>" + QboInvoice.xmlText(taxRateRef) + "</TaxRateRef>");
    // Doubles and the flag print in Java's default form, e.g. 5.0 and true, and unset ones print
    // 0.0 and false.
    xml.append("<PercentBased>" + percentBased + "</PercentBased>");
    xml.append("<TaxPercent>" + taxPercent + "</TaxPercent>");
    xml.append("<NetAmountTaxable>" + netAmountTaxable + "</NetAmountTaxable>");
    xml.append("</TaxLineDetail>");
    xml.append("</TaxLine>");
    return xml.toString();
  }
}
