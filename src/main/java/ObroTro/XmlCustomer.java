/*
 * Carries one customer record for the POS integrator XML, built in one of three ways: from 23
 * positional values, from an XML fragment read element by element, or empty and then filled
 * through setters. toXml writes the record as a customer element with fixed indents and CRLF line
 * endings. The first 23 elements are always written, and nine more are added only when
 * legacySupport is false. The element names it writes are the same names the string constructor
 * looks for. Values are concatenated as they are, so a null string field appears as the text null.
 */
package ObroTro;

import AccuServerBase.Utility;

/**
 * Holds information about a customer that might be passed to the POS
 * site with the XML integrator file.
 *
 */
public class XmlCustomer {

  private String customerId;
  private String customerTerms;
  /**
   * addedByPOS and changedByPOS are exported as true or false text and read back with
   * getBooleanElement.
   */
  private boolean addedByPOS;
  private boolean changedByPOS;
  private String customerCompanyName;
  private String customerName;
  private String customerContact;
  private String customerFirstName;
  private String customerMiddleName;
  private String customerLastName;
  private String customerAddress1;
  private String customerAddress2;
  private String customerCity;
  private String customerState;
  private String customerZip;
  private String customerCountry;
  private String customerType;
  private String customerPhone;
  private String customerFax;
  private String customerEmail;
  /**
   * Price level and credit limit are read with getIntElement and getDoubleElement and written with
   * Java's default number text, so a limit of 1500 is written as 1500.0.
   */
  private int customerPriceLevel;
  private double customerCreditLimit;
  private String customerTaxCode;
  
  // Written only when legacy support is off.
  private int customerDiscountDays;
  /**
   * Like customerDiscountDays, this and the following seven fields through isActive are never set
   * by the positional constructor; they get values only from the string constructor or setters,
   * and appear only in non-legacy output.
   */
  private double customerDiscountPercent;
  private int customerDueDays;
  /**
   * Three strings in this group start empty rather than null, so a customer made by either non-XML
   * constructor writes empty elements for them instead of the text null.
   */
  private String customerTermsDescription = "";
  private boolean taxable;
  private double customerBalance;
  private String customerDiscountItem = "";
  private String accountingRef = "";
  private boolean isActive;
  
  /**
   * Sets exactly the 23 fields that legacy output writes; the nine later fields keep their
   * defaults of zero, false or empty string.
   */
  public XmlCustomer(String customerId, String customerTerms, boolean addedByPOS,
        boolean changedByPOS, String customerCompanyName,
        String customerName, String customerContact, String customerFirstName,
        String customerMiddleName, String customerLastName, String customerAddress1,
        String customerAddress2, String customerCity, String customerState,
        String customerZip, String customerCountry, String customerType,
        String customerPhone, String customerFax, String customerEmail,
        int customerPriceLevel, double customerCreditLimit, String customerTaxCode) {
    this.customerId = customerId;
    this.customerTerms = customerTerms;
    this.addedByPOS = addedByPOS;
    this.changedByPOS = changedByPOS;
    this.customerCompanyName = customerCompanyName;
    this.customerName = customerName;
    this.customerContact = customerContact;
    this.customerFirstName = customerFirstName;
    this.customerMiddleName = customerMiddleName;
    this.customerLastName = customerLastName;
    this.customerAddress1 = customerAddress1;
    this.customerAddress2 = customerAddress2;
    this.customerCity = customerCity;
    this.customerState = customerState;
    this.customerZip = customerZip;
    this.customerCountry = customerCountry;
    this.customerType = customerType;
    this.customerPhone = customerPhone;
    this.customerFax = customerFax;
    this.customerEmail = customerEmail;
    this.customerPriceLevel = customerPriceLevel;
    this.customerCreditLimit = customerCreditLimit;
    this.customerTaxCode = customerTaxCode;
  }

