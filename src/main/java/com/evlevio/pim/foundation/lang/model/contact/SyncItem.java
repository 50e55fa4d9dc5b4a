package com.evlevio.pim.foundation.lang.model.contact;

public class SyncItem {
}
