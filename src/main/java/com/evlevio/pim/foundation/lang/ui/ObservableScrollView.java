package com.evlevio.pim.foundation.lang.ui;

public class ObservableScrollView {
}
