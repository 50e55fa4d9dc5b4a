package com.evlevio.pim.foundation.lang.model.search;

public class Contacts {
}
