package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * A web address of a contact, with its category.
 */
public class Website implements Serializable {

  private static final long serialVersionUID = 1L;

  private Category          category;

  private String            url;

  public Website() {
  }

  public Website(Category category, String url) {
    this.category = category;
    this.url = url;
  }

  public Category getCategory() {
    return category;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