  /**
   * Reads every field by element name. Most string fields go through insertSpecial, but
   * customerTermsDescription, customerDiscountItem and accountingRef do not; they replace their
   * empty defaults with whatever getElement returns.
   */
  public XmlCustomer(String elementString) {
    customerId = Utility.insertSpecial(Utility.getElement("customerId", elementString));
    customerTerms = Utility.insertSpecial(Utility.getElement("customerTerms", elementString));
    addedByPOS = Utility.getBooleanElement("addedByPOS", elementString);
    changedByPOS = Utility.getBooleanElement("changedByPOS", elementString);
    customerCompanyName = Utility.insertSpecial(Utility.getElement("customerCompanyName", elementString));
    customerName = Utility.insertSpecial(Utility.getElement("customerName", elementString));
    customerContact = Utility.insertSpecial(Utility.getElement("customerContact", elementString));
    customerFirstName = Utility.insertSpecial(Utility.getElement("customerFirstName", elementString));
    customerMiddleName = Utility.insertSpecial(Utility.getElement("customerMiddleName", elementString));
    customerLastName = Utility.insertSpecial(Utility.getElement("customerLastName", elementString));
    customerAddress1 = Utility.insertSpecial(Utility.getElement("customerAddress1", elementString));
    customerAddress2 = Utility.insertSpecial(Utility.getElement("customerAddress2", elementString));
    customerCity = Utility.insertSpecial(Utility.getElement("customerCity", elementString));
    customerState = Utility.insertSpecial(Utility.getElement("customerState", elementString));
    customerZip = Utility.insertSpecial(Utility.getElement("customerZip", elementString));
    customerCountry = Utility.insertSpecial(Utility.getElement("customerCountry", elementString));
    customerType = Utility.insertSpecial(Utility.getElement("customerType", elementString));
    customerPhone = Utility.insertSpecial(Utility.getElement("customerPhone", elementString));
    customerFax = Utility.insertSpecial(Utility.getElement("customerFax", elementString));
    customerEmail = Utility.insertSpecial(Utility.getElement("customerEmail", elementString));
    customerPriceLevel = Utility.getIntElement("customerPriceLevel", elementString);
    customerCreditLimit = Utility.getDoubleElement("customerCreditLimit", elementString);
    customerTaxCode = Utility.insertSpecial(Utility.getElement("customerTaxCode", elementString));
    customerDiscountDays = Utility.getIntElement("customerDiscountDays", elementString);
    customerDiscountPercent = Utility.getDoubleElement("customerDiscountPercent", elementString);
    customerDueDays = Utility.getIntElement("customerDueDays", elementString);
    customerTermsDescription = Utility.getElement("customerTermsDescription", elementString);
    taxable = Utility.getBooleanElement("taxable", elementString);
    customerBalance = Utility.getDoubleElement("customerBalance", elementString);
    customerDiscountItem = Utility.getElement("customerDiscountItem", elementString);
    accountingRef = Utility.getElement("accountingRef", elementString);
    isActive = Utility.getBooleanElement("isActive", elementString);
  }
  
  /**
   * Leaves all fields at their defaults: every string except the three non-legacy ones starts null
   * and is written as the text null until it is set.
   */
  public XmlCustomer() {
  }

  public String toXml() {
    // Defaults to legacy output, so callers must use toXml(false) to include the discount,
    // due-day, balance, taxable, accounting reference and active fields.
    return toXml(true);
  }
  
