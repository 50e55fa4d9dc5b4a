package com.velroto.superyellowpage.modelbean;

public class TelLengthIndex {
}
