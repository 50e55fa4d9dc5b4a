package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * A postal address of a contact, with its category and postal code.
 */
public class Address implements Serializable {

  private static final long serialVersionUID = 1L;

  private Category          category;

  private String            postalCode;

  private String            value;

  public Address() {
  }

  public Address(Category category, String postalCode, String value) {
    this.category = category;
    this.postalCode = postalCode;
    this.value = value;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public void setPostalCode(String postalCode) {
    this.postalCode = postalCode;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
