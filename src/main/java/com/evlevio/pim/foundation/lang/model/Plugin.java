package com.evlevio.pim.foundation.lang.model;

public class Plugin {
}