  public String toXml(boolean legacySupport) {
    StringBuilder xml = new StringBuilder();

    // The output is a fragment with no XML declaration or outer element; the six- and eight-space
    // indents are literal text.
    xml.append("      <customer>\r\n");
    // Elements come in this fixed order, which is not the declaration order: for example,
    // customerName precedes the name parts and customerTerms comes last.
    xml.append("        <customerId>" + customerId + "</customerId>"  + "\r\n");
    xml.append("        <addedByPOS>" + addedByPOS  + "</addedByPOS>"  + "\r\n");
    xml.append("        <changedByPOS>" + changedByPOS + "</changedByPOS>" + "\r\n");
    xml.append("        <customerName>" + customerName + "</customerName>" + "\r\n");
    xml.append("        <customerFirstName>" + customerFirstName + "</customerFirstName>" + "\r\n");
    xml.append("        <customerMiddleName>" + customerMiddleName + "</customerMiddleName>" + "\r\n");
    xml.append("        <customerLastName>" + customerLastName + "</customerLastName>" + "\r\n");
    xml.append("        <customerCompanyName>" + customerCompanyName + "</customerCompanyName>" + "\r\n");
    xml.append("        <customerContact>" + customerContact + "</customerContact>" + "\r\n");
    xml.append("        <customerAddress1>" + customerAddress1 + "</customerAddress1>" + "\r\n");
    xml.append("        <customerAddress2>" + customerAddress2 + "</customerAddress2>" + "\r\n");
    xml.append("        <customerCity>" + customerCity  + "</customerCity>" + "\r\n");
    xml.append("        <customerState>" + customerState + "</customerState>" + "\r\n");
    xml.append("        <customerZip>" + customerZip + "</customerZip>" + "\r\n");
    xml.append("        <customerCountry>" + customerCountry + "</customerCountry>" + "\r\n");
    xml.append("        <customerType>" + customerType + "</customerType>" + "\r\n");
    xml.append("        <customerPhone>" + customerPhone + "</customerPhone>" + "\r\n");
    xml.append("        <customerFax>" + customerFax + "</customerFax>" + "\r\n");
    xml.append("        <customerPriceLevel>" + customerPriceLevel + "</customerPriceLevel>" + "\r\n");
    // A double prints in exponent form from ten million up, so a credit limit of 12000000 appears
    // as 1.2E7.
    xml.append("        <customerCreditLimit>" + customerCreditLimit + "</customerCreditLimit>" + "\r\n");
    xml.append("        <customerTaxCode>" + customerTaxCode + "</customerTaxCode>" + "\r\n");
    xml.append("        <customerEmail>" + customerEmail + "</customerEmail>" + "\r\n");
    xml.append("        <customerTerms>" + customerTerms + "</customerTerms>" + "\r\n");
    
    // With legacySupport true the customer element holds 23 children; with false it holds 32.
    if (!legacySupport) {
      xml.append("        <customerDiscountDays>" + customerDiscountDays+ "</customerDiscountDays>" + "\r\n");
      xml.append("        <customerDiscountPercent>" + customerDiscountPercent+ "</customerDiscountPercent>" + "\r\n");
      xml.append("        <customerDueDays>" + customerDueDays+ "</customerDueDays>" + "\r\n");
      xml.append("        <customerTermsDescription>" + customerTermsDescription + "</customerTermsDescription>" + "\r\n");
      // taxable and isActive are written as the literal words true or false.
      xml.append("        <taxable>" + taxable + "</taxable>" + "\r\n");
      xml.append("        <customerBalance>" + customerBalance + "</customerBalance>" + "\r\n");
      xml.append("        <customerDiscountItem>" + customerDiscountItem + "</customerDiscountItem>" + "\r\n");
      xml.append("        <accountingRef>" + accountingRef + "</accountingRef>" + "\r\n");
      xml.append("        <isActive>" + isActive + "</isActive>" + "\r\n");
    }
    // The closing tag and its CRLF are written in both modes, so customers appended one after
    // another each end on their own line.
    xml.append("      </customer>\r\n");

    return xml.toString();
  }

  /**
   * Setters store values unchanged, without the insertSpecial step the string constructor applies,
   * and perform no null or range checks.
   */
  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

  /**
   * customerTerms is a legacy element written last; customerTermsDescription is a separate
   * non-legacy field and is not derived from it.
   */
  public void setCustomerTerms(String customerTerms) {
    this.customerTerms = customerTerms;
  }

  public void setAddedByPOS(boolean addedByPOS) {
    this.addedByPOS = addedByPOS;
  }

  public void setChangedByPOS(boolean changedByPOS) {
    this.changedByPOS = changedByPOS;
  }

