package com.galdador.pimserver.model;

import java.io.Serializable;

/**
 * Where a contact works: company, department and title.
 */
public class Employed implements Serializable {

  private static final long serialVersionUID = 1L;

  private String            company;

  private String            department;

  private String            title;

  public Employed() {
  }

  public Employed(String company, String department, String title) {
    this.company = company;
    this.department = department;
    this.title = title;
  }

  public String getCompany() {
    return company;
  }

  public String getDepartment() {
    return department;
  }

  public String getTitle() {
    return title;
  }
}
