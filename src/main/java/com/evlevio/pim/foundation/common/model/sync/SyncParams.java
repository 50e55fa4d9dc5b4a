package com.evlevio.pim.foundation.common.model.sync;

public class SyncParams {
}
