package com.evlevio.pim.foundation.common.model;

public class SplashResponseItem {
}
