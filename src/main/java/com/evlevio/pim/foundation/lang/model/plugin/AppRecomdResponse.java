package com.evlevio.pim.foundation.lang.model.plugin;

public class AppRecomdResponse {
}
