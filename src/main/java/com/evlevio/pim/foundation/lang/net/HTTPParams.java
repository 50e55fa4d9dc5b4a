package com.evlevio.pim.foundation.lang.net;

public class HTTPParams {
}