  public void setCustomerCompanyName(String customerCompanyName) {
    this.customerCompanyName = customerCompanyName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setCustomerContact(String customerContact) {
    this.customerContact = customerContact;
  }

  public void setCustomerFirstName(String customerFirstName) {
    this.customerFirstName = customerFirstName;
  }

  public void setCustomerMiddleName(String customerMiddleName) {
    this.customerMiddleName = customerMiddleName;
  }

  public void setCustomerLastName(String customerLastName) {
    this.customerLastName = customerLastName;
  }

  public void setCustomerAddress1(String customerAddress1) {
    this.customerAddress1 = customerAddress1;
  }

  public void setCustomerAddress2(String customerAddress2) {
    this.customerAddress2 = customerAddress2;
  }

  public void setCustomerCity(String customerCity) {
    this.customerCity = customerCity;
  }

  public void setCustomerState(String customerState) {
    this.customerState = customerState;
  }

  public void setCustomerZip(String customerZip) {
    this.customerZip = customerZip;
  }

  public void setCustomerCountry(String customerCountry) {
    this.customerCountry = customerCountry;
  }

  public void setCustomerType(String customerType) {
    this.customerType = customerType;
  }

  public void setCustomerPhone(String customerPhone) {
    this.customerPhone = customerPhone;
  }

  public void setCustomerFax(String customerFax) {
    this.customerFax = customerFax;
  }

  public void setCustomerEmail(String customerEmail) {
    this.customerEmail = customerEmail;
  }

  public void setCustomerPriceLevel(int customerPriceLevel) {
    this.customerPriceLevel = customerPriceLevel;
  }

  public void setCustomerCreditLimit(double customerCreditLimit) {
    this.customerCreditLimit = customerCreditLimit;
  }

  public void setCustomerTaxCode(String customerTaxCode) {
    this.customerTaxCode = customerTaxCode;
  }

  /**
   * Balance, terms description, due days, discount item, discount days and percent, taxable,
   * accountingRef and active reach the XML only through toXml(false).
   */
  public void setCustomerBalance(double customerBalance) {
    this.customerBalance = customerBalance;
  }

  public void setCustomerTermsDescription(String customerTermsDescription) {
    this.customerTermsDescription = customerTermsDescription;
  }

  public void setCustomerDueDays(int customerDueDays) {
    this.customerDueDays = customerDueDays;
  }
  
  /**
   * The parameter name differs from the field, but the value goes into customerDiscountItem, which
   * appears only in non-legacy output.
   */
  public void setCustomerDiscountItem(String discountItem) {
    this.customerDiscountItem = discountItem;
  }

  public void setCustomerDiscountDays(int customerDiscountDays) {
    this.customerDiscountDays = customerDiscountDays;
  }

  public void setCustomerDiscountPercent(double customerDiscountPercent) {
    this.customerDiscountPercent = customerDiscountPercent;
  }

  public void setTaxable(boolean taxable) {
    this.taxable = taxable;
  }

  public void setAccountingRef(String accountingRef) {
    this.accountingRef = accountingRef;
  }

  /**
   * The setter is named setActive while the field and getter use isActive, which together form the
   * JavaBean pair for a boolean property named active.
   */
  public void setActive(boolean isActive) {
    this.isActive = isActive;
  }

  /**
   * Getters return the stored values directly; after the string constructor these reflect
   * insertSpecial output wherever that step was applied.
   */
  public String getCustomerId() {
    return customerId;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getCustomerFirstName() {
    return customerFirstName;
  }

  public String getCustomerMiddleName() {
    return customerMiddleName;
  }

  public String getCustomerLastName() {
    return customerLastName;
  }

  public String getCustomerContact() {
    return customerContact;
  }

  public String getCustomerCompanyName() {
    return customerCompanyName;
  }

  public String getCustomerAddress1() {
    return customerAddress1;
  }

  public String getCustomerAddress2() {
    return customerAddress2;
  }

  public String getCustomerCity() {
    return customerCity;
  }

  public String getCustomerState() {
    return customerState;
  }

  public String getCustomerZip() {
    return customerZip;
  }

  public String getCustomerCountry() {
    return customerCountry;
  }

  public String getCustomerType() {
    return customerType;
  }

  public String getCustomerPhone() {
    return customerPhone;
  }

  public String getCustomerFax() {
    return customerFax;
  }

  public int getCustomerPriceLevel() {
    return customerPriceLevel;
  }

  public double getCustomerCreditLimit() {
    return customerCreditLimit;
  }

  public String getCustomerEmail() {
    return customerEmail;
  }

  public int getCustomerDiscountDays() {
    return customerDiscountDays;
  }

  public double getCustomerDiscountPercent() {
    return customerDiscountPercent;
  }

  public int getCustomerDueDays() {
    return customerDueDays;
  }

  public String getCustomerTermsDescription() {
    return customerTermsDescription;
  }

  public boolean isTaxable() {
    return taxable;
  }

  public String getCustomerTaxCode() {
    return customerTaxCode;
  }

  public double getCustomerBalance() {
    return customerBalance;
  }
  
  public String getCustomerDiscountItem() {
    return customerDiscountItem;
  }

  public String getCustomerTerms() {
    return customerTerms;
  }

  public boolean isAddedByPOS() {
    return addedByPOS;
  }

  public boolean isChangedByPOS() {
    return changedByPOS;
  }

  public String getAccountingRef() {
    return accountingRef;
  }

  /**
   * Returns the same flag that toXml writes as isActive in non-legacy output.
   */
  public boolean isActive() {
    return isActive;
  }
}
