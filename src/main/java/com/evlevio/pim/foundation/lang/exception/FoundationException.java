package com.evlevio.pim.foundation.lang.exception;

public class FoundationException extends RuntimeException {
}
