package com.evlevio.pim.foundation.lang.model;

public class Packet {
    public enum MethodType {
        GET, POST
    }
}
