package com.evlevio.pim.foundation.lang.model.message;

public class NetMessageValidBean {
}
