package com.evlevio.pim.foundation.lang.model.contact;

import java.io.Serializable;

public class Social extends CategorySupport implements Serializable {
}
