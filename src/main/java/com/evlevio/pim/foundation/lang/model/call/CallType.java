package com.evlevio.pim.foundation.lang.model.call;

public class CallType {
}
